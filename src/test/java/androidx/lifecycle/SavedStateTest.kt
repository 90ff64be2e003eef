/*
 * Tests the save and restore paths of SavedStateHandlesProvider, and the activity callback. Saving
 * merges the pending restoredState bundle with the bundles that the owner's handles produce.
 * Restoring reads the provider's bundle from the registry under a fixed key and also creates the
 * lazy view model. The last test checks that onActivityCreated records the activity in
 * m0_2.activities.
 */
package androidx.lifecycle

import android.app.Activity
import android.os.Bundle
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SavedStateTest {
    private val owner = object : i1_2 {}
    private fun bundle(key: String) = Bundle().apply { putInt(key, 1) }

    @Test fun saveMergesPendingStateWithNonEmptyHandles() {
        val provider = SavedStateHandlesProvider(l1.c_2(null), owner)
        provider.restoredState = bundle("pending")
        r0_2.f(owner).handles["h"] = SavedStateHandle { bundle("x") }
        // This handle yields Bundle.EMPTY, and the expected key set shows such handles are left
        // out of the saved bundle.
        r0_2.f(owner).handles["empty"] = SavedStateHandle { Bundle.EMPTY }
        val saved = provider.a()
        assertEquals(setOf("pending", "h"), saved.keySet())
        assertEquals(1, saved.getBundle("h")!!.getInt("x"))
    }

    @Test fun restoreReadsRegistryOnceAndCreatesViewModel() {
        val key = "androidx.lifecycle.internal.SavedStateHandlesProvider"
        val registry = Bundle().apply { putBundle(key, bundle("restored")) }
        val provider = SavedStateHandlesProvider(l1.c_2(registry), owner)
        provider.restoredState = bundle("pending")
        provider.restore()
        // The second restore ignores this newer bundle: the keys stay "pending" and "restored", so
        // the registry is consumed only once.
        registry.putBundle(key, bundle("later"))
        provider.restore()
        assertEquals(setOf("pending", "restored"), provider.restoredState!!.keySet())
        // Restoring forces the lazy view model even though nothing reads it here.
        assertTrue(provider.lazyViewModel.isInitialized())
    }

    @Test fun createdActivityHandedOn() {
        val activity = Activity()
        ActivityCreatedCallback().onActivityCreated(activity, null)
        assertTrue(activity in m0_2.activities)
    }
}

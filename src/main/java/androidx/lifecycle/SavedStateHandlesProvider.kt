package androidx.lifecycle

import android.os.Bundle

/**
 * This class provides info about [u0_2]s.
 */
internal class SavedStateHandlesProvider(
    savedStateRegistry: l1.c_2,
    viewModelStoreOwner: i1_2
) : l1.b_2 {

    @JvmField
    val a: l1.c_2 = savedStateRegistry

    @JvmField
    val d: Lazy<Any?> = lazy(s0_2(viewModelStoreOwner, 0)::invoke)

    private val viewModel: u0_2
        get() = d.value as u0_2

    @JvmField
    var b = false

    @JvmField
    var c: Bundle? = null

    override fun a(): Bundle {
        val result = Bundle()
        // check if we need to merge saved state that hasn't been restored yet
        c?.let { pendingState ->
            result.putAll(pendingState)
        }
        for ((key, value) in viewModel.handles) {
            val childState = value.e.a()
            // Children whose state is Bundle.EMPTY are left out of the result.
            if (childState != Bundle.EMPTY) {
                result.putBundle(key, childState)
            }
        }
        // Clearing b lets the next b() read the registry again.
        b = false
        return result
    }

    fun b() {
        // The registry is read at most once until a() clears b.
        if (!b) {
            val restoredState = a.a("androidx.lifecycle.internal.SavedStateHandlesProvider")
            val result = Bundle()
            // merge with saved state that hasn't been restored yet
            c?.let { pendingState ->
                result.putAll(pendingState)
            }
            // Registry entries are added after pending ones, so they win on duplicate keys.
            restoredState?.let {
                result.putAll(it)
            }
            c = result
            b = true
            // creates the view model if it doesn't exist yet
            viewModel
        }
    }
}

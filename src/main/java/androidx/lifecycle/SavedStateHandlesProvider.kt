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
    val savedStateRegistry: l1.c_2 = savedStateRegistry

    @JvmField
    val lazyViewModel: Lazy<Any?> = lazy(LazyFunction(viewModelStoreOwner, 0)::invoke)

    private val viewModel: u0_2
        get() = lazyViewModel.value as u0_2

    @JvmField
    var restored = false

    @JvmField
    var restoredState: Bundle? = null

    override fun a(): Bundle {
        val result = Bundle()
        // check if we need to merge saved state that hasn't been restored yet
        restoredState?.let { pendingState ->
            result.putAll(pendingState)
        }
        for ((key, value) in viewModel.handles) {
            val childState = value.e.a()
            // Children whose state is Bundle.EMPTY are left out of the result.
            if (childState != Bundle.EMPTY) {
                result.putBundle(key, childState)
            }
        }
        // Clearing restored lets the next restore() read the registry again.
        restored = false
        return result
    }

    fun restore() {
        // The registry is read at most once until a() clears restored.
        if (!restored) {
            val savedState = savedStateRegistry.a("androidx.lifecycle.internal.SavedStateHandlesProvider")
            val result = Bundle()
            // merge with saved state that hasn't been restored yet
            restoredState?.let { pendingState ->
                result.putAll(pendingState)
            }
            // Registry entries are added after pending ones, so they win on duplicate keys.
            savedState?.let {
                result.putAll(it)
            }
            restoredState = result
            restored = true
            // creates the view model if it doesn't exist yet
            viewModel
        }
    }
}

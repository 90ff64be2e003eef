// Stand-in for obfuscated DivKit helpers: a per-view error collector and a no-result action.
package ob

import android.view.View
import java.util.WeakHashMap

object ErrorReporter {
    /** Errors reported against each view. */
    @JvmField
    val errors = WeakHashMap<View, MutableList<Throwable>>()

    @JvmStatic
    fun report(view: View, error: Throwable) {
        synchronized(errors) { errors.getOrPut(view) { ArrayList() }.add(error) }
    }
}

object b_2 {
    @JvmStatic
    fun g(value: d9.g_2) {}
}

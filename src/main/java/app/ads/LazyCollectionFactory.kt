/*
 * Builds a fresh collection on each call: mode 0 gives a new ConcurrentHashMap, and any other mode
 * gives a new a_2. The companion shares one factory for each mode.
 */
package app.ads

import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.Lambda

class LazyCollectionFactory(arity: Int, mode: Int) : Lambda<Any>(arity), () -> Any {
    @JvmField
    val mode = mode

    override fun invoke(): Any =
        when (mode) {
            0 -> ConcurrentHashMap<Any, Any>()
            else -> a_2()
        }

    companion object {
        @JvmField
        val mapFactory = LazyCollectionFactory(0, 0)

        @JvmField
        val otherFactory = LazyCollectionFactory(0, 1)
    }
}

// Stand-in for an obfuscated coroutine helper: creates a coroutine that has not started.
package u9

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted

object f_2 {
    /** Resuming the result runs [block] with [receiver], completing [completion]. */
    @JvmStatic
    fun a(block: (Any?, Any?) -> Any?, receiver: Any?, completion: Continuation<Any?>): Continuation<Unit> =
        (block as suspend Any?.() -> Any?).createCoroutineUnintercepted(receiver, completion)
}

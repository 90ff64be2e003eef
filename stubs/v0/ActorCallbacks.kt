// Stand-in for the obfuscated handler of elements left in a closed actor queue.
package v0

import kotlinx.coroutines.CompletableDeferred
import java.util.concurrent.CancellationException

object ActorCallbacks {
    /** Fails the caller waiting on an undelivered element, when it waits on a CompletableDeferred. */
    @JvmStatic
    val onUndelivered: (Any, Throwable?) -> Any? = { element, error ->
        (element as? CompletableDeferred<*>)?.completeExceptionally(error ?: CancellationException("Actor closed"))
    }
}

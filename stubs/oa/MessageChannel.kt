// Stand-in for the obfuscated kotlinx.coroutines channel used as an actor's message queue.
package oa

/** What [MessageChannel.poll] gives when nothing can be received; [cause] is the closing error. */
class FailedResult(val cause: Throwable?)

class MessageChannel {
    private val queue = ArrayDeque<Any>()
    private var closed = false
    private var cause: Throwable? = null

    @Synchronized
    fun offer(element: Any): Boolean = !closed && queue.add(element)

    @Synchronized
    fun close(cause: Throwable?): Boolean {
        if (closed) return false
        closed = true
        this.cause = cause
        return true
    }

    @Synchronized
    fun poll(): Any? = queue.removeFirstOrNull() ?: FailedResult(cause)
}

// Stand-in for an obfuscated sequence builder: an iterator fed by a coroutine that yields values.
package ka

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume

class l_2 : Iterator<Any?>, Continuation<Any?> {
    var nextStep: Continuation<Unit>? = null
    private var nextValue: Any? = null
    private var ready = false

    override val context get() = EmptyCoroutineContext

    /** Hands [value] to the iterator and suspends until it is taken. */
    suspend fun yield(value: Any?) {
        nextValue = value
        ready = true
        suspendCoroutineUninterceptedOrReturn<Unit> { nextStep = it; COROUTINE_SUSPENDED }
    }

    override fun hasNext(): Boolean {
        while (!ready) {
            val step = nextStep ?: return false
            nextStep = null
            step.resume(Unit)
        }
        return true
    }

    override fun next(): Any? {
        if (!hasNext()) throw NoSuchElementException()
        ready = false
        return nextValue.also { nextValue = null }
    }

    override fun resumeWith(result: Result<Any?>) {
        result.getOrThrow()
    }
}

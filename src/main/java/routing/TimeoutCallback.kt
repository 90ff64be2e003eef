package routing

/** Reacts when a scheduled timeout expires. */
fun interface TimeoutCallback {
    fun handleTimeout()
}

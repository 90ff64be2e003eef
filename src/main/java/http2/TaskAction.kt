package http2

/** An action that a task runs once. */
fun interface TaskAction {
    fun invoke()
}

package task.queue

/** A named unit of work that may be assigned to a [TaskQueue]. */
abstract class Task(
  /** A human-readable name for this task. */
  val name: String,

  val cancelable: Boolean,
) {
  /** The task queue to which this task has been assigned, if any. */
  internal var queue: TaskQueue? = null

  /** The next execution time of this task, in nanoseconds; -1L until it is scheduled. */
  internal var nextExecuteNanoTime = -1L

  /**
   * Log and debug output show the task's name.
   */
  override fun toString() = name

  /**
   * Run the task once, returning the delay until the next invocation, or -1L to not reschedule this
   * task.
   */
  abstract fun runOnce(): Long
}

package timeout

/** Something that reacts in [timedOut] when its deadline passes. */
abstract class ScheduledTimeout {
    abstract fun timedOut()
}

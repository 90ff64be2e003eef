package errorutil

private val MISSING_TEMPLATE = Regex("Template '.*' is missing!")

/**
 * Returns the first cause in the chain of [error] that tells of a missing template, or null.
 */
fun findCause(error: Throwable): Throwable? =
    generateSequence(error.cause) { it.cause }.firstOrNull { MISSING_TEMPLATE.matches(it.message ?: "") }

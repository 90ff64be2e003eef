package matching

/** Character filter of a mask slot: a regular expression. */
data class MaskFilter(val pattern: String) {
    private val regex = Regex(pattern)

    fun matches(value: String): Boolean = regex.matches(value)
}

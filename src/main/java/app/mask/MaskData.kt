package app.mask

/**
 *  - Holds the dynamic mask [pattern], an associated [decoding] list,
 *    and a flag [alwaysVisible].
 */
data class MaskData(
    val pattern: String,
    val decoding: List<MaskKey>,
    val alwaysVisible: Boolean
) {
    /**
     * All three properties go into the hash, matching the data-class equals.
     */
    override fun hashCode(): Int {
        val result = pattern.hashCode() * 31
        return (decoding.hashCode() + result) * 31 + if (alwaysVisible) 1 else 0
    }
}

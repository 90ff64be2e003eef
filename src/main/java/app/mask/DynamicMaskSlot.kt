package app.mask

import matching.MaskFilter

/**
 * DynamicMaskSlot:
 *  - A mutable slot in the mask pattern, which holds a typed character ([char]),
 *    has an associated [filter], and a [placeholder] character.
 */
class DynamicMaskSlot(
    val filter: MaskFilter?,
    val placeholder: Char
) : MaskSlot() {
    var char: Char? = null

    /**
     * Equality and the hash include the mutable char, so both change when a character is set.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DynamicMaskSlot) return false
        if (char != other.char) return false
        if (filter != other.filter) return false
        return placeholder == other.placeholder
    }

    override fun hashCode(): Int {
        // The hash combines char, filter and placeholder with multiplier 31, and a null value
        // counts as 0.
        val result = (char?.hashCode() ?: 0) * 31
        val withFilter = (result + (filter?.hashCode() ?: 0)) * 31
        return placeholder.hashCode() + withFilter
    }

    override fun toString(): String {
        return "Dynamic(char=$char, filter=$filter, placeholder=$placeholder)"
    }
}

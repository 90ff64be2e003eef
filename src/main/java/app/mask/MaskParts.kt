package app.mask

import matching.MaskFilter

/** The text of an input and its cursor position. */
class TextState(val value: String, val cursorPosition: Int)

/** One decoding key of a mask pattern: [key] in the pattern stands for an input slot. */
data class MaskKey(val key: Char, val filter: String?, val placeholder: Char)

/** One position of a mask, either static or dynamic. */
abstract class MaskSlot

data class StaticMaskSlot(val char: Char) : MaskSlot()

/** A mask whose slots are built from [maskData]'s pattern. */
open class BaseMask(val maskData: MaskData) {
    private val slots: List<MaskSlot> = maskData.pattern.map { char ->
        val key = maskData.decoding.firstOrNull { it.key == char }
        if (key == null) StaticMaskSlot(char) else DynamicMaskSlot(key.filter?.let { MaskFilter(it) }, key.placeholder)
    }

    fun getDestructedValue(): List<MaskSlot> = slots
}

package app.writer

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import encoding.EscapeTables
import encoding.TextOutput
import ui.ViewAction

/**
 * CharBufferWriter:
 *  - This class manages either a CharArray-based buffer or a BottomSheetBehavior,
 *    depending on [mode].
 *  - Provides functions to write characters, strings, or longs into the buffer,
 *    as well as [perform] for setting a BottomSheetBehavior state.
 */
class CharBufferWriter : ViewAction, TextOutput {
    /**
     * [mode] indicates whether this instance is:
     *   - 0 => Storing a BottomSheetBehavior in [buffer] (with [length] as the desired state)
     *   - 1 => Storing a CharArray in [buffer] (character buffer)
     */
    val mode: Int

    /**
     * The current buffer content:
     *   - If mode == 1 => CharArray holding the characters.
     *   - If mode == 0 => BottomSheetBehavior whose state is set by [perform].
     */
    var buffer: Any? = null

    /**
     * The current length (or the desired state code) depending on [mode]:
     *   - mode == 1 => Number of characters currently in the CharArray.
     *   - mode == 0 => The desired BottomSheetBehavior state.
     */
    var length: Int = 0

    constructor() {
        mode = 1
        buffer = CharArray(128)
    }

    /**
     * Secondary constructor that stores a [BottomSheetBehavior] instance in [buffer]
     * and remembers a desired [state].
     */
    constructor(behavior: BottomSheetBehavior<*>, state: Int) {
        mode = 0
        buffer = behavior
        length = state
    }

    /**
     * Appends [char] to the end of the internal buffer.
     * Resizes if needed.
     */
    override fun writeChar(char: Char) {
        ensureCapacity(length, 1)
        val charArray = buffer as CharArray
        charArray[length++] = char
    }

    /**
     * Appends [str] to the end of the internal buffer.
     * Resizes if needed.
     */
    override fun write(str: String) {
        val addedLen = str.length
        // An empty string returns before the buffer is touched.
        if (addedLen == 0) return
        ensureCapacity(length, addedLen)
        str.toCharArray((buffer as CharArray), length, 0, str.length)
        length += addedLen
    }

    /**
     * Ensures the CharArray can hold [currentLength] + [additional] characters. If not,
     * reallocates it to the larger of that size and twice [currentLength].
     */
    fun ensureCapacity(currentLength: Int, additional: Int) {
        val requiredLength = currentLength + additional
        val charArray = buffer as CharArray
        // Using <= means the array always keeps at least one free slot past requiredLength, which
        // writeQuoted relies on for its closing quote.
        if (charArray.size <= requiredLength) {
            // Reallocate
            val newSize = if (requiredLength < currentLength * 2) {
                // The array grows to the larger of double the current length and the required
                // length. For example, length 10 plus 3 gives 20, and length 10 plus 30 gives 40.
                currentLength * 2
            } else {
                requiredLength
            }
            buffer = charArray.copyOf(newSize)
        }
    }

    /**
     * If mode == 1, builds a string from the buffer (taking the current [length] chars).
     * Otherwise calls the superclass implementation.
     */
    override fun toString(): String {
        return when (mode) {
            // Only the first length characters are returned, so spare capacity is left out.
            1 -> String(buffer as CharArray, 0, length)
            else -> super.toString()
        }
    }

    /**
     * Appends [l] to the end of the internal buffer as a string.
     * Delegates to [write] for the actual append.
     */
    override fun writeLong(l: Long) {
        val longString = l.toString()
        write(longString)
    }

    /**
     * Sets the state of the BottomSheetBehavior held in [buffer] to [length].
     */
    override fun perform(view: View): Boolean {
        val sheetBehavior = buffer as BottomSheetBehavior<*>
        // The view is ignored, and this always returns true.
        sheetBehavior.state = length
        return true
    }

    /**
     * Appends a double-quoted string including escape sequences if needed.
     * Resizes as necessary to fit escape expansions.
     */
    override fun writeQuoted(str: String) {
        // This reserves room for both quotes and the raw copy. With the spare slot from
        // ensureCapacity, the unescaped path needs no further growth.
        ensureCapacity(length, str.length + 2)

        // Start writing to buffer
        val charArr = buffer as CharArray
        val start = length
        val offset = start + 1
        charArr[start] = '"'

        // Copy raw characters of 'str' into buffer
        str.toCharArray(charArr, offset, 0, str.length)
        val capacityIndex = offset + str.length

        // Check characters in the copied region, see if we need to escape
        for (w in offset until capacityIndex) {
            val ch = charArr[w]
            if (ch.code < EscapeTables.getESCAPE_MARKERS().size &&
                EscapeTables.getESCAPE_MARKERS()[ch.code].toInt() != 0
            ) {
                // Rewrite from the first character that needs escaping
                var position = w
                // skip is the position in str of the first character that needs escaping.
                // Characters before it are already in place, so rewriting starts there.
                val skip = w - offset
                for (idx in skip until str.length) {
                    // Ensure we can write 2 chars, e.g. \ + escape code
                    ensureCapacity(position, 2)
                    val ch2 = str[idx]

                    if (ch2.code < EscapeTables.getESCAPE_MARKERS().size) {
                        val markCode = EscapeTables.getESCAPE_MARKERS()[ch2.code]
                        if (markCode.toInt() != 0) {
                            // Marker 1 writes the replacement from ESCAPE_STRINGS. Any other
                            // nonzero marker writes a backslash followed by the marker value as a
                            // character.
                            if (markCode.toInt() == 1) {
                                val escStr = EscapeTables.getESCAPE_STRINGS()[ch2.code]!!
                                ensureCapacity(position, escStr.length)
                                escStr.toCharArray((buffer as CharArray), position, 0, escStr.length)
                                position += escStr.length
                                length = position
                            } else {
                                val array = buffer as CharArray
                                array[position] = '\\'
                                array[position + 1] = markCode.toInt().toChar()
                                position += 2
                                length = position
                            }
                        } else {
                            val array = buffer as CharArray
                            array[position] = ch2
                            position++
                        }
                    } else {
                        // Characters beyond the marker table are written directly
                        val array = buffer as CharArray
                        array[position] = ch2
                        position++
                    }
                }
                // Finally, check we have space for closing quote
                ensureCapacity(position, 1)
                val array = buffer as CharArray
                array[position] = '"'
                // length ends just after the closing quote.
                length = position + 1
                return
            }
        }

        // No escapes found, just close with a quote
        charArr[capacityIndex] = '"'
        length = capacityIndex + 1
    }
}

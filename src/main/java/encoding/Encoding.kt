package encoding

import schema.Descriptor

/** A text sink for a JSON writer. */
interface TextOutput {
    fun writeChar(char: Char)
    fun write(str: String)
    fun writeLong(l: Long)
    fun writeQuoted(str: String)
}

/**
 * JSON string escapes by char code: marker 0 writes the char, 1 writes the ESCAPE_STRINGS entry,
 * any other marker writes a backslash and the marker as a char.
 */
object EscapeTables {
    private val strings = arrayOfNulls<String>(93)
    private val markers = ByteArray(93)

    init {
        for (code in 0 until 32) {
            strings[code] = "\\u" + Integer.toHexString(code).padStart(4, '0')
            markers[code] = 1
        }
        for ((char, marker) in listOf('\b' to 'b', '\t' to 't', '\n' to 'n', '\u000c' to 'f', '\r' to 'r', '"' to '"', '\\' to '\\')) {
            markers[char.code] = marker.code.toByte()
        }
    }

    @JvmStatic
    fun getESCAPE_MARKERS(): ByteArray = markers

    @JvmStatic
    fun getESCAPE_STRINGS(): Array<String?> = strings
}

object NameChecks {
    /** Rejects a descriptor in which two elements share a name. */
    @JvmStatic
    fun validate(descriptor: Descriptor, format: config.JsonFormat) {
        val names = HashSet<String>()
        for (i in 0 until descriptor.getElementsCount()) {
            check(names.add(descriptor.getElementName(i))) { "Duplicate element name in $descriptor" }
        }
    }
}

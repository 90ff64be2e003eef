package parsing

import http.MimeType

/** Reads a Content-Type value such as "text/html; charset=utf-8". */
object MimeTypeParser {
    /** Returns null when the value does not start with "type/subtype". */
    @JvmStatic
    fun parse(value: String): MimeType? {
        val parts = value.split(';')
        val names = parts[0].split('/').map { it.trim().lowercase() }
        if (names.size != 2 || names.any { it.isEmpty() }) return null
        val charset = parts.drop(1).map { it.split('=', limit = 2) }
            .firstOrNull { it.size == 2 && it[0].trim().equals("charset", ignoreCase = true) }
            ?.get(1)?.trim()?.removeSurrounding("\"")
        return MimeType(names[0], names[1], charset)
    }
}

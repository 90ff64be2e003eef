package storage

import android.database.Cursor

/**
 * A cursor on a row; once [invalidated], its data must not be read.
 */
class CursorWrapper(private val cursor: Cursor) {
    @JvmField
    var invalidated = false

    fun getCursor(): Cursor = cursor
}

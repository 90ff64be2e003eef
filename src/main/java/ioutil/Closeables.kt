package ioutil

import java.io.Closeable

/** Closes this, ignoring any failure short of an Error. */
fun Closeable.closeQuietly() {
    try {
        close()
    } catch (e: Exception) {
    }
}

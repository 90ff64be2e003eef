/*
 * Reads lines lazily from the source's BufferedReader, buffering at most one line so hasNext can
 * be called repeatedly without consuming input.
 */
package app.core

import java.io.BufferedReader
import java.util.NoSuchElementException

/** Iterates over the lines of the reader held by an [IterableSource]. */
class LineIterator(val reader: IterableSource) : Iterator<String> {
    var nextLine: String? = null
    var endReached = false

    override fun hasNext(): Boolean {
        // Once the reader returns null, endReached stops any further reads.
        if (nextLine == null && !endReached) {
            nextLine = (reader.source as BufferedReader).readLine()
            if (nextLine == null) endReached = true
        }

        return nextLine != null
    }

    override fun next(): String {
        if (!hasNext()) throw NoSuchElementException()

        // Clearing the buffer makes the next hasNext read a fresh line.
        return nextLine!!.also { nextLine = null }
    }
}

/*
 * Checks that DatabaseHolder exposes the counter it was given, and that StorageErrors returns the
 * list it was built with rather than a snapshot of it.
 */
package database

import com.yandex.div.storage.database.StorageException
import org.junit.Assert.assertEquals
import org.junit.Test

class StorageHoldersTest {
    @Test
    fun holdCountsAndALiveErrorList() {
        val counter = OpenCounter().apply { currentlyOpenedCount = 2 }
        assertEquals(2, DatabaseHolder(counter).counter.currentlyOpenedCount)

        val list = ArrayList<StorageException>()
        val errors = StorageErrors(list)
        // This is added after StorageErrors was built, so the check below fails if the list was
        // copied at construction.
        list.add(StorageException("late"))
        assertEquals(list, errors.getErrors())
    }
}

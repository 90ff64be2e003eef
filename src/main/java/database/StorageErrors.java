/*
 * Wraps a list of collected storage errors; getErrors returns the same list instance it was built
 * with, not a copy.
 */
package database;

import com.yandex.div.storage.database.StorageException;

import java.util.ArrayList;
import java.util.List;

public final class StorageErrors {
    public final ArrayList errors;

    public StorageErrors(ArrayList errors) {
        this.errors = errors;
    }

    public List<StorageException> getErrors() {
        return this.errors;
    }

}

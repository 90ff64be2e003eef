package database;

import android.database.Cursor;

import java.io.Closeable;

/**
 * The cursor of one query; closing the result closes the cursor.
 */
public final class QueryResult implements Closeable {
    private final Cursor cursor;

    public QueryResult(Cursor cursor) {
        this.cursor = cursor;
    }

    public Cursor getCursor() {
        return this.cursor;
    }

    @Override
    public void close() {
        this.cursor.close();
    }
}

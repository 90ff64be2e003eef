/*
 * Plain state holder for SQLite database handles, with separate read and write references and
 * counters, two insertion-ordered sets, and a shared OpenCounter.
 */
package database;

import android.database.sqlite.SQLiteDatabase;

import java.util.LinkedHashSet;

public final class DatabaseHolder {
    public final OpenCounter counter;
    public final LinkedHashSet callbacks = new LinkedHashSet();
    public final LinkedHashSet listeners = new LinkedHashSet();
    public int openCount;
    public SQLiteDatabase readDatabase;

    public int writeCount;
    public SQLiteDatabase writeDatabase;

    public DatabaseHolder(OpenCounter counter) {
        this.counter = counter;
    }
}

package database;

import android.database.sqlite.SQLiteDatabase;

/**
 * Runs queries on a database whose transaction the caller has begun.
 */
public final class Transaction {
    private final SQLiteDatabase database;

    public Transaction(SQLiteDatabase database) {
        this.database = database;
    }

    public QueryResult query(String sql) {
        return new QueryResult(this.database.rawQuery(sql, null));
    }
}

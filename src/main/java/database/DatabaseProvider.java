/*
 * Source of readable and writable Connection objects, one getter per access mode.
 */
package database;

public interface DatabaseProvider {
    Connection getReadableDatabase();
    Connection getWritableDatabase();
}

/*
 * Callback interface receiving a DatabaseSession through its single handle method.
 */
package database;

public interface DatabaseCallback {
    void handle(DatabaseSession databaseSession);
}

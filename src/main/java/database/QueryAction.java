/*
 * One unit of database work, run against a Transaction by execute.
 */
package database;

public interface QueryAction {
    void execute(Transaction transaction);
}

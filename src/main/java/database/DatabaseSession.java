package database;

/**
 * An open database handed to a {@link DatabaseCallback}.
 */
public interface DatabaseSession {
}

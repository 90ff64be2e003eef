/*
 * Closeable database connection type that adds no methods of its own.
 */
package database;

import java.io.Closeable;

public interface Connection extends Closeable {
}

/*
 * An empty interface: implementing it adds no required methods.
 */
package model;

public interface SecondarySource {
}

/*
 * Declares no members; any class can implement it without adding methods.
 */
package model;

public interface PrimarySource {
}

/*
 * An interface with no members; implementers define nothing for it.
 */
package model;

public interface Config {
}

/*
 * Declares no members, so implementing it requires no methods.
 */
package input;

public interface SourceHandle {
}

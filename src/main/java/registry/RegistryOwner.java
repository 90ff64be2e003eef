/*
 * Declares no members, so implementers need not provide any methods.
 */
package registry;

public interface RegistryOwner {
}

/*
 * Empty marker interface; implementers need provide no methods at all.
 */
package app.core.shared;

public interface SharedKind {
}

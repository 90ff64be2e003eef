/*
 * Empty marker interface; implementers need provide no methods at all.
 */
package app.drawable;

public interface Tintable {
}

/*
 * Holds the one shared SharedInstance object, reached through INSTANCE, as an implementation of
 * SharedKind.
 */
package app.core.shared;

public final class SharedInstance implements SharedKind {
  public static final SharedInstance INSTANCE = new SharedInstance();
}

/*
 * Empty static marker methods for E and PI. They take no arguments and do nothing when called.
 */
package app.kotlin.annotations;

public abstract class ConstantAnnotations {
  public static void getE$annotations() {}

  public static void getPI$annotations() {}
}

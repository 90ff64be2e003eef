// Stand-in for an obfuscated library holder of the "no result" value, which is Unit.
package o9;

public final class x_2 {
  public static final kotlin.Unit a = kotlin.Unit.INSTANCE;
}

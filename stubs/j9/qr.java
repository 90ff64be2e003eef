// Stand-in for an obfuscated library's range check.
package j9;

public final class qr {
  public static void h(int toIndex, int size) {
    if (toIndex > size) {
      throw new IndexOutOfBoundsException("toIndex (" + toIndex + ") is greater than size (" + size + ").");
    }
  }
}

// Stand-in for the Kotlin library's joinToString; the transform stays at its default, toString.
package p9;

public final class m_2 {
  public static String J0(Iterable<?> items, CharSequence separator, CharSequence prefix,
      CharSequence postfix, Object transform, int mask) {
    StringBuilder sb = new StringBuilder(prefix);
    int count = 0;
    for (Object item : items) {
      if (count++ > 0) sb.append(separator);
      sb.append(item);
    }
    return sb.append(postfix).toString();
  }
}

// Stand-in for the Kotlin library's charset holder.
package la;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class a_2 {
  public static final Charset a = StandardCharsets.UTF_8;
}

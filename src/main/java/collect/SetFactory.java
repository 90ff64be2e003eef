package collect;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

public final class SetFactory {
  /**
   * A mutable set of the elements, in their order.
   */
  public static <T> Set<T> newSet(T[] elements) {
    return new LinkedHashSet<T>(Arrays.asList(elements));
  }
}

/*
 * Holds an insertion-ordered set, so repeated additions keep only the first occurrence.
 */
package routing;

import java.util.LinkedHashSet;

public final class UniqueSet {
    public final LinkedHashSet seen = new LinkedHashSet();
}

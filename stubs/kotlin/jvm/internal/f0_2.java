// Stand-in for the obfuscated stdlib array iterator factory.
package kotlin.jvm.internal;

import java.util.Arrays;
import java.util.Iterator;

public final class f0_2 {
    /** An iterator over the array's elements. */
    public static Iterator<Object> e(Object[] array) {
        return Arrays.asList(array).iterator();
    }
}

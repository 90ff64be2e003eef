// Stand-in for obfuscated static helpers: a value report and a string-builder append.
package com.ironsource.adapters.applovin;

import android.util.Log;

public final class e_2 {
    /** Reports prefix + value + suffix and returns normally. */
    public static void r(String prefix, String suffix, Object value) {
        Log.e("Assertions", prefix + value + suffix);
    }

    public static String k(StringBuilder sb, String s, char c) {
        sb.append(s);
        sb.append(c);
        return sb.toString();
    }
}

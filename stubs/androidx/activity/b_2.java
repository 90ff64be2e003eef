// Stand-in for androidx.activity.b_2: the string-append helper m.
package androidx.activity;

public final class b_2 {
    public static String m(StringBuilder sb, String a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }
}

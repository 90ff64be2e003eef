// Stand-in for the obfuscated stdlib mutable int reference (Ref.IntRef).
package kotlin.jvm.internal;

public final class a0_2 {
    public int b;
}

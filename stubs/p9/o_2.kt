// Stand-in for the obfuscated stdlib helper giving a collection's size for an initial capacity.
package p9

object o_2 {
    @JvmStatic
    fun p0(iterable: Iterable<*>, default: Int): Int = if (iterable is Collection<*>) iterable.size else default
}

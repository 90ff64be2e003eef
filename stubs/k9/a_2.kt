// Stand-in for the obfuscated dependency-injection provider.
package k9

fun interface a_2 {
    fun get(): Any?
}

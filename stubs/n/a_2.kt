// Stand-in for an obfuscated library name: a one-argument function.
package n

interface a_2 {
    fun apply(obj: Any?): Any?
}

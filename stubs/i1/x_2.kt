// Stand-in for an obfuscated holder whose b() gives its value.
package i1

class x_2(private val value: Any?) {
    fun b(): Any? = value
}

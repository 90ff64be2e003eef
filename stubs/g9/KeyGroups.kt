// Stand-in for obfuscated DivKit storage helpers: key groups by shared value, and an error sink.
package g9

class g_2(@JvmField val b: Map<String, String>)

sealed class f_2

class e_2(@JvmField val a: String) : f_2()

class d_2(@JvmField val a: MutableList<String>) : f_2()

fun interface ErrorSink {
    fun b(error: Throwable)
}

class h(@JvmField val b: ErrorSink)

// Stand-in for an obfuscated library name: a result and diagnostic callback.
package g1

interface c_2 {
    fun a(code: Int, serializable: java.io.Serializable?)

    fun c()
}

// Stand-in for an obfuscated library name: a zero-argument function.
package ca

interface a_2 {
    fun invoke(): Any?
}

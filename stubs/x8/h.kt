// Stand-ins for obfuscated Div expression classes: the resolver and a constant expression.
package x8

/** Resolves the variables that expressions read. */
open class h

/** An expression; this one always evaluates to [value]. */
open class e_2<T>(private val value: T) {
    open fun a(resolver: h): T = value

    fun evaluate(resolver: h): T = a(resolver)
}

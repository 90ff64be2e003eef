/*
 * A zero-argument function object that builds a new u_2 on every call.
 */
package app.ads

object CtorRefC : () -> Any {
    override fun invoke(): Any = u_2()
}

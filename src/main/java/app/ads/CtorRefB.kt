/*
 * A zero-argument function object that builds a new b_2 on every call.
 */
package app.ads

object CtorRefB : () -> Any {
    override fun invoke(): Any = b_2()
}

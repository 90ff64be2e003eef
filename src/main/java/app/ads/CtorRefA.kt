/*
 * A zero-argument function object that builds a new d8.a_2 on every call.
 */
package app.ads

object CtorRefA : () -> Any {
    override fun invoke(): Any = d8.a_2()
}

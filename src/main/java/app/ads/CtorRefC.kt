package app.ads

object CtorRefC : ca.a_2 {
    /**
     * Each call returns a new u_2, and no instance is shared.
     */
    override fun invoke(): Any = u_2()
}

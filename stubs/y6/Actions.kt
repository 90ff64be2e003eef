// Stand-in for obfuscated DivKit actions run by LazyFunction kinds 22 and 23.
package y6

class g_2(private val action: Runnable) {
    fun d() = action.run()
}

class e_2(private val action: () -> Any?) {
    fun invoke(): Any? = action()
}

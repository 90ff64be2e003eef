package functions

/** A one-argument function, such as a view-model initializer over its creation extras. */
fun interface UnaryFunction {
    fun invoke(argument: Any?): Any?
}

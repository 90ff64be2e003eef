package app.ads

/** The mapping function of a map transformation. */
fun interface MapFunction<I, O> {
    fun apply(input: I): O
}

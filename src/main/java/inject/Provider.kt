package inject

fun interface Provider<T> {
    fun get(): T
}

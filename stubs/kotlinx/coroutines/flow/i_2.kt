// Stand-ins for obfuscated kotlinx.coroutines flow types: a flow and its collector.
package kotlinx.coroutines.flow

interface i_2<T> {
    suspend fun collect(collector: j_2<T>): Any?
}

interface j_2<T> {
    suspend fun emit(value: T)
}

// Stand-in for an obfuscated kotlinx.coroutines sharing name: the block that starts sharing once someone subscribes.
package kotlinx.coroutines.flow

class l1_2(private val subscriptionCount: StateFlow<Int>, continuation: Any?) :
    suspend (FlowCollector<SharingCommand>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<SharingCommand>) {
        var started = false
        subscriptionCount.collect { count ->
            if (!started && count > 0) {
                started = true
                collector.emit(SharingCommand.START)
            }
        }
    }
}

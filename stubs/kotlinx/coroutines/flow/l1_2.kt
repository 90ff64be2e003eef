// Stand-ins for obfuscated kotlinx.coroutines sharing names: the start command, the start policy,
// the subscriber count and the block that starts sharing once someone subscribes.
package kotlinx.coroutines.flow

enum class h1_2 { START }

interface j1_2 {
    fun g(subscriptionCount: m1_2): i_2<Any?>
}

/** The number of subscribers: collecting it gives each new count. */
interface m1_2 : i_2<Any?>

class l1_2(private val subscriptionCount: m1_2, continuation: Any?) : suspend (j_2<Any?>) -> Unit {
    override suspend fun invoke(collector: j_2<Any?>) {
        var started = false
        subscriptionCount.collect(object : j_2<Any?> {
            override suspend fun emit(value: Any?) {
                if (!started && value as Int > 0) {
                    started = true
                    collector.emit(h1_2.START)
                }
            }
        })
    }
}

package stats

/** Accumulator of samples: their [sum] and number; [count] > 0 means data since the last reset. */
class CountStat {
    var sum = 0L
    var samples = 0
    val count: Int
        get() = samples
}

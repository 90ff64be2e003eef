// Stand-in for the obfuscated DivKit evaluable date-time value.
package b8

import java.util.TimeZone

class b_2(private val timestampMillis: Long) {
    fun `getTimestampMillis$div_evaluable`(): Long = timestampMillis

    companion object {
        /** Date-times are kept in UTC. */
        @JvmField
        val g: TimeZone = TimeZone.getTimeZone("UTC")
    }
}

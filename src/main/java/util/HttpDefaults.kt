package util

import java.util.TimeZone

object HttpDefaults {
    /** HTTP dates are written in GMT. */
    @JvmField
    val TIME_ZONE: TimeZone = TimeZone.getTimeZone("GMT")
}

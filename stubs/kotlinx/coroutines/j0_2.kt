// Stand-ins for obfuscated kotlinx.coroutines helpers: size and shape conversions.
package kotlinx.coroutines

import android.util.DisplayMetrics
import android.util.TypedValue

object j0_2 {
    /** Numeric font weight: the explicit value clamped to Int range, else the enum's weight, else regular (400). */
    @JvmStatic
    fun p0(fontWeight: j9.fa_2?, fontWeightValue: Long?): Int = fontWeightValue?.coerceIn(Int.MIN_VALUE.toLong(), Int.MAX_VALUE.toLong())?.toInt() ?: fontWeight?.weight ?: 400

    /** A fixed size in pixels: its value converted from its unit. */
    @JvmStatic
    fun V0(size: j9.FixedSize, metrics: DisplayMetrics, resolver: x8.h): Float {
        val unit = when (size.unit.a(resolver) as j9.aj) {
            j9.aj.DP -> TypedValue.COMPLEX_UNIT_DIP
            j9.aj.SP -> TypedValue.COMPLEX_UNIT_SP
            j9.aj.PX -> TypedValue.COMPLEX_UNIT_PX
        }
        return TypedValue.applyDimension(unit, (size.value.a(resolver) as Number).toFloat(), metrics)
    }

    /** A spacing in pixels. */
    @JvmStatic
    fun T0(size: j9.FixedSize, metrics: DisplayMetrics, resolver: x8.h): Float = V0(size, metrics, resolver)

    /** A rounded-rect item whose width, height and corner radius are multiplied by [scale]. */
    @JvmStatic
    fun I(color: Int, width: Float, height: Float, cornerRadius: Float, scale: Float, strokeWidth: Float?,
          strokeColor: Int?): p8.i_2 =
        p8.i_2(color, p8.RoundedRectSize(width * scale, height * scale, cornerRadius * scale), strokeWidth, strokeColor)
}

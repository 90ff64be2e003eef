// Stand-ins for obfuscated Div model classes: sizes, shapes, strokes and page-indicator settings.
package j9

import x8.e_2

enum class aj { DP, SP, PX }

enum class fa_2(@JvmField val weight: Int) { LIGHT(300), REGULAR(400), MEDIUM(500), BOLD(700) }

enum class nb_2 { SCALE, WORM, SLIDER }

class q7_2

/** A size: a number and its unit ([aj]). */
class FixedSize(@JvmField val value: e_2<*>, @JvmField val unit: e_2<*>)

/** A stroke: color, unit and width. */
class Stroke(@JvmField val a: e_2<*>?, @JvmField val b: e_2<*>?, @JvmField val c: e_2<*>?)

/** Rounded rect: color, corner radius, height, width and stroke. */
class ah(@JvmField val a: e_2<*>?, @JvmField val b: FixedSize, @JvmField val c: FixedSize, @JvmField val d: FixedSize,
         @JvmField val e: Stroke?)

class CircleShape(@JvmField val b: FixedSize)

sealed class Shape
class gi(val value: ah) : Shape()
class ei(val value: CircleShape) : Shape()

class r7_2(@JvmField val a: FixedSize)
class Stretch(@JvmField val a: FixedSize, @JvmField val b: e_2<*>)

sealed class sb
class qb(val value: r7_2) : sb()
class rb(val value: Stretch) : sb()

/** Page indicator settings. */
class ob_2(
    @JvmField val b: e_2<*>, @JvmField val c: e_2<*>, @JvmField val d: ah?, @JvmField val h: e_2<*>,
    @JvmField val q: e_2<*>, @JvmField val r: ah?, @JvmField val s: ah?, @JvmField val t: sb?,
    @JvmField val w: e_2<*>, @JvmField val C: Shape, @JvmField val D: FixedSize,
)

object tr {
    @JvmStatic
    fun G(element: Any?): List<Any?> = listOf(element)
}

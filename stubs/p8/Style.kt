// Stand-ins for obfuscated page-indicator style classes: item shapes, animation and placement.
package p8

enum class a_2 { SCALE, WORM, SLIDER }

data class RoundedRectSize(val itemWidth: Float, val itemHeight: Float, val cornerRadius: Float)
data class e_2(val radius: Float)

sealed class j_2
data class i_2(val color: Int, val itemSize: RoundedRectSize, val strokeWidth: Float?, val strokeColor: Int?) : j_2()
data class h(val color: Int, val itemSize: e_2) : j_2()

sealed class d_2
data class b_2(val spaceBetweenCenters: Float) : d_2()
data class c_2(val maxVisibleItems: Int, val spaceBetweenCenters: Float) : d_2()

data class k_2(val animation: a_2, val activeShape: j_2, val inactiveShape: j_2, val minimumShape: j_2, val itemsPlacement: d_2)

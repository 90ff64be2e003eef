// Stand-in for Material's BottomSheetBehavior: its state and the edge-to-edge inset settings.
package com.google.android.material.bottomsheet

import android.view.View

open class BottomSheetBehavior<V : View> {
    var state: Int = 4

    /** Top system-bar inset, bottom system-window inset and gesture bottom inset. */
    @JvmField var x = 0
    @JvmField var w = 0
    @JvmField var n = 0

    /** Pad bottom, left and right with the insets; use them as left, right and top margins. */
    @JvmField var p = false
    @JvmField var q = false
    @JvmField var r = false
    @JvmField var t = false
    @JvmField var u = false
    @JvmField var v = false

    /** Peek height: its base lifted by the gesture inset. */
    @JvmField var peekHeight = 0
    @JvmField var basePeekHeight = 0

    /** Recomputes the peek height after an inset changed. */
    fun G() {
        peekHeight = basePeekHeight + n
    }
}

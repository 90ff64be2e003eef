// Stand-ins for obfuscated Material internals: the RTL check and a view's initial padding.
package com.google.android.material.internal

import android.view.View

object p_2 {
    @JvmStatic
    fun e(view: View) = view.layoutDirection == View.LAYOUT_DIRECTION_RTL
}

/** Initial start, end and bottom padding. */
class s_2(@JvmField val a: Int, @JvmField val b: Int, @JvmField val c: Int)

// Stand-in for Material's Chip: a view whose outline follows its background drawable f.
package com.google.android.material.chip

import android.content.Context
import android.view.View
import chip.ChipBackgroundDrawable
import chip.ChipOutlineProvider

class Chip(context: Context) : View(context) {
    @JvmField
    var f: ChipBackgroundDrawable? = null

    init {
        outlineProvider = ChipOutlineProvider(this)
    }
}

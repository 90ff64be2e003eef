// Stand-in for an obfuscated runnable: kind 17 hands a loaded typeface to its callback.
package a2

import android.graphics.Typeface

class a_2(private val callback: a4.c_2, private val flag: Boolean, private val typeface: Typeface?, private val kind: Int) :
    Runnable {
    override fun run() = callback.onFontRetrieved(typeface)
}

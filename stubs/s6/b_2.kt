// Stand-in for an obfuscated typeface provider of one font family.
package s6

import android.graphics.Typeface

open class b_2(private val family: String?) {
    open fun getTypefaceFor(weight: Int): Typeface? = Typeface.create(Typeface.create(family, Typeface.NORMAL), weight, false)
}

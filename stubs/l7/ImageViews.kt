// Stand-ins for obfuscated Div views: the image view and the page indicator view.
package l7

import android.content.Context
import android.widget.ImageView
import android.view.View

open class k0_2(context: Context) : ImageView(context)

/** Draws a page indicator in its style. */
open class x_2(context: Context) : View(context) {
    @JvmField var style: p8.k_2? = null

    fun setStyle(style: p8.k_2) {
        this.style = style
        invalidate()
    }
}

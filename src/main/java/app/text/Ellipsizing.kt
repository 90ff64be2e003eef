package app.text

import android.content.Context
import android.widget.TextView

interface EllipsizingView {
    fun setEllipsis(ellipsis: CharSequence)
}

/** A TextView whose truncated text ends with a custom ellipsis. */
open class EllipsizingTextView(context: Context) : TextView(context), EllipsizingView {
    var ellipsis: CharSequence = "\u2026"
        private set

    override fun setEllipsis(ellipsis: CharSequence) {
        this.ellipsis = ellipsis
        requestLayout()
    }
}

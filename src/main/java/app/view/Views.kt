package app.view

import android.content.Context
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.GridLayout
import android.widget.LinearLayout

/** A container that can stop clipping its children. */
open class ClippingView(context: Context) : FrameLayout(context) {
    fun setNeedClipping(needClipping: Boolean) {
        clipChildren = needClipping
        clipToPadding = needClipping
    }
}

/** A grid with a settable column count. */
open class ColumnsHost(context: Context) : GridLayout(context)

/** An input field that DispatchLambda enables and disables. */
open class FocusableField(context: Context) : EditText(context) {
    fun `setEnabled$div_release`(enabled: Boolean) {
        isEnabled = enabled
    }
}

/** While a listener is set, it decides whether touches are intercepted. */
open class InterceptingLayout(context: Context) : FrameLayout(context) {
    private var listener: TouchListener? = null

    fun setOnInterceptTouchEventListener(listener: TouchListener?) {
        this.listener = listener
    }

    override fun onInterceptTouchEvent(ev: MotionEvent) = listener?.onInterceptTouchEvent(this, ev) ?: super.onInterceptTouchEvent(ev)
}

/** Takes every touch for the layout, away from its children. */
object TouchListener {
    fun onInterceptTouchEvent(layout: ViewGroup, ev: MotionEvent) = true
}

/** Lays its children out along one axis. */
open class OrientableLayout(context: Context) : LinearLayout(context)

/** A view addressable by its path. */
open class PathView(context: Context, val path: Any?) : View(context)

/** A LinearLayout that holds [wrapDirection] and lays itself out again when it changes. */
open class WrapLayout(context: Context) : LinearLayout(context) {
    var wrapDirection = HORIZONTAL
        set(value) {
            field = value
            requestLayout()
        }
}

// Stand-ins for obfuscated AppCompat classes: the delegate's action-mode state, the bottom-sheet insets holder and the bar fade listener.
package androidx.appcompat.app

import android.view.View
import android.view.Window
import app.div.rebind.RebindDelegate
import n0.ViewAnimator
import n0.ViewAnimatorListener

/** Action-mode state of an AppCompat delegate. */
open class l0_2(@JvmField val m: Window) {
    @JvmField var x: Any? = null
    @JvmField var y: Runnable? = null
    @JvmField var w: View? = null
    @JvmField var z: ViewAnimator? = null
    @JvmField var v: Any? = null
    @JvmField var C: View? = null

    /** Refreshes the delegate after the action mode ended; this stand-in keeps no more state. */
    open fun H() {}
}

class s0_2(@JvmField val b: Boolean, @JvmField val c: Any?)

/** Kind 2: once the action-mode bar has faded out, hides it and drops the animation. */
class y_2(private val delegate: RebindDelegate, private val kind: Int) : ViewAnimatorListener {
    override fun onAnimationEnd(view: View?) {
        val activity = delegate.secondary as l0_2
        activity.w?.visibility = View.GONE
        activity.z?.d(null)
        activity.z = null
    }
}

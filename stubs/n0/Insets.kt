// Stand-ins for obfuscated AndroidX view-compat classes: window insets, their listener and view animation.
package n0

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.WindowInsets

interface i0 {
    fun onApplyWindowInsets(view: View, insets: u2_2): u2_2
}

/** Window insets over the platform's. */
class u2_2(insets: WindowInsets) {
    @JvmField
    val a = InsetsImpl(insets)

    val systemWindowInsetLeft get() = a.w.systemWindowInsetLeft
    val systemWindowInsetTop get() = a.w.systemWindowInsetTop
    val systemWindowInsetRight get() = a.w.systemWindowInsetRight
    val systemWindowInsetBottom get() = a.w.systemWindowInsetBottom

    /** A copy with the system-window insets replaced. */
    fun b(left: Int, top: Int, right: Int, bottom: Int) = u2_2(a.w.replaceSystemWindowInsets(left, top, right, bottom))
}

class InsetsImpl(@JvmField val w: WindowInsets) {
    /** The insets of the given types (WindowInsets.Type bits). */
    fun e(typeMask: Int): InsetsValues = w.getInsets(typeMask).let { InsetsValues(it.left, it.top, it.right, it.bottom) }

    fun g(): Boolean = w.isConsumed
}

class InsetsValues(@JvmField val a: Int, @JvmField val b: Int, @JvmField val c: Int, @JvmField val d: Int)

fun interface ViewAnimatorListener {
    fun onAnimationEnd(view: View?)
}

/** Animates one view (or nothing when it is null). */
class ViewAnimator(private val view: View?) {
    fun a(alpha: Float) {
        view?.animate()?.alpha(alpha)
    }

    fun d(listener: ViewAnimatorListener?) {
        view?.animate()?.setListener(listener?.let {
            object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) = it.onAnimationEnd(view)
            }
        })
    }

    fun b() {
        view?.animate()?.cancel()
    }
}

object j1_2 {
    @JvmStatic
    fun a(view: View?) = ViewAnimator(view)

    /** Applies the insets to the view itself. */
    @JvmStatic
    fun i(view: View, insets: u2_2) = u2_2(view.onApplyWindowInsets(insets.a.w))

    /** Dispatches the insets to a child. */
    @JvmStatic
    fun b(view: View, insets: u2_2) = u2_2(view.dispatchApplyWindowInsets(insets.a.w))
}

object w0 {
    /** Asks for a new insets pass. */
    @JvmStatic
    fun c(view: View?) {
        view?.requestApplyInsets()
    }
}

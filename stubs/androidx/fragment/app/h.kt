// Stand-in for an obfuscated multi-role class: kind 6 is the SVG image loader; it also holds an action-mode callback, its context and menu wrappers.
package androidx.fragment.app

import android.view.ActionMode

class h(@JvmField val a: Int) : u6.d_2 {
    /** The framework ActionMode.Callback that is wrapped. */
    @JvmField var b: Any? = null
    @JvmField var c: Any? = null
    /** Framework menus per support menu. */
    @JvmField var e: Any? = s.l_2<Any?, Any?>()

    /** The framework ActionMode for a support one (here the support mode is one). */
    fun f(mode: j.b_2): ActionMode = mode

    // SVG rendering is not part of the stand-in: loads give a reference and nothing more.
    override fun loadImage(imageUrl: String, callback: u6.c_2) = u6.e_2()

    override fun loadImageBytes(imageUrl: String, callback: u6.c_2) = u6.e_2()
}

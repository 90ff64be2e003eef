// Stand-in for the obfuscated support ActionMode, here a plain framework ActionMode holding its texts and view.
package j

import android.view.ActionMode
import android.view.Menu
import android.view.MenuInflater
import android.view.View

open class b_2 : ActionMode() {
    private var title: CharSequence? = null
    private var subtitle: CharSequence? = null
    private var view: View? = null

    override fun setTitle(title: CharSequence?) { this.title = title }
    /**
     * Titles and subtitles given by resource id are ignored here, whereas AppCompat's action modes
     * load the string and set it.
     */
    override fun setTitle(resId: Int) {}
    override fun setSubtitle(subtitle: CharSequence?) { this.subtitle = subtitle }
    override fun setSubtitle(resId: Int) {}
    override fun setCustomView(view: View?) { this.view = view }
    override fun invalidate() {}
    override fun finish() {}
    override fun getMenu(): Menu? = null
    override fun getTitle() = title
    override fun getSubtitle() = subtitle
    override fun getCustomView() = view
    override fun getMenuInflater(): MenuInflater? = null
}

// Stand-in for obfuscated DivKit views: input field, tabs layout, gallery view and their helpers.
package l7

import android.content.Context
import android.widget.EditText
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView

class InputView(context: Context) : EditText(context)

class TargetView

class TabsLayout(context: Context) : FrameLayout(context) {
    var divTabsAdapter: TabsAdapter? = null
}

class TabsAdapter(val pager: TabsPager?) {
    var disabledScrollPages: Set<Int> = emptySet()
        private set

    fun setDisabledScrollPages(pages: Set<Int>) {
        disabledScrollPages = pages
    }
}

class TabsPager {
    var currentItemIndex = 0
        private set
    val viewPager = Pager()

    inner class Pager {
        fun setCurrentItem(index: Int) {
            currentItemIndex = index
        }
    }
}

/** A view that may hold a RecyclerView. */
class a0_2(context: Context) : FrameLayout(context) {
    var recyclerView: RecyclerView? = null
}

/** A helper bound to [view]'s [recyclerView]. */
class z_2(val recyclerView: RecyclerView, val view: a0_2)

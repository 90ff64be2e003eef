// Stand-ins for AndroidX RecyclerView and its recycled-view pool: the list keeps the pool it is given.
package androidx.recyclerview.widget

import android.content.Context
import android.widget.FrameLayout

class x1_2

open class RecyclerView(context: Context) : FrameLayout(context) {
    private var pool: x1_2? = null

    fun getRecycledViewPool() = pool

    fun setRecycledViewPool(pool: x1_2?) {
        this.pool = pool
    }
}

package app.widget

import android.view.ViewGroup

/** The child views of a group, in index order. */
class ViewGroupIterator(private val group: ViewGroup, private val kind: Int) : Iterator<Any?> {
    private var index = 0

    override fun hasNext() = index < group.childCount

    override fun next(): Any? = group.getChildAt(index++) ?: throw NoSuchElementException()
}

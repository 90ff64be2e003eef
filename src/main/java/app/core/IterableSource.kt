/*
 * Exposes one stored source as a Sequence, with the iterator type chosen by kind: reader lines, a
 * coroutine-fed generator, a given iterator, a ViewGroupIterator, an array, or an Iterable for any
 * other kind.
 */
package app.core

import android.view.ViewGroup
import app.widget.ViewGroupIterator
import ka.l_2
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted

class IterableSource(val source: Any?, val kind: Int) : Sequence<Any?> {

    /**
     * Kind 1 expects a suspending block here.
     */
    constructor(block: (Any?, Any?) -> Any?) : this(block, 1)

    override fun iterator(): Iterator<Any?> {
        when (kind) {
            0 -> return LineIterator(this)

            1 -> {
                // Runs the block as a coroutine that feeds the returned iterator
                val iterator = l_2()
                iterator.nextStep =
                    (source as suspend Any?.() -> Any?).createCoroutineUnintercepted(iterator, iterator)
                return iterator
            }

            // Returns the same iterator object every time, so this sequence can be consumed only
            // once.
            2 -> return source as Iterator<Any?>

            3 -> return ViewGroupIterator(source as ViewGroup, 1)

            4 -> return (source as Array<Any?>).iterator()
        }
        return (source as Iterable<Any?>).iterator()
    }
}

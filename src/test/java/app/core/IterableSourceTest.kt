/*
 * Tests IterableSource, which wraps a source chosen by its mode argument as an Iterable. The
 * sources are the lines of a reader, a suspend generator block, a one-shot iterator, a ViewGroup's
 * children, an array or another Iterable. The tests check element order and whether a second pass
 * starts over.
 */
package app.core

import android.view.View
import android.widget.FrameLayout
import java.io.BufferedReader
import java.io.StringReader
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class IterableSourceTest {
    @Test fun linesShareOneReaderThroughLineIterator() {
        val source = IterableSource(BufferedReader(StringReader("a\nb\nc")), 0)
        // Every iterator reads from the same reader, so once "a" has been consumed a later pass
        // sees only "b" and "c".
        assertEquals("a", source.iterator().next())
        assertEquals(listOf("b", "c"), source.toList())
    }

    @Test fun suspendBlockFeedsTheIterator() {
        // The suspend lambda with receiver is cast to the two-argument function type that the
        // constructor takes, and its yields become the elements.
        val block: suspend ka.l_2.() -> Unit = { yield(1); yield(2) }
        assertEquals(listOf(1, 2), IterableSource(block as (Any?, Any?) -> Any?).toList())
    }

    @Test fun iteratorSourceIsOneShot() {
        val source = IterableSource(listOf(1, 2).iterator(), 2)
        assertEquals(listOf(1, 2), source.toList())
        // The wrapped iterator is consumed by the first pass, so a second pass is empty.
        assertEquals(emptyList<Any?>(), source.toList())
    }

    @Test fun childViewsInOrder() {
        val group = FrameLayout(RuntimeEnvironment.getApplication())
        val views = List(2) { View(group.context).also(group::addView) }
        // Children come back in index order.
        assertEquals(views, IterableSource(group, 3).toList())
    }

    @Test fun arrayElements() = assertEquals(listOf(1, 2), IterableSource(arrayOf(1, 2), 4).toList())

    @Test fun iterableElements() = assertEquals(listOf(3), IterableSource(setOf(3), 7).toList())
}

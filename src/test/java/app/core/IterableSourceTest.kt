package app.core

import android.view.View
import android.widget.FrameLayout
import java.io.BufferedReader
import java.io.StringReader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class IterableSourceTest {
    private fun reader(text: String) = IterableSource(BufferedReader(StringReader(text)), 0)

    @Test fun linesShareOneReader() {
        val source = reader("a\nb\nc")
        assertEquals("a", source.iterator().next())
        assertEquals(listOf("b", "c"), source.toList())
    }

    @Test fun lineIteratorHoldsTheLineReadAhead() {
        val lines = LineIterator(reader("x"))
        lines.hasNext()
        assertEquals(listOf("x"), lines.asSequence().toList())
        assertFalse(lines.hasNext())
    }

    @Test fun suspendBlockFeedsTheIterator() {
        val block: suspend ka.l_2.() -> Unit = { yield(1); yield(2) }
        assertEquals(listOf(1, 2), IterableSource(block as (Any?, Any?) -> Any?).toList())
    }

    @Test fun iteratorSourceIsOneShot() {
        val source = IterableSource(listOf(1, 2).iterator(), 2)
        assertEquals(listOf(1, 2), source.toList())
        assertEquals(emptyList<Any?>(), source.toList())
    }

    @Test fun childViewsInOrder() {
        val group = FrameLayout(RuntimeEnvironment.getApplication())
        val views = List(2) { View(group.context).also(group::addView) }
        assertEquals(views, IterableSource(group, 3).toList())
    }

    @Test fun arrayElements() = assertEquals(listOf(1, 2), IterableSource(arrayOf(1, 2), 4).toList())

    @Test fun iterableElements() = assertEquals(listOf(3), IterableSource(setOf(3), 7).toList())
}

/*
 * Tests CharBufferWriter in two roles. As a text builder it writes chars, strings and longs, and
 * quotes strings JSON-style with escapes while growing its buffer as needed. Built with a
 * BottomSheetBehavior and a state, perform applies that state to the sheet.
 */
package app.writer

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CharBufferWriterTest {
    private fun written(block: CharBufferWriter.() -> Unit) = CharBufferWriter().apply(block).toString()

    @Test fun writesCharsStringsAndLongs() {
        // An empty string adds nothing, and a negative long keeps its minus sign.
        assertEquals("ab-12", written { writeChar('a'); write("b"); write(""); writeLong(-12) })
    }

    @Test fun writesQuotedWithEveryEscapeForm() {
        assertEquals("\"plain\"", written { writeQuoted("plain") })
        assertEquals("\"a\\\"b\\\\c\\nd\\u0001é\"", written { writeQuoted("a\"b\\c\nd\u0001é") })
    }

    @Test fun growsBuffer() {
        val long = "x".repeat(300)
        // Over 600 characters span a plain write and a quoted write. The content must survive the
        // buffer growing, and the tab is escaped as \t.
        assertEquals(long + "\"\\t" + long + "\"", written { write(long); writeQuoted("\t$long") })
    }

    @Test fun performSetsBottomSheetState() {
        val behavior = BottomSheetBehavior<View>()
        assertTrue(CharBufferWriter(behavior, 3).perform(View(RuntimeEnvironment.getApplication())))
        assertEquals(3, behavior.state)
    }
}

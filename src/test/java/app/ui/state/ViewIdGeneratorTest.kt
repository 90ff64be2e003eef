/*
 * Tests ViewIdGenerator's id rules. A repeated tag gets the same id, a different tag gets a
 * different id, and a null tag gets -1.
 */
package app.ui.state

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ViewIdGeneratorTest {
    @Test
    fun givesOneStableIdPerTagAndMinusOneForNone() {
        val generator = ViewIdGenerator()
        val id = generator.getViewId("title")
        assertEquals(id, generator.getViewId("title"))
        assertNotEquals(id, generator.getViewId("body"))
        // -1 marks the absence of a tag.
        assertEquals(-1, generator.getViewId(null))
    }
}

/*
 * RenderTimings.totalMs adds measure, layout and draw to the larger of binding and rebinding:
 * 5+2+4+6 gives 17, and after rebinding becomes 9, 9+2+4+6 gives 21.
 */
package bralebex

import org.junit.Assert.assertEquals
import org.junit.Test

class RenderTimingsTest {
    @Test
    fun totalCountsOnlyTheLongerOfBindingAndRebinding() {
        val timings = RenderTimings().apply { bindingMs = 5; rebindingMs = 3; measureMs = 2; layoutMs = 4; drawMs = 6 }
        assertEquals(17L, timings.totalMs)
        timings.rebindingMs = 9
        assertEquals(21L, timings.totalMs)
    }
}

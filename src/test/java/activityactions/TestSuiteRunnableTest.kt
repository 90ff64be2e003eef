/*
 * Checks under Robolectric that TestSuiteRunnable logs "c" under tag TestSuite for mode 0 and "d"
 * for other modes.
 */
package activityactions

import com.ironsource.mediationsdk.testSuite.TestSuiteActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class TestSuiteRunnableTest {
    @Test
    fun mode0RunsCAndOtherModesRunD() {
        val screen = Robolectric.buildActivity(TestSuiteActivity::class.java).get()
        listOf(0, 1, 7).forEach { TestSuiteRunnable(screen, it).run() }
        // Logs keep run order, so the list pairs with modes 0, 1 and 7.
        assertEquals(listOf("c", "d", "d"), ShadowLog.getLogsForTag("TestSuite").map { it.msg })
    }
}

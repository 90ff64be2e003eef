/*
 * Tests the static switches of Assertions and Logger. Assertions throw only once enabled, with
 * JUnit-style messages. The logger writes only when enabled and when the message level is at or
 * above the severity. The After hook restores the shared static state so one test's settings don't
 * leak into the next.
 */
package app.util

import app.logging.LogLevel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class UtilTest {
    @After
    fun reset() {
        Assertions.enabled = false
        Logger.enabled = false
        Logger.severity = LogLevel.VERBOSE
    }

    @Test
    fun assertionsFailOnlyWhileEnabled() {
        // Disabled assertions ignore a false condition and do not throw.
        Assertions.assertTrue("quiet", false)
        Assertions.enabled = true
        assertEquals("n expected:<1> but was:<2>",
            assertThrows(AssertionError::class.java) { Assertions.assertEquals("n", 1, 2) }.message)
        // 1 and 1L differ only by boxed type, so the message names both classes.
        assertEquals("expected: java.lang.Integer<1> but was: java.lang.Long<1>",
            assertThrows(AssertionError::class.java) { Assertions.assertEquals(null, 1, 1L) }.message)
        val cause = IllegalStateException()
        // failWithCause keeps the given exception as the AssertionError's cause.
        assertSame(cause, assertThrows(AssertionError::class.java) { Assertions.failWithCause("c", cause) }.cause)
    }

    @Test
    fun assertMainThreadFailsOffTheMainLooper() {
        Assertions.enabled = true
        Assertions.assertMainThread()
        var error: Throwable? = null
        // A plain thread is not the main looper's thread, so the check throws there.
        Thread { error = runCatching { Assertions.assertMainThread() }.exceptionOrNull() }.apply { start(); join() }
        assertEquals(true, error?.message?.startsWith("Code run not in main thread! expected same:<"))
    }

    @Test
    fun loggerWritesOnlyWhenEnabledAndLevelAllows() {
        Logger.debug("T", "disabled")
        Logger.enabled = true
        Logger.severity = LogLevel.INFO
        // DEBUG is below INFO, so this message is dropped.
        Logger.debug("T", "too verbose")
        Logger.severity = LogLevel.DEBUG
        Logger.debug("T", "shown")
        assertEquals(listOf("shown"), ShadowLog.getLogsForTag("T").map { it.msg })
    }
}

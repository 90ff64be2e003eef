/*
 * Tests AdEventHandler, whose integer mode selects the role an instance plays. These include an
 * IronSource interstitial or banner listener, a byte copier, a profile-installer result logger, a
 * SharingStarted strategy and several one-call helpers. Robolectric's paused main looper is
 * advanced by idle so that delayed reloads run, and logs are read back through ShadowLog. The
 * final test checks that the factory objects hand out new instances of the expected types.
 */
package app.ads

import android.os.Looper.getMainLooper
import android.view.View
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.logger.IronSourceError
import java.time.Duration
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment.getApplication
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AdEventHandlerTest {
    /**
     * Keeps only the message text for one tag, so assertions compare plain strings.
     */
    private fun logs(tag: String) = ShadowLog.getLogsForTag(tag).map { it.msg }

    /**
     * Advances the paused main looper's clock and runs every task due within that span.
     */
    private fun idle(ms: Long) = shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun bannerListenerLogsAndIgnoresClicks() {
        val handler = AdEventHandler(9)
        IronSource.setLevelPlayInterstitialListener(handler)
        handler.onAdLoadFailed(IronSourceError(1, "no fill"))
        handler.onAdClicked(null)
        // Even after 9 s of idling, mode 9 logs only the failure line, and the click adds nothing.
        idle(9000)
        assertEquals(listOf("Banner ad failed to load: no fill"), logs("IronSource"))
    }

    @Test
    fun interstitialListenerReloads() {
        val handler = AdEventHandler(0)
        IronSource.setLevelPlayInterstitialListener(handler)
        handler.onAdLoadFailed(IronSourceError(1, "no fill"))
        // The reload after a failed load is delayed by 5000 ms. At 4999 ms only the failure line
        // is present, and the next millisecond lets the reload run.
        idle(4999)
        assertEquals(listOf("Interstitial ad load failed: no fill"), logs("IronSource"))
        idle(1)
        handler.onAdClosed(null)
        handler.onAdShowFailed(null, null)
        handler.onAdClicked(null)
        idle(0)
        // idle(0) runs what the close, show-failure and click callbacks posted with no delay; four
        // "Interstitial ad ready" lines are expected in total.
        assertEquals(4, logs("IronSource").count { it == "Interstitial ad ready" })
    }

    @Test
    fun copiesBytesZeroPaddedOnlyInMode6() {
        val bytes = byteArrayOf(1, 2, 3)
        // Mode 6 copies indices 1 until 3 of [1, 2, 3] into an array of length 3, giving [2, 3,
        // 0]. Mode 0 with the same bounds throws IndexOutOfBoundsException.
        assertArrayEquals(byteArrayOf(2, 3, 0), AdEventHandler(6).e(bytes, 1, 3))
        assertThrows(IndexOutOfBoundsException::class.java) { AdEventHandler(0).e(bytes, 1, 3) }
    }

    @Test
    fun otherRoles() {
        val handler = AdEventHandler(0)
        // apply maps null to 0 and passes any other Long through unchanged.
        assertEquals(listOf(0L, 7L), listOf(handler.apply(null), handler.apply(7L)))
        assertTrue(handler.f(null) is e1.b_2)
        val config = handler.b(e7.m_2(true, false, getApplication(), null, m1.c_2(1))) as n1.i_2
        assertTrue(config.c == null && config.e && !config.f)
        assertFalse(handler.isBuffer("ab"))
        // Building a handler from a View only has to succeed; nothing else is asserted.
        AdEventHandler(View(getApplication()))
    }

    @Test
    fun logsProfileInstallerResultsExceptInMode13() {
        AdEventHandler(0).a(7, Exception())
        AdEventHandler(0).c()
        AdEventHandler(13).a(1, null)
        AdEventHandler(13).c()
        // Mode 0 logs result code 7 and the c() diagnostic by name, while mode 13 logs neither, so
        // exactly two lines appear.
        assertEquals(listOf("RESULT_IO_EXCEPTION", "DIAGNOSTIC_PROFILE_IS_COMPRESSED"), logs("ProfileInstaller"))
    }

    @Test
    fun sharingStartsEagerlyOrOnceSubscribed() = runBlocking {
        val subscribers = MutableStateFlow(0)
        assertEquals(SharingCommand.START, AdEventHandler(23).command(subscribers).first())
        val lazily = async { AdEventHandler(24).command(subscribers).first() }
        // yield lets the async block start collecting; because the subscriber count is still 0,
        // mode 24 has not emitted yet.
        yield()
        assertFalse(lazily.isCompleted)
        // Raising the count above zero releases the START command that the lazily started
        // collector is waiting for.
        subscribers.value = 2
        assertEquals(SharingCommand.START, lazily.await())
        assertEquals("SharingStarted.Eagerly SharingStarted.Lazily", "${AdEventHandler(23)} ${AdEventHandler(24)}")
    }

    @Test
    fun factoriesGiveNewInstances() {
        // Two calls on CtorRefA produce distinct objects, so the factory builds a new instance
        // every time.
        assertNotSame(CtorRefA.invoke(), CtorRefA.invoke())
        assertTrue((AdEventHandlerFactory.invoke() as AdEventHandler).mode == 0 && CtorRefA.invoke() is d8.a_2 &&
            CtorRefB.invoke() is b_2 && CtorRefC.invoke() is u_2 && LazyCollectionFactory.otherFactory.invoke() is a_2 &&
            LazyCollectionFactory.mapFactory.invoke() is ConcurrentHashMap<*, *>)
    }
}

package app.ads

import android.os.Looper.getMainLooper
import android.view.View
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.logger.IronSourceError
import java.io.IOException
import java.time.Duration
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.h1_2
import kotlinx.coroutines.flow.j_2
import kotlinx.coroutines.flow.m1_2
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AdEventHandlerTest {
    private fun logs(tag: String) = ShadowLog.getLogsForTag(tag).map { it.msg }

    @Test
    fun bannerListenerLogsAndIgnoresClicks() {
        val handler = AdEventHandler(9)
        IronSource.setLevelPlayInterstitialListener(handler)
        handler.onAdLoaded(null)
        handler.onAdLoadFailed(IronSourceError(1, "no fill"))
        handler.onAdClicked(null)
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertEquals(listOf("Banner ad loaded successfully", "Banner ad failed to load: no fill"), logs("IronSource"))
    }

    @Test
    fun interstitialListenerReloads() {
        val handler = AdEventHandler(0)
        IronSource.setLevelPlayInterstitialListener(handler)
        handler.onAdLoadFailed(IronSourceError(1, "no fill"))
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(4999))
        assertEquals(listOf("Interstitial ad load failed: no fill"), logs("IronSource"))
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1))
        handler.onAdClosed(null)
        handler.onAdShowFailed(null, null)
        handler.onAdClicked(null)
        shadowOf(getMainLooper()).idle()
        assertEquals(4, logs("IronSource").count { it == "Interstitial ad ready" })
    }

    @Test
    fun copiesBytesZeroPaddedOnlyInMode6() {
        val bytes = byteArrayOf(1, 2, 3)
        assertArrayEquals(byteArrayOf(2, 3, 0), AdEventHandler(6).e(bytes, 1, 3))
        assertArrayEquals(byteArrayOf(2, 3), AdEventHandler(0).e(bytes, 1, 2))
        assertThrows(IndexOutOfBoundsException::class.java) { AdEventHandler(0).e(bytes, 1, 3) }
    }

    @Test
    fun mapsLongsMakesModelsAndTestsTypes() {
        assertEquals(0L, AdEventHandler(0).apply(null))
        assertEquals(7L, AdEventHandler(0).apply(7L))
        assertTrue(AdEventHandler(0).f(null) is e1.b_2)
        val config = AdEventHandler(0).b(e7.m_2(true, false, RuntimeEnvironment.getApplication(), null, m1.c_2(1))) as n1.i_2
        assertTrue(config.c == null && config.e && !config.f)
        assertFalse(AdEventHandler(0).isBuffer("ab"))
        assertEquals(27, AdEventHandler(View(RuntimeEnvironment.getApplication())).mode)
    }

    @Test
    fun logsProfileInstallerResultsExceptInMode13() {
        AdEventHandler(0).a(7, IOException("disk"))
        AdEventHandler(0).a(1, null)
        AdEventHandler(0).c()
        AdEventHandler(13).a(1, null)
        AdEventHandler(13).c()
        assertEquals(listOf("RESULT_IO_EXCEPTION", "RESULT_INSTALL_SUCCESS", "DIAGNOSTIC_PROFILE_IS_COMPRESSED"),
            logs("ProfileInstaller"))
    }

    @Test
    fun sharingStartsEagerlyOrOnceSubscribed() = runBlocking {
        fun counts(vararg n: Int) = object : m1_2 {
            override suspend fun collect(collector: j_2<Any?>) = n.forEach { collector.emit(it) }
        }
        val commands = mutableListOf<Any?>()
        val into = object : j_2<Any?> { override suspend fun emit(value: Any?) { commands += value } }
        AdEventHandler(23).g(counts()).collect(into)
        AdEventHandler(24).g(counts(0)).collect(into)
        AdEventHandler(24).g(counts(0, 2, 3)).collect(into)
        assertEquals(listOf(h1_2.START, h1_2.START), commands)
        assertEquals("SharingStarted.Eagerly SharingStarted.Lazily", "${AdEventHandler(23)} ${AdEventHandler(24)}")
    }

    @Test
    fun factoriesGiveNewInstances() {
        assertEquals(0, (MainLooperHandlerFactory.invoke() as AdEventHandler).mode)
        assertNotSame(MainLooperHandlerFactory.invoke(), MainLooperHandlerFactory.invoke())
        assertTrue(LazyCollectionFactory.mapFactory.invoke() is ConcurrentHashMap<*, *>)
        assertTrue(LazyCollectionFactory.otherFactory.invoke() is a_2)
        assertTrue(CtorRefA.invoke() is d8.a_2 && CtorRefB.invoke() is b_2 && CtorRefC.invoke() is u_2)
        assertNotSame(CtorRefA.invoke(), CtorRefA.invoke())
    }
}

/*
 * Gathers unrelated callbacks and helpers behind one class, and the integer mode given at
 * construction picks the branch in several methods. The ad-listener callbacks log IronSource
 * events, and most of them ask IronSource for another interstitial load so that one stays queued.
 * Other methods log profile-installer result codes, copy byte ranges, and emit flow sharing
 * commands. The companion holds static helpers for HTTP responses, byte strings, hex text and
 * header names. Mode is fixed at construction and is the only state, so the methods can be called
 * in any order.
 */
package app.ads

import android.content.Context
import android.os.Build
import android.os.Handler
import android.util.Log
import android.view.View

import androidx.lifecycle.b1_2
import androidx.lifecycle.e1_2

import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.LevelPlayBannerListener
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener

import gb.e0_2

import j9.qr

import java.io.Serializable
import java.util.Arrays

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.l1_2

import n0.m0_2
import n0.n0_2


import za.j0_2

/**
 * Callbacks that do not branch on mode behave the same for every instance, so one instance can be
 * registered in several roles at once.
 */
open class AdEventHandler :
        com.google.protobuf.p_2,
        e1_2,
        LevelPlayBannerListener,
        LevelPlayInterstitialListener,
        g1.c_2,
        e0_2,
        n.a_2,
        h6.h,
        h6.o_2,
        h6.s_2,
        Flow<SharingCommand>,
        SharingStarted,
        m8.l_2,
        m1.d_2 {
    /**
     * Read by a(), c(), e(), command(), onAdLoadFailed(), onAdClicked() and toString(); a value
     * that no branch matches takes the else path in each of them.
     */
    @JvmField
    val mode: Int

    constructor(
        mode: Int,
    ) {
        this.mode = mode
    }

    /**
     * Mode 27 matches none of the branches here, so this instance always takes the else paths. On
     * API 30 (R) and later, the view is stored in the new n0_2's d field; below that, m0_2 is
     * built and not kept.
     */
    constructor(view: View) {
        this.mode = 27
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            n0_2(view, 0).d = view
        } else {
            m0_2(view, 0)
        }
    }

    /**
     * A null input gives 0L; a non-null input that is not a Long throws ClassCastException.
     */
    override fun apply(input: Any?): Any = (input as Long? ?: 0L)

    /**
     * Emits START once and then completes, so a collector sees sharing begin at once.
     */
    override suspend fun collect(collector: FlowCollector<SharingCommand>) {
        collector.emit(SharingCommand.START)
    }

    /**
     * Mode 13 ignores every call. Otherwise the code is matched to a constant's name, and a code
     * with no constant, such as 9, gets no name.
     */
    override fun a(code: Int, serializable: Serializable?) {
        when (mode) {
            13 -> {}
            else -> {
                var value = ""
                when (code) {
                    RESULT_INSTALL_SUCCESS -> {
                        value = "RESULT_INSTALL_SUCCESS"
                    }

                    RESULT_ALREADY_INSTALLED -> {
                        value = "RESULT_ALREADY_INSTALLED"
                    }

                    RESULT_UNSUPPORTED_ART_VERSION -> {
                        value = "RESULT_UNSUPPORTED_ART_VERSION"
                    }

                    RESULT_NOT_WRITABLE -> {
                        value = "RESULT_NOT_WRITABLE"
                    }

                    RESULT_DESIRED_FORMAT_UNSUPPORTED -> {
                        value = "RESULT_DESIRED_FORMAT_UNSUPPORTED"
                    }

                    RESULT_BASELINE_PROFILE_NOT_FOUND -> {
                        value = "RESULT_BASELINE_PROFILE_NOT_FOUND"
                    }

                    RESULT_IO_EXCEPTION -> {
                        value = "RESULT_IO_EXCEPTION"
                    }

                    RESULT_PARSE_EXCEPTION -> {
                        value = "RESULT_PARSE_EXCEPTION"
                    }

                    RESULT_INSTALL_SKIP_FILE_SUCCESS -> {
                        value = "RESULT_INSTALL_SKIP_FILE_SUCCESS"
                    }

                    RESULT_DELETE_SKIP_FILE_SUCCESS -> {
                        value = "RESULT_DELETE_SKIP_FILE_SUCCESS"
                    }
                }
                // Codes 6, 7 and 8 log at error level and cast serializable to Throwable, so for
                // these codes the caller must pass a Throwable or null or the cast throws. All
                // other codes log at debug level and ignore serializable.
                if (code == RESULT_BASELINE_PROFILE_NOT_FOUND ||
                    code == RESULT_IO_EXCEPTION || code == RESULT_PARSE_EXCEPTION
                ) {
                    Log.e("ProfileInstaller", value, serializable as Throwable?)
                } else {
                    Log.d("ProfileInstaller", value)
                }
            }
        }
    }

    /**
     * modelClass is ignored, and each call returns a new e1.b_2.
     */
    override fun f(modelClass: Class<*>?): b1_2 {
        return e1.b_2()
    }

    /**
     * Passes the tracker's fields to n1.i_2 in the order c, d, e, a, b; if c, d or e holds another
     * type, its cast throws ClassCastException.
     */
    override fun b(tracker: e7.m_2): m1.e_2 {
        return n1.i_2(
            tracker.c as Context,
            tracker.d as String?,
            tracker.e as m1.c_2,
            tracker.a,
            tracker.b
        )
    }

    /**
     * Both branches return a new array of byteCount bytes read from offset, but they differ at the
     * end of input. For example, with 4 input bytes, offset 2 and byteCount 3, mode 6 returns the
     * last two bytes plus a zero pad, while the else branch throws IndexOutOfBoundsException.
     */
    override fun e(input: ByteArray, offset: Int, byteCount: Int): ByteArray {
        return when (mode) {
            6 -> Arrays.copyOfRange(input, offset, offset + byteCount)
            else -> {
                val result = ByteArray(byteCount)
                System.arraycopy(input, offset, result, 0, byteCount)
                result
            }
        }
    }

    /**
     * Mode 23 returns a new AdEventHandler(22), whose collect emits START once; every other mode
     * wraps l1_2 over subscriptionCount.
     */
    override fun command(subscriptionCount: StateFlow<Int>): Flow<SharingCommand> {
        return when (mode) {
            23 -> AdEventHandler(22)
            else -> a4.c_2(l1_2(subscriptionCount, null))
        }
    }

    /**
     * Returns true only for an l0.e_2 instance; null gives false.
     */
    fun isBuffer(hex: CharSequence?): Boolean = hex is l0.e_2

    override fun onAdLoaded(info: AdInfo?) {
        Log.d("IronSource", "Banner ad loaded successfully")
    }

    /**
     * The no-argument Handler binds to the calling thread's Looper, so this callback must run on a
     * thread that has one. The retry then runs 5000 ms later on that thread.
     */
    override fun onAdLoadFailed(error: IronSourceError) {
        if (mode == 9) {
            Log.e("IronSource", "Banner ad failed to load: ${error.errorMessage}")
        } else {
            Log.e("IronSource", "Interstitial ad load failed: ${error.errorMessage}")
            Handler().postDelayed({ IronSource.loadInterstitial() }, 5000)
        }
    }

    override fun onAdReady(info: AdInfo?) {
        Log.d("IronSource", "Interstitial ad ready")
    }

    /**
     * A failed show starts a new load straight away, with no delay.
     */
    override fun onAdShowFailed(error: IronSourceError?, info: AdInfo?) {
        IronSource.loadInterstitial()
    }

    /**
     * Mode 9 does nothing on a click; every other mode starts another interstitial load.
     */
    override fun onAdClicked(info: AdInfo?) {
        when (mode) {
            9 -> {}
            else -> IronSource.loadInterstitial()
        }
    }

    override fun onAdClosed(info: AdInfo?) {
        IronSource.loadInterstitial()
    }

    /**
     * These callbacks deliberately do nothing for every mode.
     */
    override fun onAdOpened(info: AdInfo?) {}

    override fun onAdScreenPresented(info: AdInfo?) {}

    override fun onAdScreenDismissed(info: AdInfo?) {}

    override fun onAdLeftApplication(info: AdInfo?) {}

    override fun onAdShowSucceeded(info: AdInfo?) {}

    /**
     * Mode 13 stays silent; every other mode logs the diagnostic at debug level.
     */
    override fun c() {
        when (mode) {
            13 -> {}
            else -> {
                Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
            }
        }
    }

    /**
     * Only modes 23 and 24 get fixed names; the rest fall back to the inherited toString.
     */
    override fun toString(): String = when (mode) {
        23 -> "SharingStarted.Eagerly"
        24 -> "SharingStarted.Lazily"
        else -> super.toString()
    }

    companion object {
        /**
         * Value 9 has no constant, so a() logs no name for that code.
         */
        private const val RESULT_INSTALL_SUCCESS = 1
        private const val RESULT_ALREADY_INSTALLED = 2
        private const val RESULT_UNSUPPORTED_ART_VERSION = 3
        private const val RESULT_NOT_WRITABLE = 4
        private const val RESULT_DESIRED_FORMAT_UNSUPPORTED = 5
        private const val RESULT_BASELINE_PROFILE_NOT_FOUND = 6
        private const val RESULT_IO_EXCEPTION = 7
        private const val RESULT_PARSE_EXCEPTION = 8
        private const val RESULT_INSTALL_SKIP_FILE_SUCCESS = 10
        private const val RESULT_DELETE_SKIP_FILE_SUCCESS = 11

        @JvmStatic
        fun stripResponseBody(response: j0_2?): j0_2? {
            if (response != null) {
                val responseBody = response.h
                if (responseBody != null) {
                    val builder = response.d()
                    builder.`setBody$okhttp`(null)
                    return builder.a()
                }
            }
            return response
        }

        @JvmStatic
        fun encodeUtf8(s: String): mb.l_2 {
            val bytes = s.toByteArray(Charsets.UTF_8)
            val byteString = mb.l_2(bytes)
            byteString.`setUtf8$okio`(s)
            return byteString
        }

        @JvmStatic
        fun join(elements: Collection<*>): String {
            return elements.joinToString("', '", "('", "')")
        }

        @JvmStatic
        fun decodeHex(s: String): mb.l_2 {
            if (s.length % 2 != 0) {
                throw IllegalArgumentException("Unexpected hex string: $s")
            }

            val result = ByteArray(s.length / 2)
            for (i in result.indices) {
                val d1 = nb.b_2.a(s[i * 2]) shl 4
                val d2 = nb.b_2.a(s[i * 2 + 1])
                result[i] = (d1 + d2).toByte()
            }
            return mb.l_2(result)
        }

        @JvmStatic
        fun isHopByHopHeader(name: String): Boolean {
            return !name.equals("Connection", ignoreCase = true) &&
                    !name.equals("Keep-Alive", ignoreCase = true) &&
                    !name.equals("Proxy-Authenticate", ignoreCase = true) &&
                    !name.equals("Proxy-Authorization", ignoreCase = true) &&
                    !name.equals("TE", ignoreCase = true) &&
                    !name.equals("Trailers", ignoreCase = true) &&
                    !name.equals("Transfer-Encoding", ignoreCase = true) &&
                    !name.equals("Upgrade", ignoreCase = true)
        }

        @JvmStatic
        fun of(data: ByteArray): mb.l_2 {
            var byteCount = mb.b_2.getDEFAULT__ByteString_size()
            // Sentinel value meaning "use the whole array"
            if (byteCount == -1234567890) {
                byteCount = data.size
            }
            mb.b_2.b(data.size, 0, byteCount)
            qr.h(byteCount, data.size)
            val copy = Arrays.copyOfRange(data, 0, byteCount)
            return mb.l_2(copy)
        }
    }
}

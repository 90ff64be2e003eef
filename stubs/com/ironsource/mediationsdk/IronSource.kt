// Stand-in for the IronSource ad SDK: no network; loads are answered through the listeners on the main looper.
package com.ironsource.mediationsdk

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.sdk.LevelPlayBannerListener
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener

object IronSource {
    private var interstitialListener: LevelPlayInterstitialListener? = null
    private var ready = false

    @JvmStatic
    fun init(activity: Activity) {}

    @JvmStatic
    fun setLevelPlayInterstitialListener(listener: LevelPlayInterstitialListener) {
        interstitialListener = listener
    }

    @JvmStatic
    fun loadInterstitial() {
        // Every load in this stub succeeds and onAdLoadFailed is never called, for interstitials
        // and banners alike, whereas the real SDK can report a failed load.
        Handler(Looper.getMainLooper()).post {
            ready = true
            interstitialListener?.onAdReady(AdInfo())
        }
    }

    @JvmStatic
    fun isInterstitialReady(): Boolean = ready

    /** Shows the ready interstitial; the user closes it at once. */
    @JvmStatic
    fun showInterstitial() {
        if (!ready) return
        ready = false
        interstitialListener?.run {
            onAdOpened(AdInfo())
            onAdShowSucceeded(AdInfo())
            onAdClosed(AdInfo())
        }
    }

    @JvmStatic
    fun createBanner(activity: Activity): IronSourceBannerLayout = IronSourceBannerLayout(activity)

    @JvmStatic
    fun loadBanner(banner: IronSourceBannerLayout) {
        Handler(Looper.getMainLooper()).post { banner.levelPlayBannerListener?.onAdLoaded(AdInfo()) }
    }
}

class IronSourceBannerLayout(context: Context) : FrameLayout(context) {
    var levelPlayBannerListener: LevelPlayBannerListener? = null
}

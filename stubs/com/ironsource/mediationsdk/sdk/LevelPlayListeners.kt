// Stand-ins for the IronSource SDK's banner and interstitial listeners.
package com.ironsource.mediationsdk.sdk

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.logger.IronSourceError

interface LevelPlayBannerListener {
    fun onAdLoaded(info: AdInfo?)
    fun onAdLoadFailed(error: IronSourceError)
    fun onAdClicked(info: AdInfo?)
    fun onAdScreenPresented(info: AdInfo?)
    fun onAdScreenDismissed(info: AdInfo?)
    fun onAdLeftApplication(info: AdInfo?)
}

interface LevelPlayInterstitialListener {
    fun onAdReady(info: AdInfo?)
    fun onAdLoadFailed(error: IronSourceError)
    fun onAdOpened(info: AdInfo?)
    fun onAdShowSucceeded(info: AdInfo?)
    fun onAdShowFailed(error: IronSourceError?, info: AdInfo?)
    fun onAdClicked(info: AdInfo?)
    fun onAdClosed(info: AdInfo?)
}

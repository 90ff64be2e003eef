package com.ladybugmira.dressup.superhero.girl

import android.Manifest.permission.POST_NOTIFICATIONS
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper.getMainLooper
import android.view.View
import android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
import android.webkit.WebView
import app.webview.JsBridge
import app.webview.NotificationPermissionCallback
import com.onesignal.Continue
import java.time.Duration
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class WebviewGameActivityTest {
    private val activity = Robolectric.buildActivity(WebviewGameActivity::class.java).setup().get()
    private val web = activity.requireViewById<WebView>(R.id.webView)
    private val store = "play.google.com/store/apps/details?id=" + activity.packageName

    private fun logs(tag: String) = ShadowLog.getLogsForTag(tag).map { it.msg }

    /** Calls the bridge as the page does; returns the activity started. */
    private fun call(action: JsBridge.() -> Unit): Intent? {
        (shadowOf(web).getJavascriptInterface("Android") as JsBridge).action()
        shadowOf(getMainLooper()).idle()
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun startsWithPageAndAds() {
        shadowOf(getMainLooper()).idle()
        assertEquals("file:///android_asset/index.html", shadowOf(web).lastLoadedUrl)
        assertEquals(listOf("Banner ad loaded successfully", "Interstitial ad ready"), logs("IronSource"))
    }

    @Test
    fun showInterstitialShowsDialogThenTheAd() {
        call { showInterstitial() }
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500))
        assertFalse(dialog.isShowing)
        // The ad was shown and closed, so AdEventHandler loaded the next one.
        assertEquals(2, logs("IronSource").count { it == "Interstitial ad ready" })
    }

    @Test
    fun bannerShowsAndHides() {
        val banner = activity.requireViewById<View>(R.id.bannerContainer)
        call { showBanner() }
        call { showBanner() }
        assertEquals(View.VISIBLE, banner.visibility)
        call { hideBanner() }
        call { hideBanner() }
        assertEquals(View.GONE, banner.visibility)
    }

    @Test
    fun shareAndStoreLinks() {
        val share = call { shareBtn() }!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("Check Out Ladybug Summer Fun Game: https://$store", share.getStringExtra(Intent.EXTRA_TEXT))
        val game = call { externalGameLink() }!!.dataString!!
        assertTrue(game, game.endsWith("id=com.ladybugmira.dressup.superhero") || game.endsWith("id=com.ladybugmira.dressup"))
    }

    @Test
    fun reviewOpensStoreAppElseWebPage() {
        val market = call { reviewBtn() }!!
        assertEquals("market://details?id=" + activity.packageName, market.dataString)
        assertNotEquals(0, market.flags and Intent.FLAG_ACTIVITY_NO_HISTORY)
        shadowOf(activity.application).checkActivities(true)
        val browser = ResolveInfo().apply { activityInfo = ActivityInfo() }
        shadowOf(activity.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse("http://$store")), browser)
        assertEquals("http://$store", call { reviewBtn() }!!.dataString)
    }

    @Test
    fun keepAwakeFlagClearsAfterTwoMinutes() {
        assertNotEquals(0, activity.window.attributes.flags and FLAG_KEEP_SCREEN_ON)
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(120))
        assertEquals(0, activity.window.attributes.flags and FLAG_KEEP_SCREEN_ON)
    }

    @Test
    fun pageLoadIsLogged() {
        shadowOf(web).performSuccessfulPageLoadClientCallbacks()
        web.loadUrl("file:///x")
        shadowOf(getMainLooper()).idle()
        shadowOf(web).webViewClient.onReceivedError(web, -2, "net down", "file:///x")
        assertEquals(listOf("Page loading started: file:///x", "Page loading finished: file:///x",
            "Error loading page: net down"), logs("WebView"))
        assertTrue(shadowOf(web).lastEvaluatedJavascript.contains("Page load time"))
        assertFalse(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "file:///x"))
    }

    @Test
    fun permissionResultIsLogged() {
        shadowOf(getMainLooper()).idle()
        shadowOf(activity.application).grantPermissions(POST_NOTIFICATIONS)
        Robolectric.buildActivity(WebviewGameActivity::class.java).setup()
        shadowOf(getMainLooper()).idle()
        Continue.with(NotificationPermissionCallback()).resumeWith(Result.failure(Exception("offline")))
        assertEquals(listOf("Notification permission denied", "Notification permission granted",
            "Notification permission request failed"), logs("OneSignal"))
    }
}

/*
 * Tests the game activity under Robolectric: the WebView page, the keep-screen-on timing, ad
 * logging, the JavaScript bridge actions, the page client's logs and notification permission
 * logging. The call helper invokes a method on the bridge registered as "Android", drains the main
 * looper, and returns the next started activity intent. Each action's effect is therefore checked
 * after its posted work has run.
 */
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
    /**
     * The store path has no scheme, so it can be reused for the share text, the https link and the
     * http fallback.
     */
    private val store = "play.google.com/store/apps/details?id=" + activity.packageName

    private fun logs(tag: String) = ShadowLog.getLogsForTag(tag).map { it.msg }

    /**
     * idleFor advances the looper clock so delayed work runs, such as the two-minute screen timer
     * and the 1500 ms dialog.
     */
    private fun idle(ms: Long = 0) = shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun call(action: JsBridge.() -> Unit): Intent? {
        (shadowOf(web).getJavascriptInterface("Android") as JsBridge).action()
        idle()
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun startsWithPageAndAdsAndKeepsAwakeTwoMinutes() {
        // Setup alone loads the bundled index page from the assets.
        assertEquals("file:///android_asset/index.html", shadowOf(web).lastLoadedUrl)
        assertNotEquals(0, activity.window.attributes.flags and FLAG_KEEP_SCREEN_ON)
        idle(120_000)
        // After 120 000 ms the keep-screen-on flag has been cleared.
        assertEquals(0, activity.window.attributes.flags and FLAG_KEEP_SCREEN_ON)
        // Both ads report under the IronSource tag right after startup.
        assertEquals(listOf("Banner ad loaded successfully", "Interstitial ad ready"), logs("IronSource"))
    }

    @Test
    fun showInterstitialShowsDialogThenTheAd() {
        call { showInterstitial() }
        // The dialog appears before the ad is shown.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        idle(1500)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        // After 1500 ms the dialog is closed, and a second "Interstitial ad ready" line is logged.
        assertEquals(2, logs("IronSource").count { it == "Interstitial ad ready" })
    }

    @Test
    fun bannerShowsAndHides() {
        val banner = activity.requireViewById<View>(R.id.bannerContainer)
        call { showBanner() }
        assertEquals(View.VISIBLE, banner.visibility)
        call { hideBanner() }
        assertEquals(View.GONE, banner.visibility)
    }

    @Test
    fun shareAndGameLinks() {
        // The started intent carries the actual share intent in EXTRA_INTENT, and its text ends
        // with the store link.
        val share = call { shareBtn() }!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("Check Out Ladybug Summer Fun Game: https://$store", share.getStringExtra(Intent.EXTRA_TEXT))
        // The linked package id may or may not end with ".superhero".
        assertTrue(call { externalGameLink() }!!.dataString!!.matches(Regex(".*id=com.ladybugmira.dressup(.superhero)?")))
    }

    @Test
    fun reviewOpensStoreAppElseWebPage() {
        // Without activity checking, the market intent starts directly.
        val market = call { reviewBtn() }!!
        assertEquals("market://details?id=" + activity.packageName, market.dataString)
        // With checking on, an intent no activity handles cannot start, and only the http store
        // page is given a handler.
        shadowOf(activity.application).checkActivities(true)
        val browser = ResolveInfo().apply { activityInfo = ActivityInfo() }
        shadowOf(activity.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse("http://$store")), browser)
        // So the second review falls back to the http store page.
        assertEquals("http://$store", call { reviewBtn() }!!.dataString)
    }

    @Test
    fun pageLoadIsLogged() {
        val client = shadowOf(web).webViewClient
        client.onPageStarted(web, "a", null)
        client.onPageFinished(web, "a")
        // The error is logged by its description, not its code.
        client.onReceivedError(web, -2, "down", "a")
        assertEquals(listOf("Page loading started: a", "Page loading finished: a", "Error loading page: down"), logs("WebView"))
        // Finishing a page also runs JavaScript that reports the page load time.
        assertTrue(shadowOf(web).lastEvaluatedJavascript.contains("Page load time"))
    }

    @Test
    fun permissionResultIsLogged() {
        idle()
        shadowOf(activity.application).grantPermissions(POST_NOTIFICATIONS)
        // The first activity logged denied. A second activity, created after the grant, logs
        // granted.
        Robolectric.buildActivity(WebviewGameActivity::class.java).setup()
        idle()
        // Resuming the callback with a failure logs "request failed".
        Continue.with(NotificationPermissionCallback()).resumeWith(Result.failure(Exception()))
        assertEquals(listOf("denied", "granted", "request failed"), logs("OneSignal").map { it.substringAfter("permission ") })
    }
}

package com.ladybugmira.dressup.superhero.girl

import android.os.Looper.getMainLooper
import android.view.View
import android.webkit.WebView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** Starts the game screen under Robolectric and prints what it holds and logs (the README's start command). */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val activity = Robolectric.buildActivity(WebviewGameActivity::class.java).setup().get()
        // The host's part: the WebView engine loads the page and reports it to the client.
        val web = activity.requireViewById<WebView>(R.id.webView)
        shadowOf(web).performSuccessfulPageLoadClientCallbacks()
        web.loadUrl(shadowOf(web).lastLoadedUrl)
        shadowOf(getMainLooper()).idle()
        println("Page: " + web.url)
        val banner = activity.requireViewById<View>(R.id.bannerContainer).visibility
        println("Banner container: " + if (banner == View.VISIBLE) "VISIBLE" else "GONE")
        ShadowLog.getLogs().forEach { println("${it.tag}: ${it.msg}") }
    }
}

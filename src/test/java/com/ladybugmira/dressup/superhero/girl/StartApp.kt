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

/** The README's start: launches the game screen, then prints its page, its banner slot and the log. */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val activity = Robolectric.buildActivity(WebviewGameActivity::class.java).setup().get()
        val web = activity.requireViewById<WebView>(R.id.webView)
        // The host's part: the WebView engine loads the page and reports it to the page client.
        shadowOf(web).performSuccessfulPageLoadClientCallbacks()
        web.loadUrl(web.url!!)
        shadowOf(getMainLooper()).idle()
        println("Page: ${web.url}")
        println("Banner container visible: ${activity.requireViewById<View>(R.id.bannerContainer).visibility == View.VISIBLE}")
        ShadowLog.getLogs().forEach { println("${it.tag}: ${it.msg}") }
    }
}

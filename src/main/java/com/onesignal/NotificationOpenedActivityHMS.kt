/*
 * Handles the opening of an HMS notification. A fresh launch and a new intent delivered to a
 * running instance take the same path: OneSignal is initialized with the application context, the
 * intent goes to the HMS open processor, and the activity then finishes.
 */
package com.onesignal

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.onesignal.common.threading.suspendifyBlocking
import com.onesignal.notifications.internal.open.INotificationOpenedProcessorHMS

// Activity that handles the intent of an opened HMS notification
class NotificationOpenedActivityHMS : Activity() {
    private fun processIntent() {
        processOpen(intent)
        // finish() runs even when initialization fails and processOpen returns early, so the
        // activity never stays open.
        finish()
    }

    private fun processOpen(intent: Intent) {
        val appContext = applicationContext

        val isInContext = OneSignal.initWithContext(appContext)

        // Only continue if OneSignal could be initialized with this context
        if (!isInContext) return

        val notificationPayloadProcessorHMS =
            OneSignal.services.getService(INotificationOpenedProcessorHMS::class.java)

        suspendifyBlocking { notificationPayloadProcessorHMS.handleHMSNotificationOpenIntent(this@NotificationOpenedActivityHMS, intent) }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        processIntent()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        processIntent()
    }
}

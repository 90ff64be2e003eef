// Stand-in for OneSignal's handler of opened Huawei-push notifications: opens the app with the notification's extras.
package com.onesignal.notifications.internal.open

import android.app.Activity
import android.content.Intent

interface INotificationOpenedProcessorHMS {
    suspend fun handleHMSNotificationOpenIntent(activity: Activity, intent: Intent)
}

class NotificationOpenedProcessorHMS : INotificationOpenedProcessorHMS {
    override suspend fun handleHMSNotificationOpenIntent(activity: Activity, intent: Intent) {
        val launch = activity.packageManager.getLaunchIntentForPackage(activity.packageName) ?: return
        intent.extras?.let { launch.putExtras(it) }
        activity.startActivity(launch)
    }
}

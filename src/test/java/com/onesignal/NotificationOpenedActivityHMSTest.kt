/*
 * Tests the notification-open activity: created with an intent carrying the extra "custom", it
 * starts WebviewGameActivity with that extra copied over and then finishes itself.
 */
package com.onesignal

import android.content.Intent
import com.ladybugmira.dressup.superhero.girl.WebviewGameActivity
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationOpenedActivityHMSTest {
    @Test
    fun opensTheAppWithTheNotificationAndFinishes() {
        val activity = Robolectric.buildActivity(NotificationOpenedActivityHMS::class.java,
            Intent().putExtra("custom", "payload")).create().get()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(WebviewGameActivity::class.java.name, opened.component!!.className)
        assertEquals("payload", opened.getStringExtra("custom"))
        assertTrue(activity.isFinishing)
    }
}

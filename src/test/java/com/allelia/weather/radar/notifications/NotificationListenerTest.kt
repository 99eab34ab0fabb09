/*
 * Checks that NotificationListener's per-package count changes only after the update broadcast.
 * Two active notifications are added to a service built by Robolectric, and the count stays 0
 * until the broadcast carrying the update command is sent and the main looper idles; after that it
 * reads 2.
 */
package com.allelia.weather.radar.notifications

import android.app.Notification
import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** HomeFragment's update request makes the listener read the active notifications again. */
@RunWith(RobolectricTestRunner::class)
class NotificationListenerTest {

    @Test fun theUpdateRequestRereadsTheActiveNotifications() {
        val context: Context = ApplicationProvider.getApplicationContext()
        val service = Robolectric.buildService(NotificationListener::class.java).create().get()
        val notification = Notification.Builder(context, "mail").setContentTitle("New mail").build()
        shadowOf(service).addActiveNotification("org.example.mail", 1, notification)
        shadowOf(service).addActiveNotification("org.example.mail", 2, notification)
        // Adding active notifications alone does not refresh the stored count.
        assertEquals(0, NotificationListener.getNotificationCount("org.example.mail"))

        // The broadcast HomeFragment.checkNotificationPermissions sends
        val intent = Intent(NotificationListener.UPDATE_NOTIFICATIONS_ACTION)
        // Setting the package limits the broadcast to this app's own receivers.
        intent.setPackage(context.packageName)
        // The command extra picks the update branch; the action alone is not enough for the count
        // to be read again.
        intent.putExtra(NotificationListener.UPDATE_NOTIFICATIONS_COMMAND, NotificationListener.UPDATE_NOTIFICATIONS_UPDATE)
        context.sendBroadcast(intent)
        // The receiver runs on the main looper, so the looper must idle before the count is read.
        ShadowLooper.idleMainLooper()

        assertEquals(2, NotificationListener.getNotificationCount("org.example.mail"))
    }
}

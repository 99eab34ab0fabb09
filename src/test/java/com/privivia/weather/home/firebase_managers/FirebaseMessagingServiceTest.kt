/*
 * Robolectric tests that hand RemoteMessages to the app's messaging service and inspect the one
 * notification it posts. The helper receive finds the service through the manifest's
 * MESSAGING_EVENT filter, clears earlier notifications, delivers the message and returns the
 * single posted notification. The helper opens reads the Intent behind that notification's content
 * PendingIntent. The tests use these two helpers to check which screen each action type opens, the
 * extras passed along, the Read article and Clear buttons, and messages that lack data or a
 * notification payload.
 */
package com.privivia.weather.home.firebase_managers

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import com.privivia.weather.home.activities.MainAppWeatherActivity
import com.privivia.weather.home.activities.SearchActivity
import com.privivia.weather.home.activities.WeatherDetailActivity
import com.privivia.weather.home.utils.LauncherConstants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A push handed to the app's messaging service: its notification, the screen its tap opens, and its Clear action. */
@RunWith(RobolectricTestRunner::class)
class FirebaseMessagingServiceTest {
    private val app = ApplicationProvider.getApplicationContext<Context>()
    private val manager = app.getSystemService(NotificationManager::class.java)
    /**
     * The shadow of the shared NotificationManager lists what the service posted; receive and the
     * Clear test both read it.
     */
    private val notifications = shadowOf(manager)

    /** The system's way in: the service the manifest declares for the messaging event. */
    private fun receive(vararg data: Pair<String, String>, payload: RemoteMessage.Notification? = RemoteMessage.Notification("Rain ahead", "Take an umbrella", null)): Notification {
        // setPackage keeps the query to this app's own services, so the check below is about the
        // app's manifest alone.
        val resolved = app.packageManager.queryIntentServices(Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName), 0)
        // single() fails when the manifest declares no service for the event or declares more than
        // one.
        val service = Class.forName(resolved.single().serviceInfo.name)
        assertEquals(FirebaseMessagingService::class.java, service)
        // The default payload gives the title "Rain ahead"; passing payload = null builds a
        // data-only message.
        val message = RemoteMessage.Builder("weather").setNotification(payload)
        data.forEach { (k, v) -> message.addData(k, v) }
        manager.cancelAll() // each push's id is the current millisecond: two in one millisecond share it
        // The service goes through create() before onMessageReceived is called on it directly.
        Robolectric.buildService(FirebaseMessagingService::class.java).create().get().onMessageReceived(message.build())
        // single() fails if the service posted nothing or posted more than one notification.
        return notifications.allNotifications.single()
    }

    /**
     * savedIntent is the Intent the content PendingIntent was built from; it needs contentIntent
     * to be non-null.
     */
    private fun Notification.opens(): Intent = shadowOf(contentIntent).savedIntent

    @Test fun eachActionTypeOpensItsScreenWithItsExtras() {
        // Each type is sent lowercase and expected back uppercase in the extra: "hourly_detail"
        // opens WeatherDetailActivity with ACTION_TYPE "HOURLY_DETAIL".
        for (type in listOf("MAIN_APP", "HOURLY_WEATHER", "PLAY_GAMES", "NEWS", "WEEKLY_DETAIL", "HOURLY_DETAIL")) {
            val opens = receive(LauncherConstants.ACTION_TYPE to type.lowercase()).opens()
            val screen = if (type.endsWith("_DETAIL")) WeatherDetailActivity::class.java else MainAppWeatherActivity::class.java
            assertEquals(type, screen.name, opens.component!!.className)
            assertEquals(type, opens.getStringExtra(LauncherConstants.ACTION_TYPE))
        }
        val url = "https://news.example/article"
        // Both an explicit READ_ARTICLE and a bare url with no action type must open
        // SearchActivity, with the notification title passed as the search text.
        for (data in listOf(arrayOf(LauncherConstants.ACTION_TYPE to "READ_ARTICLE", "url" to url), arrayOf("url" to url))) {
            val notification = receive(*data)
            val opens = notification.opens()
            assertEquals(SearchActivity::class.java.name, opens.component!!.className)
            assertEquals(url, opens.getStringExtra(LauncherConstants.SPONSER_LINK))
            assertEquals("Rain ahead", opens.getStringExtra(LauncherConstants.SPONSER_SEARCHES))
            assertEquals(listOf("Read article", "Clear"), notification.actions.map { it.title.toString() })
        }
    }

    @Test fun clearRemovesTheNotification() {
        val notification = receive("url" to "https://news.example/article")
        // send() fires the Clear PendingIntent, and idling the main looper lets it run before the
        // count is read.
        notification.actions.single { it.title == "Clear" }.actionIntent.send()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, notifications.size())
    }

    @Test fun aMessageWithoutDataOpensTheMainScreen() {
        val notification = receive()
        assertEquals("Rain ahead", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals(MainAppWeatherActivity::class.java.name, notification.opens().component!!.className)
        // With no data the opened Intent carries no extras at all, and actions is null rather than
        // empty.
        assertNull(notification.opens().extras)
        assertNull(notification.actions)
    }

    @Test fun aDataOnlyMessageStillNotifies() {
        val notification = receive(LauncherConstants.ACTION_TYPE to "news", payload = null)
        // The title extra is null when no notification payload is sent, but the action type is
        // still uppercased into the Intent.
        assertNull(notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("NEWS", notification.opens().getStringExtra(LauncherConstants.ACTION_TYPE))
    }
}

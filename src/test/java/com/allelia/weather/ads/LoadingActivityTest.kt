package com.allelia.weather.ads

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.allelia.weather.radar.AppObject
import com.privivia.weather.home.activities.WeatherWeeklyDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration

/** The interstitial gate: the ad loads and shows behind the loading screen, then the next screen opens with its extras. */
@RunWith(RobolectricTestRunner::class)
class LoadingActivityTest {
    @Test fun interstitialShowsThenTheNextActivityStarts() {
        val app = ApplicationProvider.getApplicationContext<AppObject>()
        val extras = Bundle().apply { putInt("scroll", 7) }
        // This call only records the intent for the gate. The test takes it from
        // nextStartedActivity and builds the activity from it.
        LoadingActivity.startActivity(app, extras, WeatherWeeklyDetailActivity::class.java, false, AdScreen.WeatherWeeklyDetailed)
        val gate = shadowOf(app).nextStartedActivity
        // Clearing the logs here lets the impression check see only what the gate logs.
        ShadowLog.clear()

        val activity = Robolectric.buildActivity(LoadingActivity::class.java, gate).setup().get()
        // the 3 s load limit and the 1 s minimum on screen (counted on the wall clock) pass
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").any { "interstitial_ad_impression" in it.msg })
        // The gate finishes itself once it has started the next screen.
        assertTrue(activity.isFinishing)
        val next: Intent = shadowOf(activity).nextStartedActivity
        assertEquals(WeatherWeeklyDetailActivity::class.java.name, next.component!!.className)
        // The caller's extras reach the next activity unchanged.
        assertEquals(7, next.getIntExtra("scroll", 0))
    }
}

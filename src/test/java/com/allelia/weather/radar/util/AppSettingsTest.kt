/*
 * Checks two things AppSettings keeps: plain values written through one instance are read back by
 * a later one, and a stored RadarModel unlock is accepted while its time is recent and refused
 * once it is three hours old. Every call builds a new AppSettings on the same application context,
 * so the tests pass only if values reach storage rather than staying on the instance.
 */
package com.allelia.weather.radar.util

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.privivia.weather.home.models.RadarModel
import com.privivia.weather.home.utils.DateUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Calendar

/** The settings survive a new AppSettings, and the radar unlock holds for its two hours only. */
@RunWith(RobolectricTestRunner::class)
class AppSettingsTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test fun aValueIsKeptAcrossANewInstance() {
        // Relies on nothing having been stored before this test, so the first-launch flag still
        // holds its default.
        assertTrue(AppSettings(context).appFirstLaunch)
        AppSettings(context).appFirstLaunch = false
        AppSettings(context).setLastNewsUpdateTime(1_718_258_400_000L)

        val again = AppSettings(context)
        assertFalse(again.appFirstLaunch)
        assertEquals(1_718_258_400_000L, again.lastNewsUpdateTime)
    }

    @Test fun theRadarUnlockIsValidForItsWindowOnly() {
        assertEquals(null, AppSettings(context).radarEnableModel)

        unlockAt(hoursAgo = 0)
        assertTrue(radarUnlocked())
        unlockAt(hoursAgo = 1)
        assertTrue(radarUnlocked())
        unlockAt(hoursAgo = 3)
        assertFalse(radarUnlocked())
    }

    private fun unlockAt(hoursAgo: Int) {
        val time = Calendar.getInstance().apply { add(Calendar.HOUR, -hoursAgo) }
        AppSettings(context).radarEnableModel = RadarModel(true, time, "user-1")
    }

    /** The check the radar screens make on the stored unlock. */
    private fun radarUnlocked(): Boolean {
        val model = AppSettings(context).radarEnableModel!!
        // The unlock ends at the calendar DateUtils.getCalendar derives from the stored time; the
        // test expects 0 and 1 hours ago to fall inside it and 3 hours ago outside.
        val end = DateUtils.getCalendar(model.calendarData.time, Calendar.MONTH, 10)
        return model.isEnable && model.userId() == "user-1" && Calendar.getInstance().before(end)
    }
}

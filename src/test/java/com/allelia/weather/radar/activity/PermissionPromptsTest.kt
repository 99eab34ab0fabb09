package com.allelia.weather.radar.activity

import android.Manifest
import android.app.Application
import android.content.SharedPreferences
import android.os.Looper
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import com.allelia.weather.ads.AdIntegrationHelper
import com.allelia.weather.radar.manager.Setup
import com.privivia.weather.home.utils.weather.LocalApi
import com.allelia.weather.radar.util.AppSettings
import java.time.Duration
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowChoreographer

/** The prompts the launcher shows: notifications, exact alarms, notification access, and the rate-us counter. */
@RunWith(RobolectricTestRunner::class)
class PermissionPromptsTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /** The home pages animate without end: frames come only when the clock moves, not at every idle. */
    @Before fun framesWaitForTheClock() {
        // Frames come only when the clock moves, every 16 ms, so settle()'s 200 ms gives about 12
        // frames rather than an endless loop.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        LocalApi.resetState() // no weather or settings an earlier test left in the process
        // the manifest's WorkManager, whose startup provider Robolectric doesn't run (HomeActivity schedules the weather refresh)
        WorkManagerTestInitHelper.initializeTestWorkManager(ApplicationProvider.getApplicationContext())
        Setup.init(null) // HomeActivity sets the launcher's Setup up again, on the AppSettings of now
    }

    /** Runs what is queued on the main looper and a few frames. */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

    /** A later launch: the home pager at once, the launcher page current. */
    private fun startHome(): HomeActivity {
        // Not a first launch, so the onboarding is skipped and the pager is shown at once.
        AppSettings.get().setAppFirstLaunch(false)
        return Robolectric.buildActivity(HomeActivity::class.java).setup().get().also { settle() }
    }

    /** AppSettings is one per process, so what a test writes there outlives the test: wipe it. */
    private val settings get() = AppSettings::class.java.getDeclaredField("_prefs").apply { isAccessible = true }.get(AppSettings.get()) as SharedPreferences

    @After fun clearSettings() {
        // commit() writes at once, so the next test never sees this test's values.
        settings.edit().clear().commit()
        AdIntegrationHelper.interstitialAd().destroy() // the launcher page preloaded it; it is one per process
    }

    /**
     * This is null when the activity requested no permission at all.
     */
    private fun requested(home: HomeActivity) = shadowOf(home).lastRequestedPermission?.requestedPermissions?.toList()

    @Test fun notificationPermissionIsAskedOnTheFirstSwipeToTheWeatherPageOnly() {
        val home = startHome()
        // Page 0 is the weather page, and page 1 is the launcher page that startHome leaves
        // current.
        home.viewPager.currentItem = 0
        settle()
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), requested(home))
        // The first swipe also sets the rate-us counter to 1, and each later visit to page 0 adds
        // one.
        assertEquals(1, home.rateUsShow.value)

        home.viewPager.currentItem = 1
        settle()
        home.viewPager.currentItem = 0
        settle()
        assertEquals(2, home.rateUsShow.value)
        // A second launch in the same process still sees what the first stored in AppSettings.
        val again = startHome()
        again.viewPager.currentItem = 0
        settle()
        // the last request of the new launch is its exact-alarm one: no second notification prompt
        assertEquals(listOf(Manifest.permission.SCHEDULE_EXACT_ALARM), requested(again))
    }

    @Test fun exactAlarmsAreAskedWhenMissingAndNotWhenGranted() {
        val missing = startHome()
        assertEquals(listOf(Manifest.permission.SCHEDULE_EXACT_ALARM), requested(missing))

        // Both the granted permission and AlarmManager's canScheduleExactAlarms answer are set to
        // true.
        shadowOf(app).grantPermissions(Manifest.permission.SCHEDULE_EXACT_ALARM)
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        val granted = startHome()
        assertNull(requested(granted))
        // This drains every started intent and checks that none opens the exact-alarm settings
        // screen.
        assertTrue(generateSequence { shadowOf(granted).nextStartedActivity }.none { it.action == Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM })
    }

    @Test fun notificationAccessDialogShowsWhenAccessIsMissingAndNotWhenGranted() {
        // The value goes into AppSettings' own preferences, the ones clearSettings wipes.
        settings.edit().putBoolean("notification_status", true).commit() // the notification badges setting
        startHome()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(dialog != null && dialog.isShowing)
        dialog.dismiss()
        // The reset lets the check below see only dialogs from the second launch.
        ShadowAlertDialog.reset()

        // Settings.Secure lists enabled listeners as package/class names, and this entry counts as
        // access granted.
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners",
            "${app.packageName}/com.allelia.weather.radar.notifications.NotificationListener")
        startHome()
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
    }
}

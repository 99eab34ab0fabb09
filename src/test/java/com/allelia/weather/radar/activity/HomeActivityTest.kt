package com.allelia.weather.radar.activity

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.allelia.weather.radar.R
import com.allelia.weather.radar.fragment.HomeFragment
import com.allelia.weather.radar.manager.Setup
import com.allelia.weather.radar.util.AppManager
import com.allelia.weather.radar.util.AppSettings
import com.allelia.weather.radar.widget.AppItemView
import com.privivia.weather.home.activities.FlashlightActivity
import com.privivia.weather.home.activities.MapActivity
import com.privivia.weather.home.activities.NewsActivity
import com.privivia.weather.home.utils.weather.LocalApi
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper

/** HomeActivity as the system starts it: the desktop, the dock, starting apps, the clock panel, page 0. */
@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before fun setUp() {
        LocalApi.resetState()
        AppManager::class.java.getDeclaredField("_ref").apply { isAccessible = true }.set(null, null)
        Setup.init(null)
        // The first-run guide pulses for ever; frames then come only when a test lets time pass
        ShadowChoreographer.setPaused(true)
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true)
        install("org.example.notes", "org.example.notes.Main", "Notes")
        install("org.example.clock", "org.example.clock.Main", "Clock")
    }

    @After fun tearDown() {
        HomeFragment._launcher = null
        Setup.init(null)
    }

    @Test(timeout = 60_000) fun firstLaunchSeedsTheDesktopAndDockAndASecondLaunchReadsThemBack() {
        val first = launch()
        // the onboarding steps: weather, widget, notification (skipped)
        for (button in listOf(R.id.btnContinue, R.id.btnContinue, R.id.btnSkip)) {
            first.get().findViewById<View>(button).performClick()
            idle()
        }
        val shortcuts = listOf(NewsActivity::class, MapActivity::class, FlashlightActivity::class, WallpaperActivity::class)
            .map { it.java.name }.sorted()
        waitUntil { desktopLabels().size == 4 && dockLabels().isNotEmpty() }
        assertEquals(shortcuts, savedShortcuts())
        assertEquals(listOf(app.getString(R.string.app_drawer)), dockLabels())
        first.pause().stop().destroy()

        launch()
        waitUntil { desktopLabels().size == 4 && dockLabels().isNotEmpty() }
        assertEquals(shortcuts, savedShortcuts())
        assertEquals(listOf(app.getString(R.string.app_drawer)), dockLabels())
    }

    private fun savedShortcuts() = Setup.dataManager().desktopItems.flatten().map { it.intent.component!!.className }.sorted()

    private fun launch(): ActivityController<HomeActivity> {
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        idle()
        return controller
    }

    /** Lets 50 ms pass on the main looper: its tasks and the frames of that time run. */
    private fun idle() = ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)

    /** Runs the main looper until the condition holds (the desktop and dock are read off the main thread). */
    private fun waitUntil(condition: () -> Boolean) {
        repeat(250) {
            idle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("condition not reached: desktop ${desktopLabels()}, dock ${dockLabels()}, db ${Setup.dataManager().desktopItems.flatten().map { it.intent }}")
    }

    private fun home() = HomeFragment._launcher!!

    private fun desktopLabels(): List<String> = home().desktop.pages.flatMap { page ->
        (0 until page.childCount).mapNotNull { (page.getChildAt(it) as? AppItemView)?.label }
    }

    private fun dockLabels(): List<String> = home().dock.let { dock ->
        (0 until dock.childCount).mapNotNull { (dock.getChildAt(it) as? AppItemView)?.label }
    }

    private fun install(pkg: String, activity: String, label: String) {
        val application = ApplicationInfo().apply { packageName = pkg }
        val pm = shadowOf(app.packageManager)
        pm.installPackage(PackageInfo().apply { packageName = pkg; applicationInfo = application })
        pm.addOrUpdateActivity(ActivityInfo().apply {
            packageName = pkg
            name = activity
            nonLocalizedLabel = label
            exported = true
            applicationInfo = application
        })
        pm.addIntentFilterForActivity(
            ComponentName(pkg, activity),
            IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) }
        )
    }
}

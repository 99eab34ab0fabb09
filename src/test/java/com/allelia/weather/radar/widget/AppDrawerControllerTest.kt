/*
 * Builds an AppDrawerController inside a real activity after two launchable apps are installed and
 * loaded, then checks that the drawer's text views include both labels, that open makes the drawer
 * visible and that close hides it once its delayed work has run. The global Setup must be in place
 * before the apps are loaded, because the loader is reached through it.
 */
package com.allelia.weather.radar.widget

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.allelia.weather.radar.manager.Setup
import com.allelia.weather.radar.util.AppManager
import com.allelia.weather.radar.util.AppSettings
import com.allelia.weather.radar.util.DatabaseHelper
import com.allelia.weather.radar.util.installLaunchableApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import com.allelia.weather.radar.util.texts

/** The app drawer lists the installed launchable apps, opens and closes again. */
@RunWith(RobolectricTestRunner::class)
class AppDrawerControllerTest {

    @Test fun theDrawerListsTheInstalledAppsAndOpensAndCloses() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        installLaunchableApp(activity, "org.example.notes", "org.example.notes.Main", "Notes")
        installLaunchableApp(activity, "org.example.clock", "org.example.clock.Main", "Clock")
        Setup.init(TestSetup(activity))
        Setup.appLoader().getAllApps(activity, true)

        val controller = AppDrawerController(activity)
        activity.setContentView(controller, ViewGroup.LayoutParams(1080, 1920))
        controller.init()
        // Runs the work init posted to the main looper, so the drawer holds its app views before
        // their texts are read.
        ShadowLooper.idleMainLooper()

        val labels = texts(controller.drawer)
        assertTrue(labels.toString(), labels.containsAll(listOf("Clock", "Notes")))

        controller.open(540, 1800)
        assertEquals(View.VISIBLE, controller.drawer.visibility)
        controller.close(540, 1800)
        // close takes effect only after time passes, so the looper clock is moved one second on
        // before the check.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        assertEquals(View.INVISIBLE, controller.drawer.visibility)
    }

    /**
     * Each object is built once, so every getter returns the same instance to all callers.
     */
    private class TestSetup(context: Context) : Setup() {
        private val settings = AppSettings(context)
        private val db = DatabaseHelper(context)
        private val apps = AppManager.getInstance(context)
        override fun getAppSettings() = settings
        override fun getDataManager() = db
        override fun getAppLoader() = apps
    }

}

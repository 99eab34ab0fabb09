/*
 * Checks AppManager against apps that installLaunchableApp registers in Robolectric's package
 * manager. getAllApps lists each launchable app by label, findApp matches an intent by package and
 * class, and delete listeners hear of an app that a later getAllApps no longer finds.
 */
package com.allelia.weather.radar.util

import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.allelia.weather.radar.model.App
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The app list holds the launchable apps the package manager knows and finds one by intent. */
@RunWith(RobolectricTestRunner::class)
class AppManagerTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test fun listsTheInstalledLaunchableAppsAndFindsOneByIntent() {
        installLaunchableApp(context, "org.example.notes", "org.example.notes.Main", "Notes")
        installLaunchableApp(context, "org.example.clock", "org.example.clock.Main", "Clock")

        val manager = AppManager.getInstance(context)
        // The list comes back sorted by label, as the expected order shows, and it includes the
        // launcher's own entry.
        val apps = manager.getAllApps(context, true)

        // the launcher's own HOME/LAUNCHER activity is one of the launchable apps too
        assertEquals(listOf("Clock", "Notes", "Weather Launcher"), apps.map { it.label })
        val found = manager.findApp(Intent().setClassName("org.example.notes", "org.example.notes.Main"))
        assertEquals("Notes", found!!.label)
        assertEquals("org.example.notes", found.packageName)
        // Same package but another class gives no match, so findApp compares the class as well as
        // the package.
        assertNull(manager.findApp(Intent().setClassName("org.example.notes", "org.example.notes.Other")))
    }

    @Test fun deleteListenersHearOfAnUninstalledApp() {
        installLaunchableApp(context, "org.example.notes", "org.example.notes.Main", "Notes")
        installLaunchableApp(context, "org.example.clock", "org.example.clock.Main", "Clock")
        val manager = AppManager.getInstance(context)
        manager.getAllApps(context, true)
        val deleted = mutableListOf<App>()
        // The listener collects each batch of removed apps it is handed and returns true.
        manager.addDeleteListener { apps -> deleted.addAll(apps); true }

        // Deleting the package does not notify anyone by itself; the next getAllApps reload finds
        // the app gone and calls the listeners.
        shadowOf(context.packageManager).deletePackage("org.example.clock")
        manager.getAllApps(context, true)

        assertEquals(listOf("Clock"), deleted.map { it.label })
        // The manager's list now holds only the apps still installed.
        assertEquals(listOf("Notes", "Weather Launcher"), manager.apps.map { it.label })
    }

}

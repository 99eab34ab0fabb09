/*
 * Saves items to the database, builds a Desktop and a Dock on the application context and checks
 * that each item appears as an AppItemView in its cell, that the page indicator follows the
 * desktop, and that tapping an app item starts its activity. setUp installs a launchable app,
 * loads the app list and registers a global Setup over these objects; tearDown clears that Setup
 * and the static HomeFragment._launcher so nothing carries into the next test.
 */
package com.allelia.weather.radar.widget

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.allelia.weather.radar.R
import com.allelia.weather.radar.fragment.HomeFragment
import com.allelia.weather.radar.manager.Setup
import com.allelia.weather.radar.model.Item
import com.allelia.weather.radar.util.AppManager
import com.allelia.weather.radar.util.AppSettings
import com.allelia.weather.radar.util.DatabaseHelper
import com.allelia.weather.radar.util.Definitions
import com.allelia.weather.radar.util.installLaunchableApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The desktop's pages and the dock show the items saved in the database; a tap on an app starts it. */
@RunWith(RobolectricTestRunner::class)
class DesktopDockTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var db: DatabaseHelper

    @Before fun setUp() {
        installLaunchableApp(context, "org.example.notes", "org.example.notes.Main", "Notes")
        val settings = AppSettings(context)
        db = DatabaseHelper(context)
        val apps = AppManager.getInstance(context)
        apps.getAllApps(context, true)
        Setup.init(object : Setup() {
            override fun getAppSettings() = settings
            override fun getDataManager() = db
            override fun getAppLoader() = apps
        })
        // A static field, set before any view is built and cleared in tearDown.
        HomeFragment._launcher = HomeFragment()
    }

    @After fun tearDown() {
        HomeFragment._launcher = null
        Setup.init(null)
    }

    @Test fun desktopPagesShowTheirSavedItemsAndTheIndicatorFollows() {
        val notes = Item().apply {
            type = Item.Type.APP
            label = "Notes"
            intent = Intent(Intent.ACTION_MAIN).setComponent(ComponentName("org.example.notes", "org.example.notes.Main"))
            x = 1
            y = 2
        }
        db.saveItem(notes, 0, Definitions.ItemPosition.Desktop)
        db.saveItem(Item.newActionItem(AppItemView.ACTION_APP_DRAWER).apply { x = 3 }, 1, Definitions.ItemPosition.Desktop)

        val desktop = Desktop(context)
        val indicator = PagerIndicator(context)
        // Attached before initDesktop; the test later expects it to report PAGE_COUNT and to
        // follow currentItem.
        desktop.setPageIndicator(indicator)
        desktop.initDesktop()
        waitUntil { desktop.pages[0].childCount == 1 && desktop.pages[1].childCount == 1 }

        // The desktop has PAGE_COUNT pages even though items sit only on pages 0 and 1.
        assertEquals(Desktop.PAGE_COUNT, desktop.pages.size)
        assertTrue(desktop.pages.size > 1)
        val notesView = desktop.pages[0].getChildAt(0) as AppItemView
        assertEquals("Notes", notesView.label)
        // The item's x and y, 1 and 2, become the cell position in the child's
        // CellContainer.LayoutParams.
        val params = notesView.layoutParams as CellContainer.LayoutParams
        assertEquals(listOf(1, 2), listOf(params._x, params._y))
        // An action item for the app drawer takes its label from the app_drawer string.
        assertEquals(context.getString(R.string.app_drawer), (desktop.pages[1].getChildAt(0) as AppItemView).label)

        assertEquals(Desktop.PAGE_COUNT, indicator.pageCount)
        desktop.currentItem = 2
        assertEquals(2, indicator.currentPosition)
        assertEquals(desktop.pages[2], desktop.currentPage)

        notesView.performClick()
        // The views were built on the application context, so the started activity is read from
        // the application's shadow.
        val started = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        assertEquals(ComponentName("org.example.notes", "org.example.notes.Main"), started.component)
    }

    @Test fun theDockShowsItsSavedItemsInItsGrid() {
        db.saveItem(Item.newActionItem(AppItemView.ACTION_APP_DRAWER).apply { x = 2 }, 0, Definitions.ItemPosition.Dock)

        val dock = Dock(context)
        dock.initDock()
        waitUntil { dock.childCount == 1 }

        // The dock's column count comes from the settings Setup hands out.
        assertEquals(Setup.appSettings().dockColumnCount, dock.columns)
        val params = dock.getChildAt(0).layoutParams as CellContainer.LayoutParams
        assertEquals(2, params._x)
        // The item saved with x = 2 now occupies cell (2, 0).
        assertTrue(!dock.isFree(2, 0, 1, 1))
    }

    // The items are read off the main thread and shown on it
    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            // Idling runs the work already posted to the main thread; the short sleep gives the
            // background read time to post more.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // One more idle after the loop, then the assert fails with "items shown" if five seconds
        // passed without the condition holding.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("items shown", done())
    }

}

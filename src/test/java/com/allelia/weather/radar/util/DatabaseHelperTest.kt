/*
 * Saves items through DatabaseHelper and reads them back: desktopItems returns one list per
 * desktop page, dockItems a separate list, and an app item comes back with the installed app's
 * label, component and icon. The app test first installs a launchable app, loads the app list and
 * registers a Setup that hands out these objects, and the @After step clears that Setup again.
 */
package com.allelia.weather.radar.util

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.allelia.weather.radar.manager.Setup
import com.allelia.weather.radar.model.Item
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Desktop and dock items are saved and come back per page, groups with their members. */
@RunWith(RobolectricTestRunner::class)
class DatabaseHelperTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Setup is global, so the one installed by the app test must not reach later tests.
     */
    @After fun noSetup() = Setup.init(null)

    @Test fun desktopAndDockItemsComeBackPerPage() {
        val db = DatabaseHelper(context)

        db.saveItem(Item.newActionItem(3), 0, Definitions.ItemPosition.Desktop)
        val group = Item().apply {
            type = Item.Type.GROUP
            x = 1
            items = mutableListOf(Item.newActionItem(5), Item.newActionItem(6))
        }
        db.saveItem(group, 0, Definitions.ItemPosition.Desktop)
        val widget = Item().apply { type = Item.Type.WIDGET; widgetValue = 12; spanX = 2; x = 1; y = 2 }
        db.saveItem(widget, 2, Definitions.ItemPosition.Desktop)
        db.saveItem(Item.newActionItem(8).apply { x = 2 }, 0, Definitions.ItemPosition.Dock)

        val pages = db.desktopItems
        // Pages run from 0 to the highest page used, 2 here, so page 1 exists as an empty list.
        assertEquals(3, pages.size)
        // Keying by type works because page 0 holds exactly one action and one group.
        val firstPage = pages[0].associateBy { it.type }
        assertEquals(setOf(Item.Type.ACTION, Item.Type.GROUP), firstPage.keys)
        assertEquals(3, firstPage.getValue(Item.Type.ACTION).actionValue)
        assertEquals(listOf(5, 6), firstPage.getValue(Item.Type.GROUP).items.map { it.actionValue })
        assertEquals(0, pages[1].size)
        val storedWidget = pages[2].single()
        // spanY is never set on the widget and comes back as 1.
        assertEquals(listOf(12, 2, 1, 1, 2), listOf(storedWidget.widgetValue, storedWidget.spanX, storedWidget.spanY, storedWidget.x, storedWidget.y))

        // The dock item is kept apart from the desktop pages, none of which holds action 8.
        val dock = db.dockItems.single()
        assertEquals(8, dock.actionValue)
        assertEquals(2, dock.x)
    }

    @Test fun anAppItemComesBackWithItsIntentAndIconAndIsDeletedWithItsApp() {
        installLaunchableApp(context, "org.example.notes", "org.example.notes.Main", "Notes")
        val db = DatabaseHelper(context)
        val apps = AppManager.getInstance(context).apply { getAllApps(context, true) }
        Setup.init(object : Setup() {
            override fun getAppSettings() = AppSettings(context)
            override fun getDataManager() = db
            override fun getAppLoader() = apps
        })
        // findApp matches on the component, so this looks up the app just installed; the !! fails
        // the test if the loaded list missed it.
        val notes = apps.findApp(Intent().setClassName("org.example.notes", "org.example.notes.Main"))!!

        db.saveItem(Item.newAppItem(notes).apply { x = 3; y = 1 }, 0, Definitions.ItemPosition.Desktop)

        val stored = db.desktopItems.single().single()
        assertEquals(Item.Type.APP, stored.type)
        assertEquals("Notes", stored.label)
        assertEquals(listOf(3, 1), listOf(stored.x, stored.y))
        assertEquals(ComponentName("org.example.notes", "org.example.notes.Main"), stored.intent.component)
        assertNotNull(stored.icon)

        db.deleteItems(notes)
        // Deleting the app's items leaves no pages at all, not even an empty page 0.
        assertTrue(db.desktopItems.isEmpty())
    }

}

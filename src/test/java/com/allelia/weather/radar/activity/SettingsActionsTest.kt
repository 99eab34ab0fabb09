/*
 * Drives the settings screens under Robolectric and checks what each action entry does: the
 * settings and database resets wait for a confirm dialog, a backup writes the database into a
 * picked folder and a restore reads a picked file back, the shortcut removal, the feedback mail
 * and the system settings screens. A test starts from either a real home screen with settings
 * opened from its button (settingsFromHome) or a bare SettingsActivity with Setup pointed at it
 * (settings). open() then picks a screen from the first preference list, and tap() clicks one of
 * that screen's preferences by key. fresh() runs before and after every test so no test sees the
 * process-wide state another left.
 */
package com.allelia.weather.radar.activity

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import com.allelia.weather.radar.R
import com.allelia.weather.radar.activity.homeparts.HpInitSetup
import com.allelia.weather.radar.fragment.HomeFragment
import com.allelia.weather.radar.fragment.SettingsMiscellaneousFragment
import com.allelia.weather.radar.fragment.SettingsSupportFragment
import com.allelia.weather.radar.fragment.supportfragmentscreens.RemoveShortcutsSupportFragment
import com.allelia.weather.radar.fragment.supportfragmentscreens.UninstallAppSupportFragment
import com.allelia.weather.radar.manager.Setup
import com.allelia.weather.radar.model.Item
import com.allelia.weather.radar.util.AppSettings
import com.allelia.weather.radar.util.DatabaseHelper
import com.allelia.weather.radar.util.Definitions
import com.allelia.weather.radar.util.dropAppList
import com.nononsenseapps.filepicker.FilePickerActivity
import com.privivia.weather.home.activities.FlashlightActivity
import com.privivia.weather.home.activities.MapActivity
import com.privivia.weather.home.activities.NewsActivity
import com.privivia.weather.home.utils.LauncherConstants
import com.privivia.weather.home.utils.weather.LocalApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.io.File

/** What the settings screens' entries do: resets, backup and restore, shortcut removal, feedback and the system screens. */
@RunWith(RobolectricTestRunner::class)
class SettingsActionsTest {
    /**
     * The application context, used for preferences, files and intents that need no activity.
     */
    private val app: Context = ApplicationProvider.getApplicationContext()

    // statics a test of the JVM may leave: the cached AppSettings, the launcher's Setup and home, the app list
    // (whose listeners the home screen adds)
    @Before @After fun fresh() {
        LocalApi.resetState()
        // the manifest's WorkManager, whose startup provider Robolectric doesn't run (HomeActivity schedules the weather refresh)
        WorkManagerTestInitHelper.initializeTestWorkManager(ApplicationProvider.getApplicationContext())
        dropAppList()
        // settingsFromHome reads _launcher after building the home, so a fragment left by an
        // earlier test must not still be there.
        HomeFragment._launcher = null
        // Cleared so the reset test reads the database its own home screen sets, not one from an
        // earlier test.
        HomeFragment._db = null
        // Drops the Setup that settings() or HomeActivity installed; each test installs the one it
        // needs.
        Setup.init(null)
    }

    /** The home screen (a later launch) and the settings it starts from its settings button. */
    private fun settingsFromHome(): SettingsActivity {
        // A later launch, so HomeActivity shows the home pager with its settings button at once
        // instead of the onboarding steps.
        AppSettings.get().appFirstLaunch = false
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        // Runs the work HomeActivity posted, after which HomeFragment has set its static
        // _launcher.
        shadowOf(Looper.getMainLooper()).idle()
        val home = HomeFragment._launcher!!
        home.requireView().findViewById<View>(R.id.btnSettings).performClick()
        // The home may start other activities first, so the started-activity queue is drained
        // until SettingsActivity comes up; first() throws if it never does.
        val started = generateSequence { shadowOf(home.requireActivity()).nextStartedActivity }
            .first { it.component?.className == SettingsActivity::class.java.name }
        // Building SettingsActivity from the captured intent runs it as the button launched it,
        // extras included.
        return Robolectric.buildActivity(SettingsActivity::class.java, started).setup().get()
    }

    /**
     * A bare SettingsActivity with no home screen behind it, for tests that do not need one.
     */
    private fun settings(): SettingsActivity {
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        // as HomeFragment does before the settings can be opened
        Setup.init(HpInitSetup(activity))
        return activity
    }

    /** Opens a screen from the first list as a tap on its entry does. */
    private fun SettingsActivity.open(screen: Class<*>): PreferenceFragmentCompat {
        val fm = supportFragmentManager
        val list = fm.findFragmentById(android.R.id.content) as PreferenceFragmentCompat
        // Walks the top-level preference screen and takes the entry whose fragment attribute names
        // the wanted class; first() throws when no entry does.
        val entry = (0 until list.preferenceScreen.preferenceCount).map { list.preferenceScreen.getPreference(it) }
            .first { it.fragment == screen.name }
        // performClick goes through the preference's own click handling, so the activity's switch
        // to the screen runs as on a real tap.
        entry.performClick()
        // The fragment switch is committed asynchronously; executing it now makes the next lookup
        // return the new screen, not the list.
        fm.executePendingTransactions()
        return fm.findFragmentById(android.R.id.content) as PreferenceFragmentCompat
    }

    private fun PreferenceFragmentCompat.tap(key: Int) {
        // Finds the preference by its string-resource key, and !! fails the test if this screen
        // lacks it; idling next runs what the click posted, such as a dialog or a started
        // activity.
        findPreference<Preference>(getString(key))!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Confirms the dialog; its tasks run one by one until [done] (idle() would not end: under Robolectric
     * the layout passes of a home recreated for a first launch never let it). */
    private fun confirm(done: () -> Boolean) {
        // Takes the dialog the last tap opened; the assertion checks that a prompt is really up
        // before confirming it.
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(dialog.isShowing)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Runs at most 200 single tasks and stops running them once done() is true; the caller
        // asserts afterwards, so an outcome that never comes shows as a failed assertion rather
        // than a hang.
        for (i in 0 until 200) if (!done()) shadowOf(Looper.getMainLooper()).runOneTask()
    }

    @Test fun resetSettingsAndResetDatabaseAskFirstThenClear() {
        val settings = settingsFromHome()
        // Non-default values written straight into the default preferences, so the reset has
        // something to undo: dock off and icon size 60.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("dock_enable", false).putInt("icon_size", 60).commit()
        // The database the home screen set up in settingsFromHome.
        val db = HomeFragment._db
        // One desktop item, so the database reset has something to clear.
        db.saveItem(Item.newActionItem(3), 0, Definitions.ItemPosition.Desktop)
        val advanced = settings.open(SettingsMiscellaneousFragment::class.java)

        advanced.tap(R.string.pref_key__reset_settings)
        // Right after the tap nothing has changed yet: the reset waits for the dialog.
        assertFalse("asks first", AppSettings.get().dockEnable)
        confirm { AppSettings.get().dockEnable }
        assertTrue(AppSettings.get().dockEnable)
        // The reset brings the icon size back from 60 to 52.
        assertEquals(52, AppSettings.get().iconSize)

        advanced.tap(R.string.pref_key__reset_database)
        assertFalse("asks first", db.desktopItems.isEmpty())
        confirm { db.desktopItems.isEmpty() }
        assertTrue(db.desktopItems.isEmpty())
        // The database reset also sets appFirstLaunch back to true.
        assertTrue(AppSettings.get().appFirstLaunch)
    }

    @Test fun aBackupWritesTheDatabaseToTheChosenFolderAndARestoreBringsItsItemsBack() {
        val settings = settings()
        // Granted up front so the backup already holds the storage permission.
        shadowOf(settings.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // as the home screen does when it is up
        HomeFragment._db = Setup.dataManager()
        val db = HomeFragment._db
        // Action value 3 marks the item that the restore must bring back.
        db.saveItem(Item.newActionItem(3), 0, Definitions.ItemPosition.Desktop)
        val advanced = settings.open(SettingsMiscellaneousFragment::class.java)
        // The folder the picker's result will name, inside the app's files directory.
        val folder = File(app.filesDir, "backups").apply { mkdirs() }

        advanced.tap(R.string.pref_key__backup)
        // The backup starts the file picker for a result; receiveResult feeds the chosen folder
        // back as the picker would.
        val pickFolder = shadowOf(settings).nextStartedActivityForResult
        assertEquals(FilePickerActivity::class.java.name, pickFolder.intent.component!!.className)
        // Checks the picker's mode extra that the backup passes; the restore passes a different
        // value.
        assertEquals(1, pickFolder.intent.getIntExtra("nononsense.intent.MODE", -1))
        shadowOf(settings).receiveResult(pickFolder.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(folder)))
        // The backup is expected under the database's own file name in the chosen folder, and a
        // non-zero length shows it was written.
        val backup = File(folder, db.databaseName)
        assertTrue(backup.length() > 0)

        // Calling onUpgrade with the same old and new version empties the desktop items, as the
        // next assertion checks, so the restore has something to bring back.
        db.onUpgrade(db.writableDatabase, 1, 1)
        assertTrue(db.desktopItems.isEmpty())

        advanced.tap(R.string.pref_key__restore)
        val pickFile = shadowOf(settings).nextStartedActivityForResult
        assertEquals(0, pickFile.intent.getIntExtra("nononsense.intent.MODE", -1))
        // Hands back the backup file as the picked file.
        shadowOf(settings).receiveResult(pickFile.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(backup)))
        // After a restore the settings activity finishes itself.
        assertTrue(settings.isFinishing)
        // A new DatabaseHelper reads the restored file from disk instead of going through the
        // helper already open, and it is closed once read.
        val restored = DatabaseHelper(app).run { desktopItems.also { close() } }
        // desktopItems is nested, so flatten() gives one list; only the marked item must be in it.
        assertEquals(listOf(3), restored.flatten().map { it.actionValue })
    }

    @Test fun theRemoveShortcutsPageRemovesTheBuiltInShortcuts() {
        val settings = settings()
        // The database from Setup, which the remove-shortcuts action works on.
        val db = Setup.dataManager()
        // the shortcuts a first launch puts on the desktop, next to an item of the user's
        listOf(NewsActivity::class.java, MapActivity::class.java, FlashlightActivity::class.java).forEachIndexed { i, screen ->
            val shortcut = Setup.appLoader().getDesktopShortcut(app, Intent(app, screen))
            // Each shortcut gets its own x so the three do not share a cell; all go on page 0 of
            // the desktop.
            db.saveItem(Item.newAppItem(shortcut).apply { x = i }, 0, Definitions.ItemPosition.Desktop)
        }
        // The user's own item is set at y = 2, apart from the shortcuts, for which only x was set.
        db.saveItem(Item.newActionItem(3).apply { y = 2 }, 0, Definitions.ItemPosition.Desktop)

        settings.open(RemoveShortcutsSupportFragment::class.java).tap(R.string.pref_key__remove_shortcuts)

        // Only the action item is left: each of the three shortcut items is gone.
        assertEquals(listOf(Item.Type.ACTION), db.desktopItems.flatten().map { it.type })
        assertTrue(AppSettings.get().removeShortcuts)
        // The removal also sets appRestartRequired.
        assertTrue(AppSettings.get().appRestartRequired)
    }

    @Test fun feedbackStartsAMailToTheSupportAddress() {
        val settings = settings()
        settings.open(SettingsSupportFragment::class.java).tap(R.string.open_feedback)

        val mail = shadowOf(settings).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, mail.action)
        // The mail goes to a mailto URI built from LauncherConstants.NOVO_SUPPORT_EMAIL, and its
        // subject is the feedback string resource.
        assertEquals(Uri.parse("mailto:" + LauncherConstants.NOVO_SUPPORT_EMAIL), mail.data)
        assertEquals(settings.getString(R.string.weather_launcher_feedback), mail.getStringExtra(Intent.EXTRA_SUBJECT))
    }

    @Test fun theAppSettingsAndDefaultAppsEntriesOpenTheirSystemScreens() {
        val settings = settings()
        val page = settings.open(UninstallAppSupportFragment::class.java)

        page.tap(R.string.pref_key__open_app_setting)
        val details = shadowOf(settings).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.action)
        // The details screen is for this app's own package, given with the package: scheme.
        assertEquals("package:" + settings.packageName, details.dataString)
        page.tap(R.string.pref_key__open_default_apps_setting)
        // The default-apps entry opens the system screen by action alone, with no data.
        assertEquals(Settings.ACTION_MANAGE_DEFAULT_APPS_SETTINGS, shadowOf(settings).nextStartedActivity.action)
    }
}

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
import com.allelia.weather.radar.R
import com.allelia.weather.radar.fragment.HomeFragment
import com.allelia.weather.radar.fragment.SettingsMiscellaneousFragment
import com.allelia.weather.radar.fragment.SettingsSupportFragment
import com.allelia.weather.radar.fragment.supportfragmentscreens.RemoveShortcutsSupportFragment
import com.allelia.weather.radar.fragment.supportfragmentscreens.UninstallAppSupportFragment
import com.allelia.weather.radar.manager.Setup
import com.allelia.weather.radar.model.Item
import com.allelia.weather.radar.util.AppSettings
import com.allelia.weather.radar.util.Definitions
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
    private val app: Context = ApplicationProvider.getApplicationContext()

    @Before fun freshSettings() = LocalApi.resetState()

    @After fun noLauncher() {
        HomeFragment._launcher = null
        HomeFragment._db = null
        Setup.init(null)
    }

    /** The home screen (a later launch) and the settings it starts from its settings button. */
    private fun settingsFromHome(): SettingsActivity {
        AppSettings.get().appFirstLaunch = false
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val home = HomeFragment._launcher!!
        home.requireView().findViewById<View>(R.id.btnSettings).performClick()
        val started = shadowOf(home.requireActivity()).nextStartedActivity
        return Robolectric.buildActivity(SettingsActivity::class.java, started).setup().get()
    }

    private fun settings(): SettingsActivity {
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        Setup.init(com.allelia.weather.radar.activity.homeparts.HpInitSetup(activity))
        return activity
    }

    /** Opens a screen from the first list as a tap on its entry does. */
    private fun SettingsActivity.open(screen: Class<*>): PreferenceFragmentCompat {
        val fm = supportFragmentManager
        val list = fm.findFragmentById(android.R.id.content) as PreferenceFragmentCompat
        val entry = (0 until list.preferenceScreen.preferenceCount).map { list.preferenceScreen.getPreference(it) }
            .first { it.fragment == screen.name }
        entry.performClick()
        fm.executePendingTransactions()
        return fm.findFragmentById(android.R.id.content) as PreferenceFragmentCompat
    }

    private fun PreferenceFragmentCompat.tap(key: Int) {
        findPreference<Preference>(getString(key))!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Confirms the dialog; its tasks run one by one until [done] (idle() would not end: a home recreated
     * for a first launch animates its guide without end). */
    private fun confirm(done: () -> Boolean) {
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(dialog.isShowing)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        for (i in 0 until 200) if (!done()) shadowOf(Looper.getMainLooper()).runOneTask()
    }

    @Test fun resetSettingsAndResetDatabaseAskFirstThenClear() {
        val settings = settingsFromHome()
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("dock_enable", false).putInt("icon_size", 60).commit()
        val db = HomeFragment._db
        db.saveItem(Item.newActionItem(3), 0, Definitions.ItemPosition.Desktop)
        val advanced = settings.open(SettingsMiscellaneousFragment::class.java)

        advanced.tap(R.string.pref_key__reset_settings)
        assertFalse("asks first", AppSettings.get().dockEnable)
        confirm { AppSettings.get().dockEnable }
        assertTrue(AppSettings.get().dockEnable)
        assertEquals(52, AppSettings.get().iconSize)

        advanced.tap(R.string.pref_key__reset_database)
        assertFalse("asks first", db.desktopItems.isEmpty())
        confirm { db.desktopItems.isEmpty() }
        assertTrue(db.desktopItems.isEmpty())
        assertTrue(AppSettings.get().appFirstLaunch)
    }
}

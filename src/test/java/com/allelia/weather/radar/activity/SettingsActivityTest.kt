/*
 * Checks that the first settings list has eight entries, and that clicking each one replaces the
 * list with the screen its fragment attribute names, a screen with at least one preference. The
 * loop goes back to the list after each screen, so every entry is clicked from the same starting
 * list.
 */
package com.allelia.weather.radar.activity

import android.os.Looper
import androidx.preference.PreferenceFragmentCompat
import com.allelia.weather.radar.activity.homeparts.HpInitSetup
import com.allelia.weather.radar.manager.Setup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Each settings screen opens from the first list and shows its preferences. */
@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {

    @Test fun eachSettingsScreenOpensAndShowsItsPreferences() {
        val controller = Robolectric.buildActivity(SettingsActivity::class.java).setup()
        val activity = controller.get()
        // As HomeFragment does before the settings can be opened
        Setup.init(HpInitSetup(activity))
        val fm = activity.supportFragmentManager
        val list = fm.findFragmentById(android.R.id.content) as PreferenceFragmentCompat
        val count = list.preferenceScreen.preferenceCount
        assertEquals(8, count)

        for (i in 0 until count) {
            val entry = list.preferenceScreen.getPreference(i)
            // onPreferenceTreeClick returns true when the click was handled, here by switching to
            // the entry's screen.
            assertTrue(list.onPreferenceTreeClick(entry))
            fm.executePendingTransactions()
            shadowOf(Looper.getMainLooper()).idle()
            val screen = fm.findFragmentById(android.R.id.content) as PreferenceFragmentCompat
            assertEquals(entry.fragment, screen.javaClass.name)
            assertTrue(entry.fragment, screen.preferenceScreen.preferenceCount > 0)
            // Popping back at once brings the first list back, so the next index reads the same
            // entries.
            fm.popBackStackImmediate()
        }
    }
}

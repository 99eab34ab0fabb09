/*
 * Builds a MinibarView on a live activity with an adapter over LauncherAction's display items,
 * wires taps to LauncherAction.RunAction, and checks that tapping the first row, launcher
 * settings, starts SettingsActivity.
 */
package com.allelia.weather.radar.widget

import android.app.Activity
import android.widget.TextView
import com.allelia.weather.radar.R
import com.allelia.weather.radar.util.LauncherAction
import com.allelia.weather.radar.viewutil.MinibarAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A tap on a minibar row runs its action: launcher settings opens SettingsActivity. */
@RunWith(RobolectricTestRunner::class)
class MinibarViewTest {

    @Test fun tappingTheLauncherSettingsRowOpensSettings() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // A copy, so the listener's position lookups index the same list the adapter shows.
        val arrangement = ArrayList(LauncherAction.actionDisplayItems)
        val minibar = MinibarView(activity)
        minibar.adapter = MinibarAdapter(activity, arrangement)
        // As HomeFragment.initMinibar wires it
        minibar.setOnItemClickListener { _, _, position, _ ->
            LauncherAction.RunAction(arrangement[position], activity)
        }

        val row = minibar.adapter.getView(0, null, minibar) as TextView
        assertEquals(activity.getString(R.string.settings_and_widgets), row.text.toString())
        // Sends a click on position 0 through the AdapterView, which reaches the listener set
        // above.
        minibar.performItemClick(row, 0, 0)

        // The activity the action started is read back from the activity's shadow.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals("com.allelia.weather.radar.activity.SettingsActivity", started.component!!.className)
    }
}

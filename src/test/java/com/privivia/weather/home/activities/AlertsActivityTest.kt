/*
 * Starts AlertsActivity under Robolectric with the Compose test rule. The first test opens it
 * directly and checks the alert list built from the local API server and the details a tap opens.
 * The second reaches it through AlertsActivity.startActivity from a plain activity and checks
 * where back leads.
 */
package com.privivia.weather.home.activities

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.privivia.weather.home.utils.weather.LocalApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** AlertsActivity as it starts: the local server's alerts grouped under their state, and a tap on one opens its details. */
@RunWith(RobolectricTestRunner::class)
class AlertsActivityTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test fun theServersAlertsShowUnderTheirStateAndATapOpensTheDetails() {
        // Read only for its effect: it sets up the local API server before the activity makes its
        // first call.
        LocalApi.port
        Robolectric.buildActivity(AlertsActivity::class.java).setup()
        // The alerts arrive asynchronously, so the test waits up to ten seconds for the first
        // state heading.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Florida").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Minnesota").assertExists()
        compose.onNodeWithText("Winter Storm Warning").assertExists()
        compose.onNodeWithText("Rip Current Statement").performClick()
        compose.onNodeWithText("Rip Current Statement - Likely").assertExists()
        compose.onNodeWithText("Rip Current Statement in effect.", substring = true).assertExists()
    }

    @Test fun backOnTheListOpenedFromPageZeroReopensTheMainWeatherScreen() {
        LocalApi.port
        val page = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        AlertsActivity.startActivity(page, fromMinusOne = true, showInterstitial = false)
        // Built from the intent that startActivity sent, so the fromMinusOne extra reaches the
        // activity.
        val alerts = Robolectric.buildActivity(AlertsActivity::class.java, shadowOf(page).nextStartedActivity).setup().get()
        compose.waitForIdle()
        // Back must both finish the list and start the main weather screen.
        alerts.onBackPressedDispatcher.onBackPressed()
        assertTrue(alerts.isFinishing)
        assertEquals(MainAppWeatherActivity::class.java.name, shadowOf(alerts).nextStartedActivity.component!!.className)
    }
}

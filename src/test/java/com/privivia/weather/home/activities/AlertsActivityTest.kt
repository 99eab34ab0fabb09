package com.privivia.weather.home.activities

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.privivia.weather.home.utils.weather.LocalApi
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** AlertsActivity as it starts: the local server's alerts grouped under their state, and a tap on one opens its details. */
@RunWith(RobolectricTestRunner::class)
class AlertsActivityTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test fun theServersAlertsShowUnderTheirStateAndATapOpensTheDetails() {
        // Reading the port starts the local server and points the calls at it before the activity
        // makes its first one.
        LocalApi.port
        Robolectric.buildActivity(AlertsActivity::class.java).setup()
        // The alerts arrive off the main thread, so the test waits up to ten seconds for a state
        // heading.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Florida").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Minnesota").assertExists()
        compose.onNodeWithText("Winter Storm Warning").assertExists()
        // The tap opens the details, whose title adds " - Likely" to the event name.
        compose.onNodeWithText("Rip Current Statement").performClick()
        compose.onNodeWithText("Rip Current Statement - Likely").assertExists()
        compose.onNodeWithText("Rip Current Statement in effect.", substring = true).assertExists()
    }
}

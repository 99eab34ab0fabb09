package com.privivia.weather.home.screens

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.privivia.weather.home.activities.ui.theme.ComposeTheme
import com.privivia.weather.home.models.alerts.AlertProperties
import com.privivia.weather.home.models.alerts.Feature
import com.privivia.weather.home.screens.alerts.AlertDetails
import com.privivia.weather.home.screens.alerts.WeatherAlerts
import com.privivia.weather.home.utils.UiText
import com.privivia.weather.home.viewmodels.AlertsViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.TimeZone

/** The alerts list shows each state's name over its alerts and opens the one tapped; the details show the alert and its effective-to-expiry bar. */
@RunWith(RobolectricTestRunner::class)
class AlertsScreensTest {
    @get:Rule val rule = createComposeRule()

    private val zone = TimeZone.getDefault()
    @Before fun utc() = TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
    @After fun restore() = TimeZone.setDefault(zone)

    private fun alert(sender: String, event: String) = Feature(
        AlertProperties(
            senderName = sender, event = event, certainty = "Likely",
            effective = "2024-07-31T05:55:00-05:00", expires = "2024-08-01T23:08:00-05:00",
            description = "Heavy rain is expected."
        )
    )

    @Test fun theListShowsEachStateOverItsAlertsAndATapOpensThatAlert() {
        val flood = alert("NWS Boston MA", "Flood Warning")
        val heat = alert("NWS Norman OK", "Heat Advisory")
        var opened: Feature? = null
        rule.setContent {
            ComposeTheme {
                WeatherAlerts(
                    AlertsViewModel.AlertsState(loading = false, alertsMap = sortedMapOf("MA" to listOf(flood), "OK" to listOf(heat))),
                    { opened = it },
                    {}
                )
            }
        }
        rule.onNodeWithText("Massachusetts").assertExists()
        rule.onNodeWithText("Oklahoma").assertExists()
        rule.onNodeWithText("NWS Boston MA").assertExists()
        rule.onNodeWithText("Heat Advisory").performClick()
        assertEquals(heat, opened)
    }

    @Test fun aFailedAnswerShowsItsMessage() {
        rule.setContent {
            ComposeTheme {
                WeatherAlerts(AlertsViewModel.AlertsState(loading = false, error = UiText.DynamicString("No alerts service")), {}, {})
            }
        }
        rule.onNodeWithText("No alerts service").assertExists()
    }

    @Test fun theDetailsShowTheAlertAndItsEffectiveToExpiryDates() {
        rule.setContent { ComposeTheme { AlertDetails(alert("NWS Boston MA", "Flood Warning")) {} } }
        rule.onNodeWithText("NWS Boston MA").assertExists()
        rule.onNodeWithText("Flood Warning - Likely").assertExists()
        rule.onNodeWithText("Heavy rain is expected.", substring = true).assertExists()
        rule.onNodeWithText("Jul 31").assertExists()
        rule.onNodeWithText("Aug 2").assertExists()
    }
}

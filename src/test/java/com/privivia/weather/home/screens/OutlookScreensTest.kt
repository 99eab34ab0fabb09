package com.privivia.weather.home.screens

import android.content.Context
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.privivia.weather.home.WeatherOutlookNavigation
import com.privivia.weather.home.activities.ui.theme.ComposeTheme
import com.privivia.weather.home.models.WeatherData
import com.privivia.weather.home.models.aeris.MoonItem
import com.allelia.weather.radar.R
import com.google.gson.Gson
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Locale
import java.util.TimeZone

/** The outlook opens on the screen it is asked for and its header drop-down moves to another one. */
@RunWith(RobolectricTestRunner::class)
class OutlookScreensTest {
    @get:Rule val rule = createComposeRule()
    private val context = ApplicationProvider.getApplicationContext<Context>()

    private val zone = TimeZone.getDefault()
    private val locale = Locale.getDefault()
    @Before fun utc() { TimeZone.setDefault(TimeZone.getTimeZone("UTC")); Locale.setDefault(Locale.US) }
    @After fun restore() { TimeZone.setDefault(zone); Locale.setDefault(locale) }

    private val morning = 1_718_265_600L // 2024-06-13 08:00:00 UTC
    private fun hour(i: Int) = WeatherData(
        morning + i * 3600L, "", 64, 50f, 10f, 68f, 20f, "NE", 9, 14f, 45f, 29.92f, 8.5f, 7, "0.1"
    )
    private val hourly = (0 until 16).map { hour(it) } // 08:00 to 23:00
    private val daily = listOf(hour(0))
    private val moon = Gson().fromJson(
        """{"rise":1718258400,"set":1718301600,"phase":{"name":"waxing gibbous","age":12,"illum":87}}""",
        MoonItem::class.java
    )

    private fun outlook(start: String) = rule.setContent {
        ComposeTheme { WeatherOutlookNavigation(start, "Boston", daily, hourly, null, moon, null) {} }
    }

    @Test fun theOutlookOpensOnTheRequestedScreen() {
        outlook("moon")
        rule.onNodeWithText("12.0 Days").assertExists()
        rule.onNodeWithText("87.0 %").assertExists()
    }

    @Test fun theDropDownMovesToTheChosenScreen() {
        outlook("moon")
        rule.onNodeWithText(context.getString(R.string.moon)).performClick()
        rule.onNodeWithText(context.getString(R.string.uv)).performClick()
        rule.onNodeWithText(context.getString(R.string.uv_index_scale)).assertExists()
        rule.onNodeWithText(context.getString(R.string.integer, 7)).assertExists()
    }

}

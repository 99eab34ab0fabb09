package com.privivia.weather.home.screens

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import com.privivia.weather.home.WeatherOutlookNavigation
import com.privivia.weather.home.activities.ui.theme.ComposeTheme
import com.privivia.weather.home.enums.AQIType
import com.privivia.weather.home.enums.PollutantItem
import com.privivia.weather.home.enums.PollutionType
import com.privivia.weather.home.models.WeatherData
import com.privivia.weather.home.models.aeris.MoonItem
import com.privivia.weather.home.models.aeris.SunItem
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.ParameterizedRobolectricTestRunner
import java.util.Locale
import java.util.TimeZone

/** Each of the nine outlook screens shows the given data of its own subject. */
@RunWith(ParameterizedRobolectricTestRunner::class)
class EachOutlookScreenTest(private val route: String, private val shown: List<String>) {
    companion object {
        @JvmStatic
        @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
        fun screens() = listOf(
            arrayOf("uv", listOf("UV Index", "7", "UV index scale")),
            arrayOf("humidity", listOf("Humidity", "64%", "Dew point: 50.0°", "Absolute humidity: 11.1 g/m³")),
            arrayOf("wind", listOf("Wind", "9 mph NE", "Gust up to 13 mph")),
            arrayOf("air_quality", listOf("Air Quality", "42", "Good")),
            arrayOf("visibility", listOf("Visibility", "8.5 mi", "Perfectly Clear")),
            arrayOf("pressure", listOf("Pressure", "29.92", "Average pressure: 29.9 inHg")),
            arrayOf("precipitation", listOf("Precipitation", "Hourly precipitation probability")),
            arrayOf("sun", listOf("Sun", "05:07 AM", "08:24 PM")),
            arrayOf("moon", listOf("Moon", "Waxing gibbous", "12.0 Days", "87.0 %")),
        )
    }

    @get:Rule val rule = createComposeRule()
    private val zone = TimeZone.getDefault()
    private val locale = Locale.getDefault()
    @Before fun utc() { TimeZone.setDefault(TimeZone.getTimeZone("UTC")); Locale.setDefault(Locale.US) }
    @After fun restore() { TimeZone.setDefault(zone); Locale.setDefault(locale) }

    private val morning = 1_718_265_600L // 2024-06-13 08:00:00 UTC
    private fun hour(i: Int) = WeatherData(
        morning + i * 3600L, "", 64, 50f, 10f, 68f, 20f, "NE", 9, 14f, 45f, 29.92f, 8.5f, 7, "0.1"
    )
    private val gson = Gson()
    private val sun = gson.fromJson("""{"rise":1718255220,"riseISO":"2024-06-13T05:07:00+00:00","set":1718310240,"setISO":"2024-06-13T20:24:00+00:00"}""", SunItem::class.java)
    private val moon = gson.fromJson(
        """{"rise":1718258400,"set":1718301600,"phase":{"name":"waxing gibbous","age":12,"illum":87}}""",
        MoonItem::class.java
    )
    private fun pollutant(type: PollutionType, aqi: Int) = PollutantItem(type, type.value, 10f, 20f, aqi, "good")
    private val aqi = AQIType(42, "good", pollutant(PollutionType.Ozone, 42), pollutant(PollutionType.PM10, 20),
        pollutant(PollutionType.PM25, 30), pollutant(PollutionType.NitrogenDioxide, 10))

    @Test fun theScreenShowsItsSubject() {
        rule.setContent {
            ComposeTheme {
                WeatherOutlookNavigation(route, "Boston", listOf(hour(0)), (0 until 16).map { hour(it) }, sun, moon, aqi) {}
            }
        }
        for (text in shown) {
            assertTrue(text, rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty())
        }
    }
}

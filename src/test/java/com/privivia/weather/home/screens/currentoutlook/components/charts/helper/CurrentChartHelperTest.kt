package com.privivia.weather.home.screens.currentoutlook.components.charts.helper

import com.privivia.weather.home.models.WeatherData
import com.patrykandpatrick.vico.core.entry.FloatEntry
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import java.util.TimeZone

/** The outlook charts' x labels, today's cut of the hourly list and the UV bands of the column chart. */
class CurrentChartHelperTest {
    companion object {
        private val zone = TimeZone.getDefault()
        @BeforeClass @JvmStatic fun utc() = TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        @AfterClass @JvmStatic fun restore() = TimeZone.setDefault(zone)
    }

    private val midnight = 1_718_236_800L // 2024-06-13 00:00:00 UTC

    private fun point(timestamp: Long) = WeatherData(
        timestamp, "", 50, 50f, 10f, 68f, 20f, "N", 5, 8f, 0f, 29.9f, 10f, 3, "0"
    )

    @Test fun hoursAreLabelledOnATwelveHourClock() {
        assertEquals("12AM", convertHoursToAMPM(0))
        assertEquals("1PM", convertHoursToAMPM(13))
        assertEquals("11PM", convertHoursToAMPM(23))
        assertEquals("1AM", convertHoursToAMPM(25))
        assertEquals("1PM", convertHoursToAMPM(13.9f))
    }

    @Test fun todaysPointsEndWithTheElevenPmPoint() {
        val hourly = (20L..26L).map { point(midnight + it * 3600) } // 20:00 today to 02:00 tomorrow
        val today = getDataPointsForToday(hourly)
        assertEquals(listOf(20L, 21L, 22L, 23L).map { midnight + it * 3600 }, today.map { it.timestamp })
    }

    @Test fun aListWithoutAnElevenPmPointIsKeptWhole() {
        val hourly = (8L..12L).map { point(midnight + it * 3600) }
        assertEquals(hourly, getDataPointsForToday(hourly))
    }

    @Test fun eachUvValueFallsInOneBandAndTheOtherBandsHoldZeroAtItsHour() {
        // low, moderate, high, very high, extreme: whole values, then values between two bands' bounds
        for (values in listOf(listOf(1f, 4f, 6f, 9f, 11f), listOf(1.5f, 2.5f, 5.5f, 7.5f, 10.5f))) {
            val model = getEntryModelForUvChart(values.mapIndexed { hour, uv -> FloatEntry(hour.toFloat(), uv) })
            assertEquals(5, model.entries.size)
            model.entries.forEachIndexed { band, series ->
                assertEquals(values.indices.map { it.toFloat() }, series.map { it.x })
                assertEquals(values.indices.map { if (it == band) values[it] else 0f }, series.map { it.y })
            }
        }
    }
}

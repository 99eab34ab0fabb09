package com.privivia.weather.home.utils

import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import java.util.Locale
import java.util.TimeZone

/** The sun screen's times: epoch seconds shown as "hh:mm a", first and last light ten minutes around. */
class SunUtilsTest {
    companion object {
        private val zone = TimeZone.getDefault()
        private val locale = Locale.getDefault()
        @BeforeClass @JvmStatic fun utc() { TimeZone.setDefault(TimeZone.getTimeZone("UTC")); Locale.setDefault(Locale.US) }
        @AfterClass @JvmStatic fun restore() { TimeZone.setDefault(zone); Locale.setDefault(locale) }
    }

    private val sunrise = 1_718_258_400L // 2024-06-13 06:00:00 UTC

    @Test fun epochSecondsAreShownAsTwelveHourTime() {
        assertEquals("06:00 AM", SunUtils.getAMPM(sunrise))
        assertEquals("06:30 PM", SunUtils.getAMPM(sunrise + 12 * 3600 + 1800))
    }

    @Test fun firstAndLastLightAreTenMinutesAroundTheTime() {
        assertEquals("05:50 AM", SunUtils.getFirstLight(sunrise))
        assertEquals("06:10 AM", SunUtils.getLastLight(sunrise))
    }

    @Test fun monthNameComesFromTheIsoDateAndUnknownGivesEmpty() {
        assertEquals("June", SunUtils.getMonth("2024-06-13T06:00:00-05:00"))
        assertEquals("", SunUtils.getMonth("2024-13-13T06:00:00-05:00"))
    }
}

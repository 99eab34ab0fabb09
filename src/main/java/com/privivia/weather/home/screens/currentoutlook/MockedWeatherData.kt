package com.privivia.weather.home.screens.currentoutlook

import com.privivia.weather.home.models.WeatherData

/**
 * Forecast lists for previews, shaped like the lists the outlook screens get from the activity.
 */
class MockedWeatherData(
    val dailyForecast: List<WeatherData>,
    val hourlyForecast: List<WeatherData>
)

// Timestamps are epoch seconds, as the screens expect; the daily points are a day apart and the
// hourly ones an hour apart.
private fun mockedPoint(timestamp: Long, precip: String) = WeatherData(
    timestamp = timestamp,
    dateTimeISO = "",
    humidity = 60,
    dewpointF = 50f,
    dewpointC = 10f,
    avgTempF = 68f,
    avgTempC = 20f,
    windDir = "NE",
    windSpeedMPH = 10,
    windGustMPH = 15f,
    windDirDEG = 45f,
    pressureIN = 29.9f,
    visibilityMI = 10f,
    uvi = 5,
    precip = precip
)

/**
 * Gives a week of daily points and a day of hourly points, starting at the current time.
 */
fun getMockedWeatherData(): MockedWeatherData {
    /**
     * Milliseconds are divided by 1000 to get epoch seconds, for example 1700000000000 becomes
     * 1700000000.
     */
    val start = System.currentTimeMillis() / 1000
    return MockedWeatherData(
        dailyForecast = (0 until 7).map { mockedPoint(start + it * 86_400L, "${it * 10}") },
        hourlyForecast = (0 until 24).map { mockedPoint(start + it * 3_600L, "${it % 5}") }
    )
}

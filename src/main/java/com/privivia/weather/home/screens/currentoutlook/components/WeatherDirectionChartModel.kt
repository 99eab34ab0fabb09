package com.privivia.weather.home.screens.currentoutlook.components

/**
 * Holds one hour's wind direction, speed in MPH and display label.
 */
data class WeatherDirectionChartModel(
    val windDir: String,
    val windSpeedMPH: Int,
    val hourlyString: String,
)

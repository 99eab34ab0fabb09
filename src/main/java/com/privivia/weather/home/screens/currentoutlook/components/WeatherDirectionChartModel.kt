package com.privivia.weather.home.screens.currentoutlook.components

/**
 * Holds one hour's wind direction, speed in MPH and display label.
 */
data class WeatherDirectionChartModel(
    val windDir: String,
    val windSpeedMPH: Int,
    val hourlyString: String,
) {
    // The preview's five-value form: label, speed third, direction last; the two other values are
    // not shown.
    constructor(hourlyString: String, unused: Int, windSpeedMPH: Int, unusedToo: Int, windDir: String) :
        this(windDir, windSpeedMPH, hourlyString)
}

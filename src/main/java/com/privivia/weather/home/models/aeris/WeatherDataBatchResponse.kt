/*
 * The list of single WeatherData results inside a batch call's envelope.
 */
package com.privivia.weather.home.models.aeris

data class WeatherDataBatchResponse(
    val responses: List<WeatherData>
)

/*
 * Ties storm details to a location, a time given in two forms, and a point.
 */
package com.privivia.weather.home.models.storms

data class Forecast(
    val location: LocationWithType,
    val details: Details,
    val timestamp: Int,
    val dateTimeISO: String,
    val loc: LatLng,
)

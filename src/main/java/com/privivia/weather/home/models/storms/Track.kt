/*
 * One point of a storm's path, with its location, details and time.
 */
package com.privivia.weather.home.models.storms

data class Track(
    val location: LocationWithType,
    val details: Details,
    val timestamp: Int,
    val dateTimeISO: String,
    val loc: LatLng
)

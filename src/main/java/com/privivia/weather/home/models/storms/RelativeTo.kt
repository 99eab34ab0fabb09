/*
 * Coordinates with an Int bearing, a bearingENG string and two Double distances.
 */
package com.privivia.weather.home.models.storms

data class RelativeTo(
    val lat: Double,
    val long: Double,
    val bearing: Int,
    val bearingENG: String,
    val distanceKM: Double,
    val distanceMI: Double
)

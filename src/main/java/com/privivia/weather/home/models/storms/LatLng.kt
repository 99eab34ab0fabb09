/*
 * Holds one point, with the longitude field declared before the latitude field.
 */
package com.privivia.weather.home.models.storms

data class LatLng(
    val long: Double,
    val lat: Double
)

/*
 * Combines a typed location, Details, an Int timestamp with its ISO string, and a LatLng; the two
 * location fields are stored independently.
 */
package com.privivia.weather.home.models.storms

data class Position(
    val location: LocationWithType,
    val details: Details,
    val timestamp: Int,
    val dateTimeISO: String,
    val loc: LatLng
)

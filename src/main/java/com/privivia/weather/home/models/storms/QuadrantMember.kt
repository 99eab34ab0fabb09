/*
 * Pairs a location with three distances, each typed as any Number.
 */
package com.privivia.weather.home.models.storms

data class QuadrantMember(
    val loc: LatLng,
    val distanceKM: Number,
    val distanceMI: Number,
    val distanceNM: Number
)

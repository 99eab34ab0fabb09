/*
 * Immutable record of one storm's identity, basins, lifespan, peak strength, wind, pressure and
 * extent.
 */
package com.privivia.weather.home.models.storms

/**
 * Equality and hashing cover every field, including both lists.
 */
data class Profile(
    val basinOrigin: String,
    val basinCurrent: String,
    val basins:List<String>,
    val name: String,
    val year: Int,
    val event: Int,
    val isActive: Boolean,
    val lifespan: Lifespan,
    val maxStormType: String,
    val maxStormCat: String,
    val maxStormName: String,
    val windSpeed: WindSpeed,
    val pressure: Pressure,
    val boundingBox: List<Double>,
    val tz: String
)

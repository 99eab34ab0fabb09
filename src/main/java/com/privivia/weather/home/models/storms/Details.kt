/*
 * Carries one storm's identity, advisory, movement, optional wind radii, and wind, gust and
 * pressure readings in several units.
 */
package com.privivia.weather.home.models.storms

data class Details(
    val basin: String,
    val stormType: String,
    val stormCat: String?,
    val stormName: String?,
    val stormShortName: String,
    val advisoryNumber: String,
    val movement: Movement,
    val windRadii: List<WindRadii>?,
    val windSpeedKTS: Double,
    val windSpeedKPH: Int,
    val windSpeedMPH: Int,
    val windSpeedMPS: Int,
    val gustSpeedKTS: Int?,
    val gustSpeedKPH: Int?,
    val gustSpeedMPH: Int?,
    val gustSpeedMPS: Int?,
    val pressureMB: Int,
    val pressureIN: Double,
)

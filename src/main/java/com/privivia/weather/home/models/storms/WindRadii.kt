/*
 * Wind speed for one radii entry in four units, along with its quadrants.
 */
package com.privivia.weather.home.models.storms

data class WindRadii(
    val quadrants: Quadrants,
    val windField: Any?,
    val windSpeedKTS: Int,
    val windSpeedKPH: Int,
    val windSpeedMPH: Int,
    val windSpeedMPS: Int
)

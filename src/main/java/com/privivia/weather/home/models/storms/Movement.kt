/*
 * Stores direction and speed, with speed kept in four separate fields that are never converted
 * between each other; every field is nullable.
 */
package com.privivia.weather.home.models.storms

data class Movement(
    val directionDEG: Int?,
    val direction: String?,
    val speedKTS: Int?,
    val speedKPH: Int?,
    val speedMPH: Int?,
    val speedMPS: Int?
)

/*
 * Peak wind in four units and when it occurred; getCategory reads maxMPH.
 */
package com.privivia.weather.home.models.storms

data class WindSpeed(
    val maxKTS: Double,
    val maxKPH: Int,
    val maxMPH: Int,
    val maxMPS: Int,
    val maxTimestamp: Int,
    val maxDateTimeISO: String
)

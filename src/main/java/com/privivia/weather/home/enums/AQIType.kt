/*
 * Serializable air-quality record pairing an overall index and category with readings for four
 * pollutants.
 */
package com.privivia.weather.home.enums

import java.io.Serializable

data class AQIType(
    val aqiIndex: Int,
    val aqiCategory: String,
    val ozonePollution: PollutantItem,
    val pm10Pollution: PollutantItem,
    val pm25Pollution: PollutantItem,
    val nitrogenDioxidePollution: PollutantItem
): Serializable

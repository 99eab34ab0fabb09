/*
 * Pairs a type string with a list of Double coordinates; nothing enforces how many coordinates
 * there are or their order.
 */
package com.privivia.weather.home.models.storms

data class LocationWithType(
    val type: String,
    val coordinates: List<Double>
)

/*
 * Holds a type string plus coordinates as a list of lists of doubles.
 */
package com.privivia.weather.home.models.storms

data class Coords(
    val type: String,
    val coordinates: List<List<Double>>
)

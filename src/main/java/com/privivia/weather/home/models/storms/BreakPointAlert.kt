/*
 * Pairs an alert type string with the coordinates it applies to.
 */
package com.privivia.weather.home.models.storms

data class BreakPointAlert(
    val alertType: String,
    val coords: Coords
)

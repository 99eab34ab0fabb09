/*
 * Records a minimum as both an Int and a Double field, plus when it occurred as an Int timestamp
 * and an ISO string.
 */
package com.privivia.weather.home.models.storms

data class Pressure(
    val minMB: Int,
    val minIN: Double,
    val minTimestamp: Int,
    val minDateTimeISO: String
)

/*
 * Holds a storm's start time as an Int timestamp and an ISO string; both end fields are typed
 * Any?, so they accept any value or null.
 */
package com.privivia.weather.home.models.storms

data class Lifespan(
    val startTimestamp: Int,
    val startDateTimeISO: String,
    val endTimestamp: Any?,
    val endDateTimeISO: Any?
)

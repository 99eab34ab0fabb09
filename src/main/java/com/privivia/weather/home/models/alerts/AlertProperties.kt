package com.privivia.weather.home.models.alerts

/**
 * Dates are ISO-8601 text as the server sends them.
 */
data class AlertProperties(
    val senderName: String,
    val event: String,
    val certainty: String,
    val effective: String,
    val expires: String,
    val description: String
)

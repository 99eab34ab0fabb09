package com.privivia.weather.home.models.alerts

/**
 * Error body of a refused alerts request.
 */
data class AlertsErrorResponse(
    val detail: String
)

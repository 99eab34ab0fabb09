package com.privivia.weather.home.models.alerts

/**
 * GeoJSON feature collection of active alerts.
 */
data class AlertsResponse(
    val features: List<Feature>?
)

/*
 * One alert of an AlertsResponse; its details sit in properties.
 */
package com.privivia.weather.home.models.alerts

data class Feature(
    val properties: AlertProperties
)

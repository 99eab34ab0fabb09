/*
 * Holds one alert reference; Gson maps the JSON "@id" key onto id.
 */
package com.privivia.weather.home.models.alerts

import com.google.gson.annotations.SerializedName

data class Reference(
    @SerializedName("@id") val id: String,
    val identifier: String,
    val sender:String,
    val sent:String
)

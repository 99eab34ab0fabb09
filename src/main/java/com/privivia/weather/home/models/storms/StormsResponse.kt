/*
 * Top-level storms payload with a success flag, an untyped error and the list of storms.
 */
package com.privivia.weather.home.models.storms

data class StormsResponse(
    val success: Boolean,
    val error: Any?,
    val response: List<StormResponseItem>
)

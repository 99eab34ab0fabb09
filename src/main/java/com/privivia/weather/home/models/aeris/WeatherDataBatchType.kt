package com.privivia.weather.home.models.aeris

/**
 * Envelope of a batch call; the responses come in the order of the batch's requests.
 */
data class WeatherDataBatchType(
    val success: Boolean,
    val error: Any?,
    val response: WeatherDataBatchResponse
)

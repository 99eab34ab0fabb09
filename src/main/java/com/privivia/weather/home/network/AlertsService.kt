/*
 * Retrofit declaration returning a Call that fetches up to 500 active, actual alert messages.
 */
package com.privivia.weather.home.network

import com.privivia.weather.home.models.alerts.AlertsResponse
import retrofit2.Call
import retrofit2.http.GET

interface AlertsService {
    @GET("alerts/active?status=actual&message_type=alert&limit=500")
    fun getAlerts(
    ): Call<AlertsResponse>
}

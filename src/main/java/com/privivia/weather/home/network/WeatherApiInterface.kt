/*
 * Retrofit endpoint declarations for weather-related data. The suspend methods return parsed
 * bodies directly to coroutine callers, while the Call-returning methods must be executed or
 * enqueued by the caller. Coordinates are placed in URL path segments, and units and credentials
 * are sent as query parameters.
 */
package com.privivia.weather.home.network

import com.privivia.weather.home.models.NewsModel
import com.privivia.weather.home.models.aeris.WeatherData
import com.privivia.weather.home.models.aeris.WeatherDataBatchType
import com.privivia.weather.home.models.storms.StormsResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface WeatherApiInterface {

    /**
     * Because this is a suspend function that returns the body directly, Retrofit returns the
     * parsed StormsResponse or throws on a non-2xx response.
     */
    @GET("tropicalcyclones")
    suspend fun getStorms(
        @Query("p") p: String,
        @Query("units") format: String,
        @Query("radius") radius: String,
        @Query("client_id") clientId: String,
        @Query("client_secret") clientSecret: String
    ): StormsResponse


    /**
     * The coordinates are nullable here, but Retrofit rejects a null path value when it builds the
     * request.
     */
    @GET("airquality/{lat},{lon}")
    fun getAqi(
        @Path("lat") latitude: Double?,
        @Path("lon") longg: Double?,
        @Query( "units") format: String,
        @Query( "client_id") client_id: String,
        @Query( "client_secret") client_secret: String
    ): Call<WeatherData>

    /**
     * Paging is driven by offset and limit.
     */
    @GET("news/v1")
    fun getWeatherNews(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("category") category: String,
        @Query("countryCode") country: String,
        @Query("apiKey") newsApiKey: String,
        @Query("userID") userId: String
    ): Call<NewsModel>

    /**
     * All batched sub-requests are sent in the single requests query value, and the combined reply
     * parses into WeatherDataBatchType.
     */
    @GET("batch/{lat},{lon}")
    suspend fun getBatchData(
        @Path("lat") latitude: Double,
        @Path("lon") longg: Double,
        @Query( "units") format: String,
        @Query( "requests") requests: String,
        @Query( "client_id") client_id: String,
        @Query( "client_secret") client_secret: String
    ): WeatherDataBatchType
}

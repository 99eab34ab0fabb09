package com.privivia.weather.home.network

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Retrofit services of the weather, storms, news and alerts hosts, built on first use. The system
 * property "api.base.url", when set (e.g. to the local API server), replaces every host.
 */
object ApiClient {
    private const val AERIS_BASE_URL = "https://api.aerisapi.com/"
    private const val XWEATHER_BASE_URL = "https://data.api.xweather.com/"
    private const val NEWS_BASE_URL = "https://news-api.example/"
    private const val ALERTS_BASE_URL = "https://api.weather.gov/"

    private val baseUrlSetting: String? = System.getProperty("api.base.url")

    @JvmField
    val apiService: WeatherApiInterface = create(AERIS_BASE_URL)

    @JvmField
    val apiServiceXWeather: WeatherApiInterface = create(XWEATHER_BASE_URL)

    @JvmField
    val newsService: WeatherApiInterface = create(NEWS_BASE_URL)

    @JvmField
    val alertsService: AlertsService = create(ALERTS_BASE_URL)

    private inline fun <reified T> create(baseUrl: String): T =
        Retrofit.Builder()
            .baseUrl(baseUrlSetting ?: baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(T::class.java)
}

package com.privivia.weather.home.network

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Retrofit services of the weather, storms, news and alerts hosts, built on first use. The system
 * property "api.base.url", when set (e.g. to the local API server), replaces every host; it is read
 * at each request.
 */
object ApiClient {
    private const val AERIS_BASE_URL = "https://api.aerisapi.com/"
    private const val XWEATHER_BASE_URL = "https://data.api.xweather.com/"
    private const val NEWS_BASE_URL = "https://news-api.example/"
    private const val ALERTS_BASE_URL = "https://api.weather.gov/"

    /**
     * Only the scheme, host and port of the property's URL are used. The request keeps its own
     * path and query. A value that does not parse as an HTTP URL is ignored.
     */
    private val client = OkHttpClient.Builder().addInterceptor { chain ->
        val request = chain.request()
        val setting = System.getProperty("api.base.url")?.toHttpUrlOrNull()
        chain.proceed(
            if (setting == null) request
            else request.newBuilder()
                .url(request.url.newBuilder().scheme(setting.scheme).host(setting.host).port(setting.port).build())
                .build()
        )
    }.build()

    @JvmField
    val apiService: WeatherApiInterface = create(AERIS_BASE_URL)

    @JvmField
    val apiServiceXWeather: WeatherApiInterface = create(XWEATHER_BASE_URL)

    @JvmField
    val newsService: WeatherApiInterface = create(NEWS_BASE_URL)

    @JvmField
    val alertsService: AlertsService = create(ALERTS_BASE_URL)

    /**
     * All services share one client, so the host override applies to every one of them.
     */
    private inline fun <reified T> create(baseUrl: String): T =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(T::class.java)
}

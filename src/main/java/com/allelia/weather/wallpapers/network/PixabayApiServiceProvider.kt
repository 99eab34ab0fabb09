/*
 * Builds one Retrofit service for the Pixabay API when the object is first used. Its OkHttp client
 * adds a key from a fixed list to each request.
 */
package com.allelia.weather.wallpapers.network

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object PixabayApiServiceProvider {
    // Read at first use; the system property api.base.url, as in ApiClient, points at the local API server.
    private val baseUrl = System.getProperty("api.base.url") ?: "https://pixabay.com"
    /**
     * Keys are tried in list order. Once every key has failed, each request throws IOException.
     */
    private val apiKeys = listOf(
        "YOUR_PIXABAY_API_KEY_1",
        "YOUR_PIXABAY_API_KEY_2",
    )

    /**
     * This is declared after baseUrl and apiKeys, because Kotlin runs initializers in order and
     * create() reads both.
     */
    val pixabayApiService: PixabayApiService = create()

    private fun create(): PixabayApiService {
        val client = OkHttpClient.Builder()
            .addInterceptor(PixabayApiKeyInterceptor(apiKeys))
            .build()

        val retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        return retrofit.create(PixabayApiService::class.java)
    }
}

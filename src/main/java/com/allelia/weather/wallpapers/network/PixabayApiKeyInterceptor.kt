package com.allelia.weather.wallpapers.network

import java.io.IOException
import java.util.concurrent.atomic.AtomicInteger

import okhttp3.Interceptor
import okhttp3.Response

class PixabayApiKeyInterceptor(
    private val apiKeys: List<String>,
) : Interceptor {
    /**
     * Only ever increases, so a key that fails once is never used again by this instance.
     */
    private val currentApiKeyIndex = AtomicInteger(0)

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // Once every key has been moved past, every later request fails here without reaching the
        // network.
        val keyIndex = currentApiKeyIndex.get()
        if (keyIndex >= apiKeys.size) {
            throw IOException("All API keys failed.")
        }
        val apiKey = apiKeys[keyIndex]
        val request = chain.request()
        val url = request.url.newBuilder()
            .addQueryParameter("key", apiKey)
            .build()
        val response = chain.proceed(request.newBuilder().url(url).build())
        // An unsuccessful response moves later requests on to the next key
        if (!response.isSuccessful) {
            // The failed response is still returned. Only later requests use the next key.
            // Only the first of several requests that failed with the same key moves the index on.
            currentApiKeyIndex.compareAndSet(keyIndex, keyIndex + 1)
        }
        return response
    }
}

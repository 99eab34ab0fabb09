/*
 * Puts PixabayApiKeyInterceptor in front of a local HttpServer that answers 200 only for key
 * "good" and 400 otherwise, and records the key of each request it receives. The tests trace how
 * the interceptor moves on after a refused key and how it fails once every key has been refused.
 */
package com.allelia.weather.wallpapers

import com.allelia.weather.wallpapers.network.PixabayApiKeyInterceptor
import com.sun.net.httpserver.HttpServer
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import java.io.IOException
import java.net.InetSocketAddress

/** A local server refuses every key but "good"; the keys it was sent are recorded in order. */
class PixabayApiKeyInterceptorTest {
    private val keysSeen = mutableListOf<String>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val key = exchange.requestURI.query.substringAfter("key=")
            keysSeen.add(key)
            // A length of -1 sends no body.
            exchange.sendResponseHeaders(if (key == "good") 200 else 400, -1)
            exchange.close()
        }
        start()
    }

    @After fun stop() = server.stop(0)

    private fun call(client: OkHttpClient) =
        client.newCall(Request.Builder().url("http://127.0.0.1:${server.address.port}/api/?q=1").build())
            .execute().use { it.code }

    private fun client(vararg keys: String) =
        OkHttpClient.Builder().addInterceptor(PixabayApiKeyInterceptor(keys.toList())).build()

    @Test fun failedKeyIsReplacedByTheNextForLaterRequests() {
        val client = client("bad", "good")
        assertEquals(400, call(client))
        assertEquals(200, call(client))
        assertEquals(200, call(client))
        assertEquals(listOf("bad", "good", "good"), keysSeen)
    }

    @Test fun whenEveryKeyFailedRequestsFailWithoutReachingTheServer() {
        val client = client("a", "b")
        assertEquals(400, call(client))
        assertEquals(400, call(client))
        // After "a" and "b" each got a 400, the third call throws before any request goes out, so
        // keysSeen stays at two entries.
        val error = assertThrows(IOException::class.java) { call(client) }
        assertEquals("All API keys failed.", error.message)
        assertEquals(listOf("a", "b"), keysSeen)
    }
}

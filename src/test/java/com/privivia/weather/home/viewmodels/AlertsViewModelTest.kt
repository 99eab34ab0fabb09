/*
 * Runs each test against a JDK HttpServer that answers every path with the status and body held in
 * the companion. A test therefore sets both before building AlertsViewModel, which starts its
 * request as it is built. The server starts once for the class on a free port. Each test points
 * api.base.url at it, and restore puts back the value seen when the test instance was made.
 */
package com.privivia.weather.home.viewmodels

import com.privivia.weather.home.utils.UiText
import com.allelia.weather.radar.R
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import java.net.InetSocketAddress

/**
 * The alerts list's rule: alerts are grouped under the last word of the sender name (the state),
 * groups sorted by state and alerts kept in answer order; a refused request shows the server's
 * detail. The alerts host is a small server in this test, reached through the "api.base.url"
 * setting that ApiClient reads at each request.
 */
class AlertsViewModelTest {
    companion object {
        /**
         * These are volatile because the test thread writes them and the server's handler thread
         * reads them.
         */
        @Volatile private var status = 200
        @Volatile private var body = "{}"
        /**
         * Port 0 lets the system pick a free port, and the chosen one is read back from
         * server.address.
         */
        private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { exchange ->
                val bytes = body.toByteArray()
                exchange.responseHeaders.add("Content-Type", "application/json")
                // The length is the byte count of the encoded body, not the string length, so the
                // client reads the whole body.
                exchange.sendResponseHeaders(status, bytes.size.toLong())
                exchange.responseBody.use { it.write(bytes) }
            }
            start()
        }

    }

    /**
     * Read when JUnit builds the instance for a test, before that test's setup changes the
     * property.
     */
    private val before: String? = System.getProperty("api.base.url")
    @Before fun pointTheAppAtThisServer() { System.setProperty("api.base.url", "http://127.0.0.1:${server.address.port}/") }
    @After fun restore() {
        if (before == null) System.clearProperty("api.base.url") else System.setProperty("api.base.url", before)
    }

    private fun alert(sender: String, event: String) =
        """{"properties":{"senderName":"$sender","event":"$event","certainty":"Likely",""" +
            """"effective":"2024-07-31T05:55:00-05:00","expires":"2024-08-01T23:08:00-05:00","description":"d"}}"""

    private fun answer(status: Int, body: String): AlertsViewModel.AlertsState {
        Companion.status = status
        Companion.body = body
        val viewModel = AlertsViewModel()
        val deadline = System.currentTimeMillis() + 10_000
        // Polls every 20 ms for up to 10 seconds; on timeout it returns the state while it is
        // still loading, which the loading assertions would catch.
        while (viewModel.alertsState.value.loading && System.currentTimeMillis() < deadline) Thread.sleep(20)
        return viewModel.alertsState.value
    }

    @Test fun alertsAreGroupedByTheStateThatEndsTheSenderName() {
        // The third sender ends in two spaces yet is still grouped under MA, so the trailing
        // spaces do not hide the state.
        val state = answer(
            200,
            """{"features":[${alert("NWS Norman OK", "Heat Advisory")},${alert("NWS Boston MA", "Flood Warning")},""" +
                """${alert("NWS Norton MA  ", "Wind Advisory")}]}"""
        )
        assertEquals(false, state.loading)
        assertNull(state.error)
        // MA comes before OK although the Oklahoma alert came first, so groups are sorted by
        // state, while alerts inside a group keep answer order.
        assertEquals(listOf("MA", "OK"), state.alertsMap.keys.toList())
        assertEquals(listOf("Flood Warning", "Wind Advisory"), state.alertsMap.getValue("MA").map { it.properties.event })
        assertEquals(listOf("Heat Advisory"), state.alertsMap.getValue("OK").map { it.properties.event })
    }

    @Test fun anEmptyAnswerLeavesNoGroups() {
        val state = answer(200, """{"features":[]}""")
        assertEquals(false, state.loading)
        assertEquals(emptyMap<String, Any>(), state.alertsMap)
    }

    @Test fun aRefusedRequestShowsTheServersDetail() {
        val state = answer(400, """{"detail":"Parameter area is invalid"}""")
        assertEquals(UiText.DynamicString("Parameter area is invalid"), state.error)
    }

    @Test fun anUnreadableRefusalShowsTheGeneralError() {
        val state = answer(500, "oops")
        assertEquals(UiText.StringResource(R.string.general_error), state.error)
    }
}

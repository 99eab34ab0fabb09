/*
 * Checks that the alerts, storms and news view models load from the local API server. setUp resets
 * LocalApi and sets the client keys before each test. AlertsViewModel starts loading as soon as it
 * is built, while storms and news load only when requestStorms or getWeatherNews is called. Each
 * test waits on the state or LiveData until the answer arrives, then asserts on it.
 */
package com.privivia.weather.home.viewmodels

import com.privivia.weather.home.FirebaseAnalyticsManager
import com.privivia.weather.home.network.ApiClient
import com.privivia.weather.home.utils.weather.LocalApi
import com.privivia.weather.home.utils.weather.await
import com.privivia.weather.home.utils.weather.awaitTrue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Alerts, storms and news load through their view models' calls from the local API server.
 */
@RunWith(RobolectricTestRunner::class)
class AlertsStormsNewsTest {

    @Before
    fun setUp() {
        LocalApi.port
        LocalApi.resetState()
        LocalApi.setKeys(LocalApi.CLIENT_ID, LocalApi.CLIENT_SECRET)
    }

    @Test
    fun activeAlertsAreGroupedByTheSendersLastWord() {
        val viewModel = AlertsViewModel()
        // Waits for loading to end, which a failed load also does; that is why the error is
        // checked next.
        awaitTrue { !viewModel.alertsState.value.loading }
        val state = viewModel.alertsState.value
        assertNull(state.error)
        // the data's test message and cancellation are not active alerts
        assertEquals(listOf("FL", "MN"), state.alertsMap.keys.toList())
        assertEquals(listOf("Winter Storm Warning", "Wind Chill Advisory"),
                state.alertsMap.getValue("MN").map { it.properties.event })
    }

    @Test
    fun activeStormsLoad() {
        val viewModel = StormsViewModel(ApiClient.apiServiceXWeather, LocalApi.CLIENT_ID, LocalApi.CLIENT_SECRET)
        viewModel.requestStorms()
        assertEquals(listOf("al052026", "ep122026"), viewModel.storms.await().map { it.id })
        // An error LiveData that was never set counts as no error.
        assertEquals(false, viewModel.error.value ?: false)
    }

    @Test
    fun newsIsPagedByOffset() {
        val viewModel = WeatherViewModel()
        viewModel.getWeatherNews(0, FirebaseAnalyticsManager.Screen.HOME_SCREEN)
        assertEquals(12, viewModel.newsModel.await().report.articles.size)
        // Offset 0 gave all 12 articles, so offset 10 leaves only the 11th and 12th, titled
        // Article 10 and Article 11; the await waits for that page to replace the first.
        viewModel.getWeatherNews(10, FirebaseAnalyticsManager.Screen.HOME_SCREEN)
        assertEquals(listOf("Article 10", "Article 11"),
                viewModel.newsModel.await { it.report.articles.size == 2 }.report.articles.map { it.title })
    }
}

/*
 * Drives WeatherWorkManager's first-run, immediate and periodic refreshes through a test
 * WorkManager whose SynchronousExecutor runs each task on the calling thread, then reads the
 * fetched data back from a new WeatherViewModel. setUp resets LocalApi and sets its keys and
 * location before every test. Moving the location between runs is how a test tells a new fetch
 * from the old cache: Minneapolis gives an AQI of 42 and Miami 61. Each test calls firstRun before
 * building the view model, and work held by constraints or an initial delay runs only once the
 * test driver marks them met.
 */
package com.privivia.weather.home.utils.weather

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.testing.WorkManagerTestInitHelper
import com.allelia.weather.radar.util.AppSettings
import com.privivia.weather.home.viewmodels.WeatherViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.Calendar

/**
 * The weather jobs end to end: WeatherWorkManager's requests run WeatherWorker, which fetches the
 * batch from the local API server into the Room cache that WeatherViewModel serves.
 */
@RunWith(RobolectricTestRunner::class)
class WeatherRefreshTest {
    private lateinit var app: Context

    @Before
    fun setUp() {
        app = ApplicationProvider.getApplicationContext()
        LocalApi.port
        LocalApi.resetState()
        LocalApi.setKeys(LocalApi.CLIENT_ID, LocalApi.CLIENT_SECRET)
        LocalApi.setLocation(MINNEAPOLIS_LAT, MINNEAPOLIS_LON)
        // This must come before any scheduling call, because under Robolectric
        // WorkManager.getInstance fails until a WorkManager has been initialized.
        WorkManagerTestInitHelper.initializeTestWorkManager(
            app, Configuration.Builder().setExecutor(SynchronousExecutor()).build()
        )
    }

    /**
     * single() throws unless exactly one WorkInfo exists under the unique name, so every lookup
     * also checks that scheduling never left two entries.
     */
    private fun work(name: String): WorkInfo =
        WorkManager.getInstance(app).getWorkInfosForUniqueWork(name).get().single()

    private fun awaitWork(name: String, check: (WorkInfo) -> Boolean): WorkInfo {
        awaitTrue { check(work(name)) }
        return work(name)
    }

    private fun firstRun() {
        WeatherWorkManager.scheduleWeatherDataRefreshFirstRun(app)
        // The wait ends on any finished state, so a FAILED or CANCELLED run fails this assertion
        // instead of waiting on.
        assertEquals(WorkInfo.State.SUCCEEDED, awaitWork("WeatherDataUpdate") { it.state.isFinished }.state)
    }

    @Test
    fun firstRunFetchFillsTheCacheAndTheViewModelServesIt() {
        firstRun()
        assertTrue(AppSettings.get().appFirstWeatherDataFetched)
        // Comparing ids shows that the second call left the finished request in place rather than
        // enqueuing a replacement.
        val firstId = work("WeatherDataUpdate").id
        WeatherWorkManager.scheduleWeatherDataRefreshFirstRun(app)
        assertEquals("the first-run fetch runs once", firstId, work("WeatherDataUpdate").id)

        val viewModel = WeatherViewModel()
        val now = Calendar.getInstance()
        // Period timestamps are epoch seconds, hence the factor of 1000; days and hours are
        // compared in the default time zone, as now is.
        fun cal(seconds: Long) = Calendar.getInstance().apply { timeInMillis = seconds * 1000 }

        // daily: from today on (the data's yesterday is dropped)
        val daily = viewModel.weatherData.await()
        assertEquals("minneapolis", daily.placeName)
        assertTrue(daily.periods.size in 4..6)
        assertEquals(now.get(Calendar.DAY_OF_YEAR), cal(daily.periods[0].timestamp).get(Calendar.DAY_OF_YEAR))

        // hourly: the current hour and the 12 next ones; the data's 3 past hours are dropped
        val hourly = viewModel.hourlyData.await { it.isNotEmpty() }
        assertTrue(hourly.size in 12..13)
        assertEquals(now.get(Calendar.HOUR_OF_DAY), cal(hourly[0].timestamp).get(Calendar.HOUR_OF_DAY))

        val sunMoon = viewModel.sunMoonData.await()
        assertTrue(sunMoon.sun.rise < sunMoon.sun.set)
        assertEquals("waxing crescent", sunMoon.moon.phase.name)

        val aqi = viewModel.aqiData.await()
        assertTrue(aqi.isSuccess)
        assertEquals(42, aqi.response[0].periods[0].aqi)
    }

    @Test
    fun immediateAndPeriodicRefreshesReplaceTheCache() {
        firstRun()
        val viewModel = WeatherViewModel()
        assertEquals(42, viewModel.aqiData.await().response[0].periods[0].aqi)
        // getTestDriver gives null unless the test WorkManager was initialized, which setUp does.
        val driver = WorkManagerTestInitHelper.getTestDriver(app)!!

        LocalApi.setLocation(MIAMI_LAT, MIAMI_LON)
        WeatherWorkManager.scheduleWeatherDataRefreshImmediate(app)
        // Marking the immediate request's constraints met lets the test WorkManager run it now.
        driver.setAllConstraintsMet(work("WeatherDataUpdate").id)
        assertEquals(WorkInfo.State.SUCCEEDED, awaitWork("WeatherDataUpdate") { it.state.isFinished }.state)
        viewModel.aqiData.await { it.response[0].periods[0].aqi == 61 }
        assertEquals("miami", viewModel.weatherData.await { it.placeName == "miami" }.placeName)
        assertEquals("miami", viewModel.sunMoonData.await { it.placeName == "miami" }.placeName)

        LocalApi.setLocation(MINNEAPOLIS_LAT, MINNEAPOLIS_LON)
        WeatherWorkManager.scheduleWeatherDataRefresh(app)
        val periodic = work("WeatherDataRefresh").id
        // A periodic request waits for both its initial delay and its constraints, so both are
        // released.
        driver.setInitialDelayMet(periodic)
        driver.setAllConstraintsMet(periodic)
        viewModel.aqiData.await { it.response[0].periods[0].aqi == 42 }
        // Periodic work never reaches SUCCEEDED; after each run it goes back to ENQUEUED for the
        // next period, and that is the state waited for here.
        assertEquals(WorkInfo.State.ENQUEUED, awaitWork("WeatherDataRefresh") { it.state == WorkInfo.State.ENQUEUED }.state)
    }


    @Test
    fun aFailedCallKeepsTheOldCacheAndIsRetried() {
        firstRun()
        val viewModel = WeatherViewModel()
        assertEquals("minneapolis", viewModel.weatherData.await().placeName)

        // Without keys the fetch fails, and the worker's retry shows as ENQUEUED with one run
        // attempt counted.
        LocalApi.setKeys(null, null)
        LocalApi.setLocation(MIAMI_LAT, MIAMI_LON)
        WeatherWorkManager.scheduleWeatherDataRefreshImmediate(app)
        WorkManagerTestInitHelper.getTestDriver(app)!!.setAllConstraintsMet(work("WeatherDataUpdate").id)
        val retried = awaitWork("WeatherDataUpdate") { it.runAttemptCount == 1 && it.state == WorkInfo.State.ENQUEUED }
        assertEquals(WorkInfo.State.ENQUEUED, retried.state)
        // Runs pending main-thread tasks so that any value posted by the failed run is already
        // visible to the direct read below.
        ShadowLooper.idleMainLooper()
        assertEquals("minneapolis", viewModel.weatherData.value!!.placeName)
        assertEquals(42, viewModel.aqiData.await().response[0].periods[0].aqi)
    }

}

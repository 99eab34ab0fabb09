/*
 * Shared setup for the weather-page tests. fillWeatherCache points LocalApi at Minneapolis and
 * runs the app's first-run weather work to completion on a synchronous WorkManager.
 * openWeatherPage then builds WeatherPageHost and polls the main looper until WeatherHomeFragment
 * has a WeatherMinusOneFragment with a view. Tests call fillWeatherCache first so the page finds
 * cached data when it opens.
 */
package com.privivia.weather.home.fragments

import android.content.Context
import android.os.Bundle
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.privivia.weather.home.activities.BaseActivity
import com.privivia.weather.home.utils.weather.LocalApi
import com.privivia.weather.home.utils.weather.MINNEAPOLIS_LAT
import com.privivia.weather.home.utils.weather.MINNEAPOLIS_LON
import com.privivia.weather.home.utils.weather.WeatherWorkManager
import com.privivia.weather.home.utils.weather.awaitTrue
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper

/** Hosts page 0 of the home pager, WeatherHomeFragment, the way HomeActivity's pager does. */
class WeatherPageHost : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so every view inflates with AppTheme.
        setTheme(com.allelia.weather.radar.R.style.AppTheme)
        super.onCreate(savedInstanceState)
        // Adding the fragment only on a fresh start avoids a second copy after recreation, and
        // commitNow attaches it before setup() returns.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction()
            .add(android.R.id.content, WeatherHomeFragment()).commitNow()
    }
}

/** The weather of Minneapolis fetched from the local API server into the cache, as the app's first run does. */
fun fillWeatherCache(app: Context) {
    LocalApi.port
    LocalApi.resetState()
    LocalApi.setKeys(LocalApi.CLIENT_ID, LocalApi.CLIENT_SECRET)
    LocalApi.setLocation(MINNEAPOLIS_LAT, MINNEAPOLIS_LON)
    // The SynchronousExecutor runs each worker on the calling thread, in the test WorkManager that
    // replaces the default one.
    WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
    WeatherWorkManager.scheduleWeatherDataRefreshFirstRun(app)
    // single() fails unless exactly one "WeatherDataUpdate" work item exists.
    val work = { WorkManager.getInstance(app).getWorkInfosForUniqueWork("WeatherDataUpdate").get().single() }
    awaitTrue { work().state.isFinished }
    // check throws IllegalStateException when the work ended FAILED or CANCELLED.
    check(work().state == WorkInfo.State.SUCCEEDED) { "the weather fetch failed" }
}

/** Opens the weather page and lets its data arrive. */
fun openWeatherPage(): WeatherMinusOneFragment {
    val host = Robolectric.buildActivity(WeatherPageHost::class.java).setup().get()
    lateinit var page: WeatherMinusOneFragment
    awaitTrue {
        // Each poll advances the main looper by 100 ms, since the page is added as a child
        // fragment after the host's own setup.
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
        val home = host.supportFragmentManager.fragments.filterIsInstance<WeatherHomeFragment>().single()
        val found = home.childFragmentManager.fragments.filterIsInstance<WeatherMinusOneFragment>().firstOrNull()
        if (found != null) page = found
        found?.view != null
    }
    return page
}

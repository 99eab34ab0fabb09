/*
 * Prepares a cleared settings store, the local API keys, a test WorkManager, granted location
 * permissions and a GPS fix at the Minneapolis constants, then clicks Continue on
 * GetLocationActivity. It then checks that AppSettings holds the fix's coordinates, keeps its
 * earlier city and marks the first fetch done. It also checks that the unique work
 * "WeatherDataUpdate" finished successfully, and that the activity started HomeActivity and is
 * finishing.
 */
package com.privivia.weather.home.activities

import android.Manifest
import android.app.Application
import android.content.Context
import android.location.Location
import android.location.LocationManager
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.allelia.weather.radar.activity.HomeActivity
import com.allelia.weather.radar.util.AppSettings
import com.privivia.weather.home.utils.weather.LocalApi
import com.privivia.weather.home.utils.weather.MINNEAPOLIS_LAT
import com.privivia.weather.home.utils.weather.MINNEAPOLIS_LON
import com.privivia.weather.home.utils.weather.awaitTrue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Continue on the location screen stores the device's location and runs the first weather fetch for it. */
@RunWith(RobolectricTestRunner::class)
class GetLocationActivityTest {

    @Test fun continueStoresTheLocationAndEnqueuesTheFirstFetch() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Clears the cached settings so the values checked below come from this run.
        LocalApi.resetState()
        LocalApi.setKeys(LocalApi.CLIENT_ID, LocalApi.CLIENT_SECRET)
        // The test WorkManager must be initialised before the activity enqueues work; its
        // synchronous executor runs the work on the calling thread.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // A fix stamped with the current time, on a GPS provider enabled just above.
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = MINNEAPOLIS_LAT
            longitude = MINNEAPOLIS_LON
            time = System.currentTimeMillis()
        })
        // Read before the activity starts, so it can be compared with the value after the click.
        val cityBefore = AppSettings.get().currentCity

        val activity = Robolectric.buildActivity(GetLocationActivity::class.java).setup().get()
        activity.findViewById<android.view.View>(com.allelia.weather.radar.R.id.btnContinue).performClick()

        // The stored values must match the fix to within 1e-9 degrees.
        assertEquals(MINNEAPOLIS_LAT, AppSettings.get().lat, 1e-9)
        assertEquals(MINNEAPOLIS_LON, AppSettings.get().long, 1e-9)
        // Robolectric's Geocoder finds no address, so the city stays as it was
        assertEquals(cityBefore, AppSettings.get().currentCity)
        assertTrue(AppSettings.get().appFirstWeatherDataFetched)
        // the first-run fetch for that place runs against the local API server
        fun fetch() = WorkManager.getInstance(app).getWorkInfosForUniqueWork("WeatherDataUpdate").get().single()
        awaitTrue { fetch().state.isFinished }
        assertEquals(WorkInfo.State.SUCCEEDED, fetch().state)
        // already the home app under Robolectric (the manifest's only HOME activity): on to home
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }
}

package com.privivia.weather.home.activities

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.privivia.weather.home.activities.ui.Screens
import com.privivia.weather.home.utils.weather.LocalApi
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** With nothing cached the weather screens open empty and a tile tap goes nowhere, rather than crash. */
@RunWith(RobolectricTestRunner::class)
class EmptyCacheTest {
    @Test fun screensOpenEmptyWithoutData() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        LocalApi.port // the pages' calls go to the local API server, set before ApiClient's first use
        LocalApi.resetState() // no weather database an earlier test left open
        Robolectric.buildActivity(MainAppWeatherActivity::class.java).setup()
        ShadowLooper.idleMainLooper()

        val outlook = Robolectric.buildActivity(CurrentOutlookActivity::class.java,
            Intent(app, CurrentOutlookActivity::class.java)).setup().get()
        ShadowLooper.idleMainLooper()
        outlook.startNewWeatherForecastActivity(Screens.UV)
        assertNull(shadowOf(outlook).nextStartedActivity)

        Robolectric.buildActivity(WeatherDetailActivity::class.java,
            Intent(app, WeatherDetailActivity::class.java)).setup()
        ShadowLooper.idleMainLooper()
    }
}

package com.privivia.weather.home.activities

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.privivia.weather.home.activities.ui.Screens
import com.privivia.weather.home.utils.weather.LocalApi
import com.allelia.weather.radar.util.texts
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** With nothing cached the weather screens open empty (the main page dated today) and a tile tap goes nowhere, rather than crash. */
@RunWith(RobolectricTestRunner::class)
class EmptyCacheTest {
    @Test fun screensOpenEmptyWithoutData() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        LocalApi.port // the pages' calls go to the local API server, set before ApiClient's first use
        LocalApi.resetState() // no weather database an earlier test left open
        // With nothing cached, setup must finish without throwing.
        val main = Robolectric.buildActivity(MainAppWeatherActivity::class.java).setup().get()
        // Idling lets posted work fill the views. The date pattern below, with its three spaces,
        // must match the page's own.
        ShadowLooper.idleMainLooper()
        // the page's placeholder weather is dated now
        assertTrue(SimpleDateFormat("EEEE   dd MMM yyyy", Locale.getDefault()).format(Date()) in texts(main.window.decorView))

        val outlook = Robolectric.buildActivity(CurrentOutlookActivity::class.java,
            Intent(app, CurrentOutlookActivity::class.java)).setup().get()
        ShadowLooper.idleMainLooper()
        // A tile with no cached data starts no activity.
        outlook.startNewWeatherForecastActivity(Screens.UV)
        assertNull(shadowOf(outlook).nextStartedActivity)

        // This screen only has to set up and idle without throwing.
        Robolectric.buildActivity(WeatherDetailActivity::class.java,
            Intent(app, WeatherDetailActivity::class.java)).setup()
        ShadowLooper.idleMainLooper()
    }
}

package com.privivia.weather.home.activities

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.privivia.weather.home.utils.LauncherConstants
import com.privivia.weather.home.utils.weather.LocalApi
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The main weather screen opens on the page its extras name: viewpager_pos, or the ACTION_TYPE of a push. */
@RunWith(RobolectricTestRunner::class)
class MainAppWeatherActivityTest {
    private fun open(intent: Intent): MainAppWeatherActivity {
        LocalApi.port // the pages' calls go to the local API server, set before ApiClient's first use
        val activity = Robolectric.buildActivity(MainAppWeatherActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        return activity
    }

    private fun intent() = Intent(ApplicationProvider.getApplicationContext(), MainAppWeatherActivity::class.java)

    @Test fun opensOnThePageItsExtrasName() {
        // With no extras the screen opens on the first page.
        assertEquals(0, open(intent()).viewPager.currentItem)
        // viewpager_pos is used as the page index as it stands.
        assertEquals(1, open(intent().putExtra("viewpager_pos", 1)).viewPager.currentItem)
        // A push's ACTION_TYPE chooses the page: HOURLY_WEATHER is 2 and NEWS is 1.
        assertEquals(2, open(intent().putExtra(LauncherConstants.ACTION_TYPE, "HOURLY_WEATHER")).viewPager.currentItem)
        assertEquals(1, open(intent().putExtra(LauncherConstants.ACTION_TYPE, "NEWS")).viewPager.currentItem)
    }
}

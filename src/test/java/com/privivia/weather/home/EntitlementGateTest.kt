/*
 * Opens the radar in its packages view and a flashlight screen, once before and once after a
 * RevenueCat entitlement is granted, and compares what each shows. Unpaid, the paywall layout is
 * visible, the radar layout is gone and the flashlight's ad container holds at least one child.
 * After grantEntitlementForTest on the shared Purchases instance, all three flip. Each check
 * builds a new activity, so the second round starts from activities created after the grant.
 */
package com.privivia.weather.home

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import com.allelia.weather.radar.R
import com.privivia.weather.home.activities.FlashlightActivity
import com.privivia.weather.home.activities.MapActivity
import com.privivia.weather.home.enums.RadarView
import com.privivia.weather.home.utils.weather.LocalApi
import com.revenuecat.purchases.Purchases
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Unpaid, the radar opens on its paywall and the screens carry ads; an entitlement granted by the test opens the radar and drops the ads. */
@RunWith(RobolectricTestRunner::class)
class EntitlementGateTest {

    // the AppSettings an earlier test of the JVM may have cached
    @Before fun freshSettings() = LocalApi.resetState()
    private val app = ApplicationProvider.getApplicationContext<Context>()

    /** As the weather page opens the radar for a user without an unlock: the packages view. */
    private fun openRadar(): View {
        // Sends the extras the weather page sends: radar map, opened from the home screen, with
        // RadarView.SHOW_PACKAGES passed by its ordinal.
        val intent = Intent(app, MapActivity::class.java).putExtra("map_type", "radar")
            .putExtra("isFromHomeScreen", true).putExtra("radarView", RadarView.SHOW_PACKAGES.ordinal)
        val map = Robolectric.buildActivity(MapActivity::class.java, intent).setup().get()
        // Runs the posted main-thread work so the visibilities are final before the caller reads
        // them.
        shadowOf(Looper.getMainLooper()).idle()
        return map.window.decorView
    }

    private fun flashlightAds(): Int {
        val flashlight = Robolectric.buildActivity(FlashlightActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Counts the views placed in the ad container; zero means no ad was added.
        return flashlight.findViewById<ViewGroup>(R.id.adLayoutContainer).childCount
    }

    @Test fun anEntitlementOpensTheRadarAndDropsTheAds() {
        // Declares the WebView feature before the map activity is built.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_WEBVIEW, true)
        // Guards the starting state: the test only means something if no subscription is active
        // yet.
        assertFalse(RevenuecatManager.isSubscribedUser)
        var radar = openRadar()
        assertEquals(View.VISIBLE, radar.findViewById<View>(R.id.trial_radar_layout).visibility)
        assertEquals(View.GONE, radar.findViewById<View>(R.id.radar_layout).visibility)
        assertTrue(flashlightAds() > 0)

        Purchases.getSharedInstance().grantEntitlementForTest("premium")
        // Checks that the grant is visible through RevenuecatManager before the screens are
        // reopened.
        assertTrue(RevenuecatManager.isSubscribedUser)

        radar = openRadar()
        assertEquals(View.GONE, radar.findViewById<View>(R.id.trial_radar_layout).visibility)
        assertEquals(View.VISIBLE, radar.findViewById<View>(R.id.radar_layout).visibility)
        assertEquals(0, flashlightAds())
    }
}

package com.allelia.ads

import android.content.SharedPreferences
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import com.allelia.weather.ads.AdIntegrationHelper
import com.allelia.weather.radar.R
import com.allelia.weather.radar.activity.HomeActivity
import com.allelia.weather.radar.manager.Setup
import com.privivia.weather.home.utils.weather.LocalApi
import com.allelia.weather.radar.util.AppSettings
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.privivia.weather.home.FirebaseConfigManager
import com.privivia.weather.home.RevenuecatManager
import com.revenuecat.purchases.Purchases
import java.time.Duration
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLog

/** The ads HomeActivity asks for at the app's start, and the gates in front of them. */
@RunWith(RobolectricTestRunner::class)
class AdGatesTest {
    /**
     * Pushes these remote config values into FirebaseConfigManager at once, so a home screen built
     * after this call reads them.
     */
    private fun serve(vararg values: Pair<String, Any>) {
        FirebaseRemoteConfig.getInstance().setServerValuesForTest(mapOf(*values))
        FirebaseConfigManager.update()
    }

    /**
     * The trailing space stops a name from also counting events whose names only begin with it.
     */
    private fun events(name: String) = ShadowLog.getLogsForTag("FirebaseAnalytics").count { it.msg.startsWith("event $name ") }

    /** The home pages animate without end: frames come only when the clock moves, not at every idle. */
    @Before fun framesWaitForTheClock() {
        ShadowChoreographer.setPaused(true)
        // With 16 ms per frame, settle's 200 ms gives about 12 frames (200 / 16 = 12.5).
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        LocalApi.resetState() // no weather or settings an earlier test left in the process
        // the manifest's WorkManager, whose startup provider Robolectric doesn't run (HomeActivity schedules the weather refresh)
        WorkManagerTestInitHelper.initializeTestWorkManager(ApplicationProvider.getApplicationContext())
        Setup.init(null) // HomeActivity sets the launcher's Setup up again, on the AppSettings of now
        AdIntegrationHelper.interstitialAd().destroy() // one per process: another test's home screen may have loaded it
    }

    /** Runs what is queued on the main looper and a few frames. */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

    /**
     * The first-launch flag is written before the activity is built, because setup() runs onCreate
     * through onResume straight away.
     */
    private fun startHome(firstLaunch: Boolean): HomeActivity {
        AppSettings.get().setAppFirstLaunch(firstLaunch)
        return Robolectric.buildActivity(HomeActivity::class.java).setup().get().also { settle() }
    }

    /** The onboarding pages' Continue, up to the last step, which hides the onboarding and checks the app-open ad. */
    private fun finishOnboarding(home: HomeActivity) = repeat(3) { home.onContinueClicked(); settle() }

    /**
     * Each of these is held once per process and would otherwise carry into the next test.
     */
    @After fun reset() {
        FirebaseRemoteConfig.getInstance().setServerValuesForTest(emptyMap())
        AdIntegrationHelper.interstitialAd().destroy()
        RevenuecatManager.isSubscribedUser = false
        // AppSettings is one per process, so what a test writes there outlives the test: wipe it
        (AppSettings::class.java.getDeclaredField("_prefs").apply { isAccessible = true }.get(AppSettings.get()) as SharedPreferences).edit().clear().commit()
    }

    @Test fun appOpenAdShowsOnceOnAFirstLaunchWhenRemoteConfigEnablesIt() {
        serve("app_open_ad_enabled" to true)
        val home = startHome(firstLaunch = true)
        finishOnboarding(home)
        settle()
        assertEquals(1, events("app_open_impression"))
        assertEquals(View.GONE, home.findViewById<View>(R.id.appOpenAdBg).visibility)

        // A later start that isn't a first launch adds no impression: the count stays at one.
        startHome(firstLaunch = false)
        assertEquals(1, events("app_open_impression"))
    }

    @Test fun consentIsGatheredBeforeTheHomeScreenRequestsAds() {
        val controller = Robolectric.buildActivity(HomeActivity::class.java)
        AppSettings.get().setAppFirstLaunch(false)
        controller.create()
        // After create alone there is one consent log line and no interstitial, so consent comes
        // before any ad request.
        assertEquals(1, ShadowLog.getLogsForTag("UserMessagingPlatform").size)
        assertFalse(AdIntegrationHelper.interstitialAd().isLoaded)
        controller.start().resume().visible()
        settle()
        // the launcher page preloads the interstitial once it is resumed
        assertTrue(AdIntegrationHelper.interstitialAd().isLoaded)
    }

    @Test fun withAdsOffNoAdLoadsAndASubscriberSeesNoAppOpenAd() {
        // show_ads off holds every ad back, even with the app-open ad enabled.
        serve("show_ads" to false, "app_open_ad_enabled" to true)
        startHome(firstLaunch = false)
        assertFalse(AdIntegrationHelper.interstitialAd().isLoaded)

        // show_ads is left out here, so the entitlement granted next is what has to hold the
        // app-open ad back.
        serve("app_open_ad_enabled" to true)
        Purchases.getSharedInstance().grantEntitlementForTest("premium")
        val home = startHome(firstLaunch = true)
        finishOnboarding(home)
        assertEquals(0, events("app_open_impression"))
    }
}

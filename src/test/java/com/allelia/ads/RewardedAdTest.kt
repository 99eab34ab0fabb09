/*
 * Robolectric tests for rewarded and mock fullscreen ads. The first test checks that a rewarded ad
 * fails when shown before loading. It then checks that after loading, a show reports success, then
 * the reward, then the close, and that the ad is no longer loaded. The second test checks that a
 * mock ad's Failed event still reaches a collector that starts late. Collectors run on the main
 * dispatcher, so each assertion follows idle().
 */
package com.allelia.ads

import android.app.Activity
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.allelia.ads.adapter.mock.MockFullscreenAd
import com.allelia.ads.fullscreen.FullscreenAd
import com.allelia.weather.ads.AdIntegrationHelper
import com.allelia.weather.ads.RewardedAdUnit
import com.google.android.gms.ads.ResponseInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RewardedAdTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    /**
     * Runs every task queued on the Robolectric main looper; collectors launched on
     * Dispatchers.Main see no events until this runs.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun rewardIsGrantedOnlyAfterTheAdWasShown() {
        NovoAds.initialize(context, NovoAds.Parameters(isDebugMode = false, ironsourceAppKey = "test"))
        val rewardedAd = AdIntegrationHelper.rewardedAd(RewardedAdUnit.PrimaryWallpaper.adMob)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Work launched here is queued on the main looper and stays pending until idle() drains
        // it.
        val scope = CoroutineScope(Dispatchers.Main)
        val events = mutableListOf<FullscreenAd.ShowEvent>()

        // Not loaded yet: the show fails and grants nothing.
        rewardedAd.show(activity).onEach { events += it }.launchIn(scope)
        idle()
        assertTrue(events.single() is FullscreenAd.ShowEvent.Failed)
        events.clear()

        val loaded = mutableListOf<Boolean>()
        rewardedAd.load().onEach { loaded += it }.launchIn(scope)
        idle()
        // Only the final emitted value is checked, so any earlier values from the load flow do not
        // affect the result.
        assertEquals(true, loaded.last())
        assertTrue(rewardedAd.isLoaded)
        // The first show's events were cleared, so this confirms loading added nothing to the show
        // event list.
        assertTrue(events.isEmpty())

        rewardedAd.show(activity).onEach { events += it }.launchIn(scope)
        idle()

        assertEquals(
            listOf(
                FullscreenAd.ShowEvent.Success(ResponseInfo.STAND_IN_ADAPTER),
                FullscreenAd.ShowEvent.Rewarded,
                FullscreenAd.ShowEvent.Hidden,
            ),
            events
        )
        // The shown ad is used up.
        assertFalse(rewardedAd.isLoaded)
        // Stops the collectors launched on this scope before the ad is destroyed.
        scope.cancel()
        rewardedAd.destroy()
    }

    @Test
    fun theMockAdShownUnloadedReportsFailedToACollectorThatStartsAfterTheCall() = runBlocking {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val ad = MockFullscreenAd(context)
        val events = ad.show(activity)
        // By the time collection starts, the show call has had time to emit, so the Failed event
        // must still reach this later collector.
        delay(100)
        // Fails the test after two seconds if no event arrives, instead of hanging.
        assertTrue(withTimeout(2_000) { events.first() } is FullscreenAd.ShowEvent.Failed)
        ad.destroy()
    }
}

/*
 * Drives the AdMob native ad wrapper for the Weather screen from preload to populateView. After
 * each step the main looper is idled so that queued work finishes. The test then reads the
 * delegate's fetchAdJobMap to check that the second request for the same key returns the preloaded
 * ad. It also checks that the container ends up visible with one NativeAdView whose headline and
 * call to action are filled.
 */
package com.allelia.ads

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.allelia.ads.adapter.MediationName
import com.allelia.ads.nativead.NativeAdImpl
import com.allelia.weather.ads.AdIntegrationHelper
import com.allelia.weather.ads.AdScreen
import com.allelia.weather.ads.NativeAdIds
import com.google.android.gms.ads.nativead.NativeAdView
import kotlinx.coroutines.ExperimentalCoroutinesApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class NativeAdTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun preloadedAdIsCachedAndPopulatedIntoTheContainerForItsScreenAndPosition() {
        NovoAds.initialize(context, NovoAds.Parameters(isDebugMode = false, ironsourceAppKey = "test"))
        val nativeAd = AdIntegrationHelper.nativeAdAdmob(AdScreen.Weather)
        val adUnit = NativeAdIds.PrimarySmall
        // The key is the screen name, the ad unit's name and the position joined by underscores,
        // so WeatherFragment, PrimarySmall and 1 give WeatherFragment_PrimarySmall_1.
        val cacheKey = nativeAd.createCacheKey("WeatherFragment", adUnit, 1)
        assertEquals("WeatherFragment_PrimarySmall_1", cacheKey)
        // The wrapper's delegate for this ad unit: one instance per ad unit, holding the cache.
        val delegate = NovoAds.nativeAd(NovoAd(MediationName.ADMOB, adUnit.adMob, adUnit.name)) as NativeAdImpl

        nativeAd.preload(adUnit, cacheKey)
        idle()
        // getCompleted throws while the job is still running, so this read only works after idle
        // has let the preload finish; getOrThrow rethrows a failed load.
        val preloaded = delegate.fetchAdJobMap.getValue(cacheKey).getCompleted().getOrThrow()

        val container = FrameLayout(context)
        nativeAd.populateView(container, adUnit, cacheKey)
        idle()

        // The second request for the same key takes the cached ad.
        assertSame(preloaded, delegate.fetchAdJobMap.getValue(cacheKey).getCompleted().getOrThrow())
        assertEquals(View.VISIBLE, container.visibility)
        val adView = container.getChildAt(0) as NativeAdView
        assertEquals(1, container.childCount)
        assertEquals("Ad for ${adUnit.adMob}", (adView.headlineView as TextView).text)
        assertEquals(View.VISIBLE, adView.callToActionView!!.visibility)
        // The delegate, one per ad unit, is not owned by the container, so the test destroys it
        // itself.
        delegate.destroy()
    }
}

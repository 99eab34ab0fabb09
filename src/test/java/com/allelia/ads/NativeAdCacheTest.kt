/*
 * Checks NativeAdCache against a clock the test moves by hand. A stored ad is expected to come
 * back Valid up to its time to live, Outdated once after that, and then NoAd, and each key is
 * cached on its own.
 */
package com.allelia.ads

import android.view.ViewGroup
import com.allelia.ads.adapter.MediatedNativeAd
import com.allelia.ads.adapter.MediatedNativeAdLoader
import com.allelia.ads.nativead.NativeAdCache
import com.allelia.ads.services.TimeProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class NativeAdCacheTest {

    private class Clock(var now: Long) : TimeProvider {
        override fun currentTime(): Long = now
    }

    /**
     * A loader that is only stored, never bound: bindToCanvas throws, so a cache that tried to
     * bind it would fail the test.
     */
    private val ad = object : MediatedNativeAdLoader {
        override fun bindToCanvas(canvas: ViewGroup, size: NovoNativeAd.Size, cacheKey: String): MediatedNativeAd =
            error("not bound here")
        override fun destroy() {}
    }

    @Test
    fun adIsValidUpToItsTimeToLiveThenOutdatedOnceThenGone() {
        val start = System.currentTimeMillis()
        val clock = Clock(start)
        val cache = NativeAdCache(timeToLive = 60_000L, isDebug = false, timeProvider = clock)
        cache.storeAd("Weather_PrimarySmall_1", ad)

        // Exactly 60 000 ms later equals the time to live, and the ad is still expected Valid, so
        // the boundary counts as fresh.
        clock.now = start + 60_000L
        assertSame(ad, (cache.provideAd("Weather_PrimarySmall_1") as NativeAdCache.Cache.Valid).ad)

        // One second past the limit, the first lookup hands back the stale ad as Outdated and the
        // next finds NoAd.
        clock.now = start + 61_000L
        assertSame(ad, (cache.provideAd("Weather_PrimarySmall_1") as NativeAdCache.Cache.Outdated).ad)
        assertEquals(NativeAdCache.Cache.NoAd, cache.provideAd("Weather_PrimarySmall_1"))
    }

    @Test
    fun keysAreCachedSeparately() {
        val cache = NativeAdCache(timeToLive = 60_000L, isDebug = false, timeProvider = Clock(System.currentTimeMillis()))
        cache.storeAd("Weather_PrimarySmall_1", ad)
        assertEquals(NativeAdCache.Cache.NoAd, cache.provideAd("Weather_PrimarySmall_2"))
    }
}

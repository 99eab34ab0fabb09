/*
 * Declares the native ad contract: preload into a cache slot, fill or create a view at a given
 * size, and destroy. Its companion keeps one instance per NovoAd. Each instance is built around a
 * NativeAdLoader that combines a creator with a NativeAdCache. Cached ads expire one hour after
 * the time read from the shared TimeProvider. The destroy callback removes the map entry, so a
 * later createOrGet for that key builds a new instance.
 */
package com.allelia.ads

import android.content.Context
import android.view.ViewGroup
import com.allelia.ads.nativead.NativeAdCache
import com.allelia.ads.nativead.NativeAdCreatorImpl
import com.allelia.ads.nativead.NativeAdImpl
import com.allelia.ads.nativead.NativeAdLoader
import com.allelia.ads.services.TimeProvider
import com.allelia.ads.tracker.NovoAdsTrackerEvents
import java.util.concurrent.ConcurrentHashMap

interface NovoNativeAd {

    fun preload(cacheKey: String)

    fun populateView(view: ViewGroup, size: Size, cacheKey: String)

    fun createView(size: Size, cacheKey: String): ViewGroup

    fun destroy()

    var tracker: NovoAdsTrackerEvents?

    enum class Size(val heightPx: Int) {
        // Heights are in pixels, so BIG is three times as tall as REGULAR.
        REGULAR(120),
        BIG(360)
    }

    companion object {
        // One hour
        private const val CACHED_AD_TTL = 60 * 60 * 1000L
        /**
         * A concurrent map, so lookups and removals from different threads do not corrupt it.
         */
        private val nativeAdMap = ConcurrentHashMap<NovoAd, NovoNativeAd>()

        internal fun createOrGet(
            context: Context,
            novoAd: NovoAd,
            isDebugMode: Boolean,
            timeProvider: TimeProvider
        ): NovoNativeAd {
            // On a ConcurrentMap, getOrPut stores at most one instance per key, but under a race
            // the builder lambda may run more than once and its extra result is discarded.
            return nativeAdMap.getOrPut(novoAd) {
                NativeAdImpl(
                    context = context,
                    novoAd = novoAd,
                    loader = NativeAdLoader(
                        novoAd = novoAd,
                        creator = NativeAdCreatorImpl(
                            context = context,
                            novoAd = novoAd,
                            isDebugMode = isDebugMode
                        ),
                        cachedAdsRepository = NativeAdCache(
                            timeToLive = CACHED_AD_TTL,
                            isDebug = isDebugMode,
                            timeProvider = timeProvider
                        ),
                        timeProvider = timeProvider
                    ),
                    onDestroy = ::onDestroy
                )
            }
        }

        private fun onDestroy(novoAd: NovoAd) {
            nativeAdMap.remove(novoAd)
        }
    }
}

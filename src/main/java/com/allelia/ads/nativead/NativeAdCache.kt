/*
 * Keeps one loaded native ad per cache key in a concurrent map and sorts each lookup into missing,
 * valid or outdated, judged by age against a fixed time-to-live. Callers store an ad after loading
 * it, then call provideAd, which evicts outdated entries as it finds them.
 */
package com.allelia.ads.nativead

import com.allelia.ads.adapter.MediatedNativeAdLoader
import com.allelia.ads.services.TimeProvider
import com.allelia.ads.utils.NovoLogger
import java.util.concurrent.ConcurrentHashMap
import kotlin.random.Random

internal class NativeAdCache(
    private val timeToLive: Long,
    private val isDebug: Boolean,
    private val timeProvider: TimeProvider
) {

    private val _cachedAdsMap: ConcurrentHashMap<String, CachedAd> = ConcurrentHashMap()
    /**
     * Returns a copy made when read, so callers cannot change the cache and later writes do not
     * show through.
     */
    val cachedAdsMap: Map<String, CachedAd>
        get() = _cachedAdsMap.toMap()

    internal sealed class Cache {
        data object NoAd : Cache()
        data class Valid(val ad: MediatedNativeAdLoader) : Cache()
        data class Outdated(val ad: MediatedNativeAdLoader) : Cache()
    }

    fun provideAd(cacheKey: String): Cache {
        val currentCache = _cachedAdsMap[cacheKey] ?: run {
            NovoLogger.info(domainName, "No cached ad for placement: $cacheKey")
            return Cache.NoAd
        }

        return if (currentCache.isOutdated()) {
            NovoLogger.info(domainName, "Cached ad for placement: $cacheKey is outdated")
            // The outdated entry is evicted first, but its ad is still returned, so the caller can
            // choose to show it or load a new one.
            removeAd(cacheKey)
            Cache.Outdated(currentCache.ad)
        } else {
            Cache.Valid(currentCache.ad)
        }
    }

    fun storeAd(key: String, value: MediatedNativeAdLoader) {
        // Replaces any earlier entry for the key, and the new entry's age starts from this call.
        _cachedAdsMap[key] = CachedAd(
            ad = value,
            timeToLive = timeToLive,
            isDebug = isDebug,
            timeProvider = timeProvider
        )
    }

    fun removeAd(cacheKey: String) {
        // Logs only when an entry existed, so removing an unknown key is silent.
        _cachedAdsMap.remove(cacheKey)?.let {
            NovoLogger.info(domainName, "Removed cached ad for placement: $cacheKey")
        }
    }

    fun destroy() {
        _cachedAdsMap.clear()
    }

    internal class CachedAd(
        val ad: MediatedNativeAdLoader,
        private val timeToLive: Long,
        private val isDebug: Boolean,
        private val timeProvider: TimeProvider
    ) {
        private val loadedTime = System.currentTimeMillis()

        fun isOutdated(): Boolean {
            // In debug mode the ad is randomly reported as outdated
            if (isDebug) {
                // Half of all checks report the ad as outdated, whatever its age.
                val isOutdated = Random.nextBoolean()
                if (isOutdated) {
                    NovoLogger.warn(domainName, "Mocking Ad is outdated")
                }
                return isOutdated
            }
            // The comparison is strict: with a timeToLive of 60000, an age of 60000 ms is still
            // valid and 60001 ms is outdated.
            return timeProvider.currentTime() - loadedTime > timeToLive
        }
    }

    companion object {
        private const val domainName = "NativeAdCache"
    }
}

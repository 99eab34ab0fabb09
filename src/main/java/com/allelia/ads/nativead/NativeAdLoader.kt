/*
 * Serves native ads by cache key, returning a still-valid cached ad or loading a fresh one through
 * the creator with retries. getOrFetchCachedAd checks the cache first, destroys an outdated ad
 * before replacing it, and stores each successful load under its key. Each load is timed and
 * logged, and a backoff delay comes between failed attempts. destroy tears down every cached ad
 * and then the cache.
 */
package com.allelia.ads.nativead

import com.allelia.ads.NovoAd
import com.allelia.ads.adapter.MediatedNativeAdLoader
import com.allelia.ads.services.RetryBackoffDelay
import com.allelia.ads.services.SdkObjectFactory
import com.allelia.ads.services.TimeProvider
import com.allelia.ads.utils.NovoLogger
import kotlinx.coroutines.delay

internal class NativeAdLoader(
    private val creator: NativeAdCreator,
    private val novoAd: NovoAd,
    private val timeProvider: TimeProvider,
    private val cachedAdsRepository: NativeAdCache,
) {
    /**
     * A Valid entry is returned at once without loading; Outdated and NoAd fall through to a new
     * load, and only a successful load is stored.
     */
    suspend fun getOrFetchCachedAd(
        cacheKey: String,
        retryBackoffDelay: RetryBackoffDelay = SdkObjectFactory.retryBackoffDelay
    ): Result<MediatedNativeAdLoader> {

        cachedAdsRepository.provideAd(cacheKey).let {
            when (it) {
                is NativeAdCache.Cache.Valid -> {
                    NovoLogger.info(TAG, "Returning cached ad")
                    return Result.success(it.ad)
                }
                is NativeAdCache.Cache.Outdated -> {
                    NovoLogger.info(TAG, "Destroying mediated native ad $cacheKey")
                    // The stale ad is destroyed before its replacement loads, so if that load
                    // fails, this key gets no new entry here.
                    it.ad.destroy()
                }
                is NativeAdCache.Cache.NoAd -> {
                }
            }
        }

        val mediatedNativeAd = createMediatedNativeAdLoader(cacheKey, retryBackoffDelay)
        mediatedNativeAd.onSuccess {
            NovoLogger.info(TAG, "Native ad loaded $cacheKey")
            cachedAdsRepository.storeAd(cacheKey, it)
        }.onFailure {
            NovoLogger.info(TAG, "Failed to create mediated native ad $cacheKey. Reason: ${it.message}")
        }
        return mediatedNativeAd
    }

    suspend fun createMediatedNativeAdLoader(
        cacheKey: String,
        retryBackoffDelay: RetryBackoffDelay
    ): Result<MediatedNativeAdLoader> {
        val startTime = timeProvider.currentTime()
        val result = createMediatedNativeAdWithRetry(cacheKey, retryBackoffDelay)
        val elapsedTime = System.currentTimeMillis() - startTime
        NovoLogger.info(
            TAG,
            "Native ad load for ${novoAd.mediationName} $cacheKey took $elapsedTime ms"
        )
        return result
    }


    /**
     * Recurses with loadAttempt + 1: attempts 1 and 2 each wait one backoff delay after failing,
     * and a failure on attempt 3 is returned as is, so there are at most three loads and two
     * delays.
     */
    private suspend fun createMediatedNativeAdWithRetry(
        cacheKey: String,
        retryBackoffDelay: RetryBackoffDelay,
        loadAttempt: Int = 1
    ): Result<MediatedNativeAdLoader> {
        val result = creator.createAndFetchAd(cacheKey)
        return if (result.isFailure) {
            val exception = result.exceptionOrNull()
            NovoLogger.info(TAG, "Failed to load native ad in attempt $loadAttempt. Error: ${exception?.message}")
            if (loadAttempt < MAX_RELOAD_ATTEMPTS) {
                val calculate = retryBackoffDelay.calculate()
                NovoLogger.info(TAG, "Retrying in ${calculate.inWholeMilliseconds} ms")
                delay(calculate)
                return createMediatedNativeAdWithRetry(cacheKey, retryBackoffDelay, loadAttempt + 1)
            }
            result
        } else {
            result
        }
    }

    fun removeAdFromCache(cacheKey: String) {
        cachedAdsRepository.removeAd(cacheKey)
    }

    /**
     * Destroys each cached ad while the map can still be read, then destroys the cache.
     */
    fun destroy() {
        cachedAdsRepository.cachedAdsMap.values.forEach { it.ad.destroy() }
        cachedAdsRepository.destroy()
    }

    companion object {
        /**
         * Counts all load attempts, including the first one, not only the retries.
         */
        const val MAX_RELOAD_ATTEMPTS = 3
        internal const val TAG = "NativeAdLoader"
    }
}

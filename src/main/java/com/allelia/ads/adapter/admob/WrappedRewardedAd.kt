package com.allelia.ads.adapter.admob

import com.google.android.gms.ads.rewarded.RewardedAd
import com.allelia.ads.services.TimeProvider

/**
 * A wrapper around the Google AdMob [RewardedAd] class that adds functionality for tracking
 * expiry based on a provided time-to-live (TTL) value.
 *
 * @param ad The [RewardedAd] instance to be wrapped.
 * @param timeToLive The duration (in milliseconds) for which the ad is considered valid.
 * Always check [isExpired] before using the ad for operations!
 */
internal data class WrappedRewardedAd(
    val ad: RewardedAd,
    private val timeToLive: Long,
    private val timeProvider: TimeProvider,
) {
    /** The time when the ad was loaded, used for calculating its expiration. */
    private val loadedTime: Long = System.currentTimeMillis()

    /**
     * Checks if the ad is expired based on its time-to-live (TTL)
     * and the time elapsed since it was loaded.
     *
     * @return `true` if the ad has expired (i.e., the time since loading exceeds its TTL), or
     * `false` if it is still valid.
    */
    fun isExpired(): Boolean = (timeProvider.currentTime() - loadedTime) > timeToLive
}

package com.allelia.ads.services

import kotlin.time.Duration

/**
 * Each call advances the retry step, so calls are not idempotent.
 */
internal interface RetryBackoffDelay {

    /**
     * The formula used here:
     *  Math.pow(2.0,backoffRetryCount).toDuration(DurationUnit.SECONDS)
     *
     *  So, here are the results of `retryBackoffCount` from 1 to 6
     *   1 -> 2 Sec
     *   2 -> 4 Sec
     *   3 -> 8 Sec
     *   4 -> 16 Sec
     *   5 -> 32 Sec
     *   6 -> 64 Sec
     */
    fun calculate():Duration
}

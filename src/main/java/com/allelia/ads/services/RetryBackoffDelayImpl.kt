/*
 * Produces retry delays in seconds that double on each call, up to 64. calculate is synchronized
 * because it reads and then advances a shared counter.
 */
package com.allelia.ads.services

import kotlin.math.min
import kotlin.math.pow
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal class RetryBackoffDelayImpl : RetryBackoffDelay {

    private var backoffRetryCount = 0

    @Synchronized
    override fun calculate():Duration {
        // The first call gives 2^0 = 1 second. From the seventh call on, the exponent stays at 6
        // and the delay stays at 64 seconds.
        val secondsBackoff = (2.0.pow(min(MAX_BACK_OFF_LIMIT, backoffRetryCount))).toDuration(DurationUnit.SECONDS)
        backoffRetryCount += 1

        return secondsBackoff
    }

    companion object {
        // Set a maximum back-off limit (2^6 => 64 seconds)
        private const val MAX_BACK_OFF_LIMIT  = 6
    }
}

/*
 * Expects each calculate call on a fresh RetryBackoffDelayImpl to double the delay from 1 s up to
 * a 64 s ceiling.
 */
package com.allelia.ads

import com.allelia.ads.services.RetryBackoffDelayImpl
import org.junit.Assert.assertEquals
import org.junit.Test

class RetryBackoffDelayTest {

    @Test
    fun delayDoublesFromOneSecondAndStaysAtSixtyFour() {
        val backoff = RetryBackoffDelayImpl()
        val seconds = List(9) { backoff.calculate().inWholeSeconds }
        assertEquals(listOf(1L, 2L, 4L, 8L, 16L, 32L, 64L, 64L, 64L), seconds)
    }
}

/*
 * Supplies wall-clock time as milliseconds since the Unix epoch, read from
 * System.currentTimeMillis.
 */
package com.allelia.ads.services

internal class TimeProviderImpl : TimeProvider {

    override fun currentTime(): Long {
        return System.currentTimeMillis()
    }
}

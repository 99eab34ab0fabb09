/*
 * Declares a single source of the current time as a Long.
 */
package com.allelia.ads.services

internal interface TimeProvider {
    fun currentTime():Long
}

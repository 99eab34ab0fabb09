package com.privivia.weather.home.viewmodels

import kotlinx.coroutines.delay
import java.io.IOException

suspend fun <T : Any> retryIO(
        times: Int = Int.MAX_VALUE,
        initialDelay: Long = 100, // 0.1 second
        maxDelay: Long = 1000,    // 1 second
        factor: Double = 2.0,
        block: suspend () -> T): T
{
    var currentDelay = initialDelay
    // Makes times - 1 guarded attempts; with times = 3 that is two caught tries plus the final
    // one.
    repeat(times - 1) {
        try {
            return block()
        } catch (e: IOException) {
            // you can log an error here and/or make a more finer-grained
            // analysis of the cause to see if retry is needed
        }
        delay(currentDelay)
        // With 100, factor 2.0 and cap 1000 the waits are 100, 200, 400, 800, then 1000 each.
        currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
    }
    // The final attempt is not caught, so its exception reaches the caller.
    return block() // last attempt
}

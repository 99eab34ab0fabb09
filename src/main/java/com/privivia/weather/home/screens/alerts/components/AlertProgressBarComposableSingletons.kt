/*
 * Holds two fixed composable lambdas: one draws AlertProgressBar with sample ISO-8601 times, and
 * the other places that one inside a Material Surface.
 */
package com.privivia.weather.home.screens.alerts.components

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

internal object AlertProgressBarComposableSingletons {
    internal val lambda_1: @Composable () -> Unit = {
        AlertProgressBar(effectiveDate = "2024-07-31T05:55:00-05:00", expiryDate = "2024-08-01T23:08:00-05:00")
    }

    internal val lambda_2: @Composable () -> Unit = {
        Surface(content = lambda_1)
    }
}

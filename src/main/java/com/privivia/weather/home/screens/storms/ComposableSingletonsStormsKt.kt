package com.privivia.weather.home.screens.storms

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.allelia.weather.radar.R

/**
 * Holds the composable lambda once so it is not rebuilt on each recomposition.
 */
object `ComposableSingletons$StormsKt` {
    // Back-arrow icon used as the content of the storms screen's text button
    internal val lambda_1: @Composable RowScope.() -> Unit = {
        Image(
            painter = painterResource(R.drawable.ic_light_arrow_left),
            contentDescription = null,
        )
    }
}

package com.privivia.weather.home.screens.alerts

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.allelia.weather.radar.R

// Back arrow shown inside the alert details TextButton
internal val alertDetailsBackIcon: @Composable RowScope.() -> Unit = {
    Image(
        painter = painterResource(R.drawable.ic_light_arrow_left),
        contentDescription = null
    )
}

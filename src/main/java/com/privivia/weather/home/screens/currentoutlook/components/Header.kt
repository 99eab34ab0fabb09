/*
 * Builds the header shown above the current-outlook detail pages: a down-arrow button that closes
 * the page, and a centered dropdown for switching between detail pages. OutlookHeader passes the
 * fixed page list and the starting screen to DropdownList, and forwards that dropdown's selections
 * to onPageChanged.
 */
package com.privivia.weather.home.screens.currentoutlook.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Icon
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.privivia.weather.home.activities.ui.Screens
import com.allelia.weather.radar.R

/**
 * Each entry pairs an icon drawable and a label string with the Screens value it leads to; the
 * dropdown receives them in this order.
 */
val currentOutlookPages =
    listOf(
        CurrentOutlookPage(R.drawable.ic_uv_index, R.string.uv, Screens.UV),
        CurrentOutlookPage(R.drawable.ic_humidity, R.string.humidity_, Screens.Humidity),
        CurrentOutlookPage(R.drawable.ic_wind_redesign, R.string.wind, Screens.Wind),
        CurrentOutlookPage(R.drawable.ic_aqi_redesign, R.string.air_quality, Screens.AirQuality),
        CurrentOutlookPage(R.drawable.ic_visibility_redesign, R.string.visibility, Screens.Visibility),
        CurrentOutlookPage(R.drawable.ic_pressure, R.string.pressure_, Screens.Pressure),
        CurrentOutlookPage(R.drawable.ic_precipitation_redesign, R.string.precipitation, Screens.Precipitation),
        CurrentOutlookPage(R.drawable.ic_half_sun, R.string.sun, Screens.Sun),
        CurrentOutlookPage(R.drawable.ic_moon_half, R.string.moon, Screens.Moon),
    )

@Composable
fun OutlookHeader(
    startScreen: Screens,
    onClosePage: () -> Unit,
    onPageChanged: (Screens) -> Unit
) {
    // Inside the full-width Box, the button stays at the default top-start corner while the
    // dropdown is centered on its own, so neither shifts the other.
    Box(Modifier.fillMaxWidth()) {
        TextButton(
            onClick = onClosePage,
            modifier = Modifier
                .padding(12.dp)
                .size(50.dp),
        ) {
            // The string resource becomes the icon's content description for accessibility
            // services.
            Icon(Icons.Default.KeyboardArrowDown, stringResource(R.string.close_details))
        }
        Box(Modifier.align(Alignment.Center)) {
            DropdownList(startScreen, currentOutlookPages, onPageChanged)
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun OutlookHeaderPreview() {
    // No-op callbacks let the preview render without navigation.
    OutlookHeader(Screens.Humidity, {}, {})
}

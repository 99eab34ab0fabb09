/*
 * Builds the sun section of the current outlook as one full-width column that stacks, top to
 * bottom, a sun graphic, formatted sunrise and sunset times, a native ad slot, a card of sun
 * times, a monthly average header and row, and a radar component. The sunrise and sunset
 * timestamps drive every sun element, and SunUtils formats them for display.
 */
package com.privivia.weather.home.screens.currentoutlook

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.privivia.weather.home.activities.ui.theme.ComposeTheme
import com.privivia.weather.home.screens.components.RadarStormComponent
import com.privivia.weather.home.screens.currentoutlook.components.AdLoader
import com.privivia.weather.home.screens.currentoutlook.components.MonthlyAverageItem
import com.privivia.weather.home.screens.currentoutlook.components.MonthlyAverage
import com.privivia.weather.home.screens.currentoutlook.components.SunGraphic
import com.privivia.weather.home.screens.currentoutlook.components.SunTimeCard
import com.privivia.weather.home.screens.currentoutlook.components.SunriseSunsetTime
import com.privivia.weather.home.utils.SunUtils
import com.allelia.weather.ads.AdScreen
import com.allelia.weather.ads.NativeAdIds

/**
 * Children appear in call order, with fixed-height spacers setting the gaps between them. The ad
 * slot gets a fixed cacheId, so every instance of this screen asks AdLoader for the same cache
 * key.
 */
@Composable
fun SunScreen(
    sunriseTime: Long,
    sunsetTime: Long,
    firstLightTime: Long,
    lastLightTime: Long,
    month:String,
    forecastAdId: NativeAdIds,
    adScreen: AdScreen
) {
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {

            SunGraphic(sunriseTime, sunsetTime)
            Spacer(modifier = Modifier.height(20.dp))
            // SunUtils.getAMPM formats each timestamp for display, and the card below reuses the
            // same formatted values.
            SunriseSunsetTime(
                SunUtils.getAMPM(sunriseTime),
                SunUtils.getAMPM(sunsetTime)
            )
            // Native ad slot
            AdLoader(forecastAdId, adScreen, cacheId = "SunPos0")
            Spacer(modifier = Modifier.height(16.dp))
            // First and last light are derived from sunrise and sunset
            SunTimeCard(
                SunUtils.getAMPM(sunriseTime),
                SunUtils.getAMPM(sunsetTime),
                SunUtils.getFirstLight(sunriseTime),
                SunUtils.getLastLight(sunsetTime)
            )
            Spacer(modifier = Modifier.height(30.dp))

            MonthlyAverage()
            Spacer(modifier = Modifier.height(20.dp))
            // The month string passes through SunUtils.getMonth before it reaches the row, while
            // the raw sunrise and sunset timestamps pass through unchanged.
            MonthlyAverageItem(sunriseTime, sunsetTime, SunUtils.getMonth(month))
            Spacer(modifier = Modifier.height(20.dp))

            // This call takes no arguments, so nothing it shows comes from this screen's
            // parameters.
            RadarStormComponent()
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun SunScreenPreview() {
    ComposeTheme {
    }
}

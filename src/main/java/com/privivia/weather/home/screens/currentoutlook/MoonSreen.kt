/*
 * Builds the moon screen from a single MoonItem. A full-size box holds one top-start column that
 * stacks the phase name, an ad slot, a card of rise and set times with age and illumination, and a
 * radar/storm component. Fixed-height spacers separate the sections. The ad ids and screen are
 * only passed through to AdLoader.
 */
package com.privivia.weather.home.screens.currentoutlook

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.privivia.weather.home.models.aeris.MoonItem
import com.privivia.weather.home.screens.components.RadarStormComponent
import com.privivia.weather.home.screens.currentoutlook.components.AdLoader
import com.privivia.weather.home.screens.currentoutlook.components.CurrentMoonPhase
import com.privivia.weather.home.screens.currentoutlook.components.MoonTimeCard
import com.privivia.weather.home.utils.SunUtils
import com.allelia.weather.ads.AdScreen
import com.allelia.weather.ads.NativeAdIds

@Composable
fun MoonScreen(moonItem: MoonItem,forecastAdId: NativeAdIds,adScreen: AdScreen) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(25.dp))

            CurrentMoonPhase(moonPhase = moonItem.phase.name)
            Spacer(modifier = Modifier.height(30.dp))
            // The cache key is a fixed literal, so every MoonScreen instance hands AdLoader the
            // same key.
            AdLoader(forecastAdId =forecastAdId, adScreen = adScreen, cacheId ="MoonPos0" )
            Spacer(modifier = Modifier.height(20.dp))
            // Arguments are positional: rise and set times go through SunUtils.getAMPM, while age
            // and illumination are shown unformatted with unit suffixes, so an age of 12 renders
            // as "12 Days".
            MoonTimeCard(
                SunUtils.getAMPM(time = moonItem.rise),
                SunUtils.getAMPM(time = moonItem.set),
                "${moonItem.phase.age} Days",
                "${moonItem.phase.illum} %"
            )
            Spacer(modifier = Modifier.height(20.dp))
            RadarStormComponent()
            Spacer(modifier = Modifier.height(20.dp))
        }
    }
}

@Preview(showBackground = true, showSystemUi = true, device = "spec:width=1080px,height=1920px,dpi=440")
@Composable
private fun MoonScreenPreview() {
}

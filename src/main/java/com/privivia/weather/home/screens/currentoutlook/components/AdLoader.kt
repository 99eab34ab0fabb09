/*
 * Shows a native ad in a Compose layout only when remote config allows ads, wrapping the platform
 * view built by the ad helper in an AndroidView placed below a fixed spacer.
 */
package com.privivia.weather.home.screens.currentoutlook.components

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.privivia.weather.home.FirebaseConfigManager
import com.allelia.weather.ads.AdIntegrationHelper
import com.allelia.weather.ads.AdScreen
import com.allelia.weather.ads.NativeAdIds

@Composable
fun AdLoader(
    forecastAdId: NativeAdIds,
    adScreen: AdScreen,
    loadingViewTopPadding: Dp = 16.dp,
    cacheId: String
) {
    // Returning before anything is emitted means nothing, not even the spacer, takes up space when
    // ads are off.
    if (!FirebaseConfigManager.showAds) return

    // A null view also ends early, so the spacer never appears without an ad.
    val adContainerView = AdIntegrationHelper
        .nativeAdAdmob(adScreen)
        .createView(forecastAdId, cacheId) ?: return

    Spacer(modifier = Modifier.height(16.dp))

    // Width fills the parent and height follows the ratio: 300dp wide gives 110dp tall.
    AndroidView(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(300f / 110),
        factory = { adContainerView }
    )
}

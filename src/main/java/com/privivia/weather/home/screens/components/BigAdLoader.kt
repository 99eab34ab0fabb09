/*
 * Shows a native ad in Compose by hosting a view built by AdIntegrationHelper, or shows nothing
 * when ads are switched off or no view comes back.
 */
package com.privivia.weather.home.screens.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

import com.privivia.weather.home.FirebaseConfigManager
import com.allelia.weather.ads.AdIntegrationHelper
import com.allelia.weather.ads.AdScreen
import com.allelia.weather.ads.NativeAdIds

@Composable
fun BigAdLoader(adUnit: NativeAdIds, adScreen: AdScreen,cacheId: String) {

    if(!FirebaseConfigManager.showAds){
        return
    }

    val nativeView = AdIntegrationHelper.nativeAdAdmob(adScreen)
        .createView(adUnit, cacheId) ?: return
    // The factory returns the view that is already built instead of building one from its context.
    AndroidView(
        factory = { nativeView },
        modifier = Modifier.fillMaxWidth()
    )
}

package com.allelia.ads.adapter.ironsource

import com.allelia.ads.adapter.MediatedNativeAdLoader
import kotlinx.coroutines.flow.StateFlow

/**
 * Yields null while no load event is present or when the load did not succeed.
 */
private fun StateFlow<MediatedNativeAdLoader.AdEvent.Load?>.getNetworkNameOrNull(): String? {
    return (value as? MediatedNativeAdLoader.AdEvent.Load.Success)?.networkName
}

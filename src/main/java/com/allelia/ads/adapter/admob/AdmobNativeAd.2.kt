package com.allelia.ads.adapter.admob

import com.google.android.gms.ads.nativead.NativeAd
import com.allelia.ads.adapter.MediatedNativeAdLoader
import kotlinx.coroutines.flow.StateFlow

/**
 * Returns null while loading, on failure, or when the loaded ad is not an AdMob NativeAd.
 */
internal fun StateFlow<MediatedNativeAdLoader.AdEvent.Load>.getNativeAdOrNull(): NativeAd? {
    return (value as? MediatedNativeAdLoader.AdEvent.Load.Success)?.ad as? NativeAd
}

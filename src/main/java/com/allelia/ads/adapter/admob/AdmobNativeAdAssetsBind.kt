package com.allelia.ads.adapter.admob

import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.allelia.ads.NovoNativeAd

/**
 * Called before the inflated view is added to the canvas.
 */
interface AdmobNativeAdAssetsBind {

    /**
     * Bind native ad assets (texts, media, icon etc.) to [NativeAdView].
     * */
    fun bindNativeAdAssetsToView(size: NovoNativeAd.Size, nativeAd: NativeAd, nativeAdView: NativeAdView)
}

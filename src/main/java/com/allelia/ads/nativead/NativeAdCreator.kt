/*
 * Declares the suspend contract for producing a native ad loader for a cache key.
 */
package com.allelia.ads.nativead

import com.allelia.ads.adapter.MediatedNativeAdLoader

internal interface NativeAdCreator {
    suspend fun createAndFetchAd(cacheKey: String): Result<MediatedNativeAdLoader>
}

/*
 * Carries one native ad after it is bound to a canvas, pairing its stream of click and impression
 * events with a function that releases it.
 */
package com.allelia.ads.adapter

import android.view.ViewGroup
import com.allelia.ads.NovoNativeAd
import kotlinx.coroutines.flow.Flow

internal data class MediatedNativeAd(
    val showFlow: Flow<MediatedNativeAdLoader.AdEvent.Show>,
    val networkName: String?,
    val canvas: ViewGroup,
    val size: NovoNativeAd.Size,
    val cacheKey: String,
    val destroy: () -> Unit,
)

/*
 * Contract for native ad loaders behind mediation: bindToCanvas yields a MediatedNativeAd, and
 * AdEvent splits load outcomes from the later click and impression events.
 */
package com.allelia.ads.adapter

import android.view.ViewGroup
import com.allelia.ads.NovoNativeAd

internal interface MediatedNativeAdLoader {
    sealed class AdEvent {
        sealed class Load : AdEvent() {
            /**
             * The ad is typed Any, leaving its network-specific type to the code that reads it.
             */
            data class Success(val ad: Any, val networkName: String?) : Load()
            data class Failure(val errorMessage: String?) : Load()
        }

        /**
         * These are the events that MediatedNativeAd.showFlow emits.
         */
        sealed class Show : AdEvent() {
            data object Click : Show()
            data object Impression : Show()
        }
    }

    fun bindToCanvas(canvas: ViewGroup, size: NovoNativeAd.Size, cacheKey: String): MediatedNativeAd
    fun destroy()
}

/*
 * Builds the native ad adapter that matches the configured mediation network, passing each one the
 * ad unit ID and, where it needs them, a layout inflater and the debug flag. The when is used as
 * an expression, so it must cover every mediation name, and adding a name requires a new branch
 * here.
 */
package com.allelia.ads.nativead

import android.content.Context
import android.view.LayoutInflater
import com.google.android.gms.ads.AdLoader
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.allelia.ads.NovoAd
import com.allelia.ads.adapter.MediatedNativeAdLoader
import com.allelia.ads.adapter.MediationName
import com.allelia.ads.adapter.admob.AdmobNativeAd
import com.allelia.ads.adapter.admob.AdmobNativeAdAssetsBindImpl
import com.allelia.ads.adapter.ironsource.IronsourceNativeAd
import com.allelia.ads.adapter.mock.MockNativeAd

internal class NativeAdCreatorImpl(
    private val context: Context,
    private val novoAd: NovoAd,
    private val isDebugMode: Boolean,
) : NativeAdCreator {
    override suspend fun createAndFetchAd(cacheKey: String): Result<MediatedNativeAdLoader> {
        return when (novoAd.mediationName) {
            MediationName.ADMOB -> {
                // The builder gets the ad unit ID, while the assets binder gets the cache key and
                // the debug flag.
                AdmobNativeAd(
                    builder = AdLoader.Builder(context, novoAd.adUnitId),
                    assetsBinder = AdmobNativeAdAssetsBindImpl(cacheKey, isDebugMode),
                    layoutInflater = LayoutInflater.from(context)
                )
            }
            MediationName.IRONSOURCE -> {
                // For this network the ad unit ID is passed as the placement name.
                val levelPlayNativeAd = LevelPlayNativeAd
                    .Builder()
                    .withPlacementName(novoAd.adUnitId)
                    .build()
                IronsourceNativeAd(
                    levelPlayNativeAd,
                    isDebugMode,
                    layoutInflater = LayoutInflater.from(context)
                )
            }
            MediationName.MOCK -> {
                // The mock adapter needs only the context and the ad unit ID, with no inflater or
                // debug flag.
                MockNativeAd(
                    context = context,
                    adUnitId = novoAd.adUnitId,
                )
            }
        }
    }
}

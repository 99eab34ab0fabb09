/*
 * Picks the mediated interstitial for the ad's mediation name: IronSource wraps a LevelPlay
 * interstitial for the ad unit id, mock uses a local mock ad, and AdMob is rejected.
 */
package com.allelia.ads.fullscreen

import android.content.Context
import com.allelia.ads.NovoAd
import com.allelia.ads.adapter.MediatedFullscreenAd
import com.allelia.ads.adapter.MediationName
import com.allelia.ads.adapter.ironsource.IronsourceInterstitialAd
import com.allelia.ads.adapter.mock.MockFullscreenAd
import com.unity3d.mediation.interstitial.LevelPlayInterstitialAd

internal class InterstitialAdCreatorImpl(
    private val context: Context,
    private val novoAd: NovoAd,
) : FullscreenAdCreator {
    override fun createMediatedAd(): MediatedFullscreenAd {
        return when (novoAd.mediationName) {
            // error throws here; loadWithRetry calls this outside its result check, so the throw
            // escapes the load coroutine.
            MediationName.ADMOB -> error("Admob is not used for Interstitial ads")
            MediationName.IRONSOURCE -> IronsourceInterstitialAd(
                LevelPlayInterstitialAd(novoAd.adUnitId)
            )

            MediationName.MOCK -> MockFullscreenAd(context)
        }
    }
}

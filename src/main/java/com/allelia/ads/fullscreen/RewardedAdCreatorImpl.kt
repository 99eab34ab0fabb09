/*
 * Picks the mediated rewarded-ad adapter for the ad's mediation name: ADMOB gets an
 * AdmobRewardedAd built from the ad unit id and time provider, and MOCK gets a MockFullscreenAd.
 */
package com.allelia.ads.fullscreen

import android.content.Context
import com.allelia.ads.NovoAd
import com.allelia.ads.adapter.MediatedFullscreenAd
import com.allelia.ads.adapter.MediationName
import com.allelia.ads.adapter.admob.AdmobRewardedAd
import com.allelia.ads.adapter.mock.MockFullscreenAd
import com.allelia.ads.services.TimeProvider

internal class RewardedAdCreatorImpl(
    private val context: Context,
    private val novoAd: NovoAd,
    private val timeProvider: TimeProvider,
) : FullscreenAdCreator {
    override fun createMediatedAd(): MediatedFullscreenAd {
        return when (novoAd.mediationName) {
            MediationName.ADMOB -> AdmobRewardedAd(context, novoAd.adUnitId, timeProvider)
            // Throws NotImplementedError, so a rewarded ad configured for this mediation fails as
            // soon as its adapter is created.
            MediationName.IRONSOURCE -> throw NotImplementedError("IronSource is not used for Rewarded videos")
            MediationName.MOCK -> MockFullscreenAd(context)
        }
    }
}

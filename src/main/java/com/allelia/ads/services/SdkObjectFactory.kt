package com.allelia.ads.services

import android.content.Context
import android.os.PowerManager
import com.allelia.ads.NovoAd
import com.allelia.ads.NovoAds
import com.allelia.ads.NovoInterstitialAd
import com.allelia.ads.NovoNativeAd
import com.allelia.ads.NovoRewardedAd

/**
 * Builds the ad objects from NovoAds.appContext, so NovoAds.initialize must have run first.
 */
internal object SdkObjectFactory {

    /**
     * One time provider is shared by every rewarded and native ad built here.
     */
    private val timeProvider: TimeProvider = TimeProviderImpl()

    /**
     * A new instance on every read, so each load starts its backoff again at the first step.
     */
    val retryBackoffDelay: RetryBackoffDelay
        get() = RetryBackoffDelayImpl()

    /**
     * Read again on every use from NovoAds.appContext, so nothing touches the context until an ad
     * is built.
     */
    private val powerManager: PowerManager
        get() = NovoAds.appContext.getSystemService(Context.POWER_SERVICE) as PowerManager

    fun interstitialAd(novoAd: NovoAd): NovoInterstitialAd =
        NovoInterstitialAd.createOrGet(novoAd, NovoAds.appContext, powerManager)

    fun rewardedAd(novoAd: NovoAd): NovoRewardedAd =
        NovoRewardedAd.createOrGet(novoAd, NovoAds.appContext, powerManager, timeProvider)

    fun nativeAd(novoAd: NovoAd, isDebugMode: Boolean): NovoNativeAd =
        NovoNativeAd.createOrGet(NovoAds.appContext, novoAd, isDebugMode, timeProvider)
}

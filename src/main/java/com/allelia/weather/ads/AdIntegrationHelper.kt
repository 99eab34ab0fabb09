/*
 * Builds ad objects for the app through NovoAds: fixed interstitial and rewarded configurations,
 * and native-ad wrappers bound to one screen and one mediation network. A wrapper keeps no ad
 * itself. Each populateView, createView or preload call goes through createDelegate, which picks
 * the unit id for the wrapper's network from the NativeAdIds value. It then requests a native ad
 * from NovoAds and attaches an AdTrackerImpl for the wrapper's screen.
 */
package com.allelia.weather.ads

import android.view.View
import android.view.ViewGroup
import com.allelia.ads.NovoAd
import com.allelia.ads.NovoAds
import com.allelia.ads.NovoInterstitialAd
import com.allelia.ads.NovoNativeAd
import com.allelia.ads.NovoRewardedAd
import com.allelia.ads.adapter.MediationName

object AdIntegrationHelper {
    @JvmStatic
    fun interstitialAd(): NovoInterstitialAd {
        val novoAd = NovoAd(
            mediationName = MediationName.IRONSOURCE,
            adUnitId = "YOUR_IRONSOURCE_AD_UNIT_ID",
            adUnitName = "IronSource"
        )

        return NovoAds.interstitialAd(novoAd)
    }

    @JvmStatic
    fun rewardedAd(adUnitID: String): NovoRewardedAd {

        val novoAd = NovoAd(
            mediationName = MediationName.ADMOB,
            adUnitId = adUnitID,
            adUnitName = "Admob"
        )

        return NovoAds.rewardedAd(novoAd)
    }

    @JvmStatic
    fun nativeAdAdmob(screen: AdScreen): NovoNativeAdWrapper {
        return NativeAdWrapperImpl(
            screen = screen,
            mediationName = MediationName.ADMOB
        )
    }

    fun nativeAdIronsource(): NovoNativeAdWrapper {
        return NativeAdWrapperImpl(
            screen = AdScreen.MinusOne,
            mediationName = MediationName.IRONSOURCE
        )
    }

    //NovoNativeAdWrapper
    interface NovoNativeAdWrapper {
        fun createCacheKey(name: String, adUnitType: NativeAdIds, position: Int): String
        fun populateView(container: ViewGroup, adUnitType: NativeAdIds, cacheKey: String)
        fun createView(adUnitType: NativeAdIds, cacheKey: String): ViewGroup?
        fun preload(adUnitType: NativeAdIds, cacheKey: String)

        fun hide(vararg view: View)
    }

    //NativeAdWrapperImpl
    private class NativeAdWrapperImpl(
        private val screen: AdScreen, private val mediationName: MediationName
    ) : NovoNativeAdWrapper {

        override fun createCacheKey(name: String, adUnitType: NativeAdIds, position: Int): String {
            // e.g. name "home", a type whose string form is "T" and position 3 give "home_T_3".
            return name + "_" + adUnitType + "_" + position
        }

        override fun populateView(container: ViewGroup, adUnitType: NativeAdIds, cacheKey: String) {
            // adUnitType.size is passed on as the size argument. The type's name becomes the ad
            // unit name inside createDelegate.
            createDelegate(adUnitType).populateView(container, adUnitType.size, cacheKey)
        }

        override fun createView(adUnitType: NativeAdIds, cacheKey: String): ViewGroup? {
            return createDelegate(adUnitType).createView(adUnitType.size, cacheKey)
        }

        override fun preload(adUnitType: NativeAdIds, cacheKey: String) {
            createDelegate(adUnitType).preload(cacheKey)
        }

        /**
         * Sets each given view to GONE so it takes no layout space; nothing here makes the views
         * visible again.
         */
        override fun hide(vararg view: View) {
            view.forEach { v ->
                v.visibility = View.GONE
            }
        }

        private fun createDelegate(adUnitType: NativeAdIds): NovoNativeAd {
            val adUnitId: String = when (mediationName) {
                MediationName.ADMOB -> adUnitType.adMob
                MediationName.IRONSOURCE -> adUnitType.ironSource
                // MOCK has no unit id here. NotImplementedError is an Error, so catch blocks for
                // Exception do not stop it.
                MediationName.MOCK -> throw NotImplementedError("Mock should not used")
            }
            return NovoAds.nativeAd(NovoAd(mediationName, adUnitId, adUnitType.name)).also {
                // A new AdTrackerImpl per delegate reports this wrapper's screen with every
                // impression and click.
                it.tracker = AdTrackerImpl(screen)
            }
        }
    }

}

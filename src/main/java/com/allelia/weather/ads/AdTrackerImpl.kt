/*
 * Forwards ad impression and click callbacks to the app's Firebase analytics manager, adding the
 * screen this tracker was created for. The manager and the context are looked up through
 * AppObject.get() on every access rather than stored. Each event therefore uses whatever instance
 * AppObject returns at that moment.
 */
package com.allelia.weather.ads

import android.content.Context
import com.privivia.weather.home.FirebaseAnalyticsManager
import com.allelia.ads.tracker.NovoAdsTrackerEvents
import com.allelia.weather.radar.AppObject

/**
 * screen may be null. The safe call then skips toScreen, and every event is reported with a null
 * screen.
 */
class AdTrackerImpl(private val screen: AdScreen?) : NovoAdsTrackerEvents {
    private val analyticsManager: FirebaseAnalyticsManager
        get() = AppObject.get().firebaseAnalyticsManager

    private val context: Context
        get() = AppObject.get().applicationContext

    override fun onNativeAdImpression(adUnitId: String, adUnitName: String, network: String?) {
        // Only the native-ad events pass the application context; the interstitial and rewarded
        // events do not.
        analyticsManager.onNativeAdImpression(context, network, adUnitId, adUnitName, screen?.toScreen())
    }


    override fun onNativeAdClick(adUnitId: String, adUnitName: String, network: String?) {
        analyticsManager.onNativeAdClick(context, network, adUnitId, adUnitName, screen?.toScreen())
    }

    override fun onInterstitialAdImpression(adUnitId: String, adUnitName: String, network: String?) {
        analyticsManager.onInterstitialAdImpression(network, adUnitId, adUnitName, screen?.toScreen())
    }

    override fun onInterstitialAdClicked(adUnitId: String, adUnitName: String, network: String?) {
        // onInterstitialAdClicked maps to the manager's onInterstitialAdClick, and
        // onRewardedAdClicked likewise maps to onRewardedAdClick.
        analyticsManager.onInterstitialAdClick(network, adUnitId, adUnitName, screen?.toScreen())
    }

    override fun onRewardedAdImpression(adUnitId: String, adUnitName: String, network: String?) {
        analyticsManager.onRewardedAdImpression(network, adUnitId, adUnitName, screen?.toScreen())
    }

    override fun onRewardedAdClicked(adUnitId: String, adUnitName: String, network: String?) {
        analyticsManager.onRewardedAdClick(network, adUnitId, adUnitName, screen?.toScreen())
    }
}

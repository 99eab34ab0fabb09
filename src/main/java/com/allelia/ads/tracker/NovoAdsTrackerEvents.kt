/*
 * Callback contract for impression and click events on native, interstitial and rewarded ads. Each
 * callback receives the ad unit id and name, plus a network string that may be null.
 */
package com.allelia.ads.tracker

interface NovoAdsTrackerEvents {
    fun onNativeAdImpression(adUnitId: String, adUnitName: String, network: String?)
    fun onNativeAdClick(adUnitId: String, adUnitName: String, network: String?)
    fun onInterstitialAdImpression(adUnitId: String, adUnitName: String, network: String?)
    fun onInterstitialAdClicked(adUnitId: String, adUnitName: String, network: String?)
    fun onRewardedAdImpression(adUnitId: String, adUnitName: String, network: String?)
    fun onRewardedAdClicked(adUnitId: String, adUnitName: String, network: String?)
}

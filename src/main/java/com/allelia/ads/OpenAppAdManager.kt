/*
 * Process-wide singleton that loads and shows a single AdMob app-open ad and logs requests, load
 * time, failures, clicks and impressions to Firebase analytics. load throttles itself using two
 * epoch-millisecond timestamps. A successful load callback stores the ad, and showIfReady displays
 * it over a background view. Dismissal clears the stored ad and both timestamps, so the next load
 * goes through at once. showAdListener learns whether the ad reached the screen.
 */
package com.allelia.ads

import android.app.Activity
import android.content.Context
import android.view.View
import com.privivia.weather.home.FirebaseAnalyticsManager
import com.privivia.weather.home.utils.AppUtils
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.allelia.weather.radar.AppObject
import java.util.Date

object OpenAppAdManager {
    var showAdListener: ShowAdListener? = null
    private var appOpenAd: AppOpenAd? = null

    private val firebaseManager: FirebaseAnalyticsManager =
        AppObject.get().firebaseAnalyticsManager
    private val adUnitIdName: String = APP_OPEN_ADMOB
    private val adUnitId: String = ReleaseAdMobUnitId


    private const val TestAdMobUnitId: String = "ca-app-pub-3940256099942544/9257395921"
    private const val ReleaseAdMobUnitId: String = "ca-app-pub-0000000000000000/0000000000"

    /**
     * A value of 0 means no request or load, so now minus 0 far exceeds either window and the
     * throttle checks return false.
     */
    private var adRequestTime = 0L
    private var adSuccessLoadTime = 0L

    private const val APP_OPEN_ADMOB = "APP_OPEN_ADMOB"

    private val loadCallback = object : AppOpenAd.AppOpenAdLoadCallback() {
        override fun onAdLoaded(ad: AppOpenAd) {
            appOpenAd = ad

            firebaseManager.onAdLoadTime(
                "admob",
                adUnitId,
                Date().time - adRequestTime,
                FirebaseAnalyticsManager.Screen.HOME_SCREEN
            )

            // Starts the 30-minute window during which load() does nothing, even if the ad is
            // never shown.
            adSuccessLoadTime = Date().time
        }

        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
            appOpenAd = null

            firebaseManager.onAppOpenAdFail(
                AppObject.get(),
                loadAdError.message,
                adUnitIdName
            )
            // Clearing both timestamps lets the next load() send a request at once rather than
            // wait out the one-minute request window.
            adRequestTime = 0
            adSuccessLoadTime = 0
        }
    }

    fun load(context: Context) {
        // Example: a request sent 40 s ago with no answer yet returns here, as does any call
        // within 30 minutes of a successful load.
        if (wasLoadTimeLessThanMinutesAgo(30) || wasRequestTimeLessThanMinutesAgo(1)) return
        val request = AdRequest.Builder().build()
        adRequestTime = Date().time
        AppOpenAd.load(
            context,
            adUnitId,
            request,
            loadCallback
        )

        AppObject.get().firebaseAnalyticsManager
            .onAppOpenAdRequested()
    }

    fun showIfReady(activity: Activity, openAdBg: View) {
        // Without a loaded ad nothing happens, and the listener is not called.
        val ad: AppOpenAd = appOpenAd ?: return
        // The background view shows before the ad and is hidden again on click, failure to show,
        // or dismissal.
        AppUtils.beVisibleIf(openAdBg, true)
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdClicked() {
                firebaseManager.onAppOpenAdClick(
                    "admob",
                    adUnitId
                )
                AppUtils.beVisibleIf(openAdBg, false)
            }

            override fun onAdImpression() {
                firebaseManager.onAppOpenAdImpression(
                    "admob",
                    adUnitId,
                    adUnitIdName
                )
            }

            override fun onAdFailedToShowFullScreenContent(error: AdError) {
                showAdListener?.onShowed(false)
                AppUtils.beVisibleIf(openAdBg, false)
            }

            override fun onAdShowedFullScreenContent() {
                showAdListener?.onShowed(true)
            }

            override fun onAdDismissedFullScreenContent() {
                AppUtils.beVisibleIf(openAdBg, false)
                // Clearing the ad stops a second show of the same object, and zeroing the
                // timestamps lifts both throttles for the next load().
                appOpenAd = null
                adRequestTime = 0
                adSuccessLoadTime = 0
            }
        }
        ad.show(activity)
    }

    private fun wasLoadTimeLessThanMinutesAgo(minutes: Int = 30): Boolean {
        val dateDifference: Long = Date().time - adSuccessLoadTime
        // The multiplication is done in Int before widening, so 30 minutes gives 1,800,000 ms.
        val windowMillis: Long = (minutes * 60000).toLong()
        return dateDifference < windowMillis
    }


    private fun wasRequestTimeLessThanMinutesAgo(minutes: Int = 1): Boolean {
        val dateDifference: Long = Date().time - adRequestTime
        val windowMillis: Long = (minutes * 60000).toLong()
        return dateDifference < windowMillis
    }
}

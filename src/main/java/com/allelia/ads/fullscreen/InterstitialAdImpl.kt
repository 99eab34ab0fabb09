/*
 * Wraps another FullscreenAd as an interstitial, passing load, destroy, isLoaded and novoAd
 * straight through while reacting to show events. On show, the inner ad's event flow is collected
 * in the given scope, and processAdShowState sends each event to a logging handler. Impressions
 * and clicks are also reported to the optional tracker. The same flow is handed back to the
 * caller, so this tracking collection runs alongside whatever the caller does with it.
 */
package com.allelia.ads.fullscreen

import android.app.Activity
import com.allelia.ads.NovoAd
import com.allelia.ads.NovoInterstitialAd
import com.allelia.ads.tracker.NovoAdsTrackerEvents
import com.allelia.ads.utils.NovoLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class InterstitialAdImpl(
    private val fullScreenAd: FullscreenAd,
    private val scope: CoroutineScope
) : FullscreenAd, NovoInterstitialAd {

    /**
     * Optional; while null, impressions and clicks are only logged and nothing is reported.
     */
    override var tracker: NovoAdsTrackerEvents? = null

    override fun show(activity: Activity): Flow<FullscreenAd.ShowEvent> {
        val flow = fullScreenAd.show(activity)
        // launchIn starts a separate coroutine in scope, so show returns at once, and event
        // handling keeps going until the scope ends or a terminal event cancels it.
        flow.onEach(::processAdShowState)
            .launchIn(scope)
        return flow
    }

    override val novoAd: NovoAd
        get() = fullScreenAd.novoAd

    override fun destroy() {
        fullScreenAd.destroy()
    }

    override val isLoaded: Boolean get() = fullScreenAd.isLoaded

    private suspend fun processAdShowState(adShowState: FullscreenAd.ShowEvent) {
        // The inner coroutineScope gives cancel() below a scope to cancel. Cancelling it makes
        // coroutineScope throw a CancellationException, which ends the collection launched in
        // show, so later events go unhandled.
        coroutineScope {
            when (adShowState) {
                is FullscreenAd.ShowEvent.Success -> {
                    OnAdShowSuccess(adShowState)
                }
                is FullscreenAd.ShowEvent.Clicked -> {
                    OnAdClicked(adShowState)
                }
                is FullscreenAd.ShowEvent.Hidden -> {
                    OnAdHidden()
                    // Stop handling further events once the ad is gone
                    cancel()
                }
                is FullscreenAd.ShowEvent.Failed -> {
                    OnAdShowFailed(adShowState)
                    // Failed is treated as terminal like Hidden, and it is logged but not reported
                    // to the tracker.
                    cancel()
                }
                is FullscreenAd.ShowEvent.Rewarded -> {
                    // Ignore this event
                }
            }
        }
    }

    private fun OnAdShowSuccess(adShowState: FullscreenAd.ShowEvent.Success) {
        NovoLogger.info(TAG, "InterstitialAd OnAdShowSuccess: $novoAd")
        // networkName comes from the event, while the unit id and name come from the wrapped ad.
        tracker?.onInterstitialAdImpression(
            adUnitId = novoAd.adUnitId,
            adUnitName = novoAd.adUnitName,
            network = adShowState.networkName,
        )
    }

    private fun OnAdClicked(adShowState: FullscreenAd.ShowEvent.Clicked) {
        NovoLogger.info(TAG, "InterstitialAd OnAdClicked: $novoAd")
        tracker?.onInterstitialAdClicked(
            adUnitId = novoAd.adUnitId,
            adUnitName = novoAd.adUnitName,
            network = adShowState.networkName,
        )
    }

    private fun OnAdHidden() {
        NovoLogger.info(TAG, "InterstitialAd OnAdHidden: $novoAd")
    }

    private fun OnAdShowFailed(adShowState: FullscreenAd.ShowEvent.Failed) {
        NovoLogger.info(TAG, "InterstitialAd OnAdShowFailed: $novoAd. Reason: ${adShowState.error.message}")
    }

    override fun load(): Flow<Boolean> {
        return fullScreenAd.load()
    }

    companion object {
        private const val TAG = "InterstitialAd"
    }
}

/*
 * Wraps a LevelPlay interstitial so a load can be awaited as one suspend call and a show is
 * reported as a flow of events. The SDK listener writes the load outcome into a state flow that
 * load() waits on. It relays the displayed, display-failed, clicked and closed callbacks into the
 * shared flow that show() returns. Those emits run in coroutines on a main-dispatcher scope. The
 * listener is only attached in load(), so show events arrive only after a load, and destroy()
 * detaches it and cancels the scope.
 */
package com.allelia.ads.adapter.ironsource

import android.app.Activity
import com.allelia.ads.adapter.MediatedFullscreenAd
import com.allelia.ads.coroutines.DispatcherProvider
import com.allelia.ads.fullscreen.FullscreenAd
import com.unity3d.mediation.LevelPlayAdError
import com.unity3d.mediation.LevelPlayAdInfo
import com.unity3d.mediation.interstitial.LevelPlayInterstitialAd
import com.unity3d.mediation.interstitial.LevelPlayInterstitialAdListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Represents a single interstitial ad instance provided by Ironsource mediation.
 *
 * Implements [MediatedFullscreenAd] to support mediated loading and showing of interstitial ads.
 *
 * @property interstitialAd The underlying Ironsource interstitial ad object.
 */
class IronsourceInterstitialAd(
    private val interstitialAd: LevelPlayInterstitialAd
) : MediatedFullscreenAd {

    /**
     * Null means the current load has no outcome yet; the two load callbacks replace it with a
     * success or a failure.
     */
    private val loadState = MutableStateFlow<Result<Unit>?>(null)
    /**
     * Has no replay buffer, so an event reaches only the collectors subscribed when it is emitted.
     */
    private val showFlow = MutableSharedFlow<FullscreenAd.ShowEvent>()

    /**
     * Exists so the listener callbacks can call the suspending emit; once destroy cancels it, no
     * further show events are emitted.
     */
    val scope = CoroutineScope(DispatcherProvider().main)

    val levelPlayListener = object : LevelPlayInterstitialAdListener {
        override fun onAdLoaded(adInfo: LevelPlayAdInfo) {
            loadState.value = Result.success(Unit)
        }

        override fun onAdLoadFailed(error: LevelPlayAdError) {
            // The SDK error message becomes the Exception message that load returns.
            loadState.value = Result.failure(Exception(error.errorMessage))
        }

        override fun onAdDisplayed(adInfo: LevelPlayAdInfo) {
            scope.launch {
                showFlow.emit(FullscreenAd.ShowEvent.Success(adInfo.adNetwork))
            }
        }

        override fun onAdDisplayFailed(error: LevelPlayAdError, adInfo: LevelPlayAdInfo) {
            scope.launch {
                showFlow.emit(FullscreenAd.ShowEvent.Failed(Exception(error.errorMessage)))
            }
        }

        override fun onAdClicked(adInfo: LevelPlayAdInfo) {
            scope.launch {
                showFlow.emit(FullscreenAd.ShowEvent.Clicked(adInfo.adNetwork))
            }
        }

        override fun onAdClosed(adInfo: LevelPlayAdInfo) {
            scope.launch {
                showFlow.emit(FullscreenAd.ShowEvent.Hidden)
            }
        }

        override fun onAdInfoChanged(adInfo: LevelPlayAdInfo) {
            // No-op
        }
    }

    /**
     * Asks the SDK on every read instead of looking at loadState.
     */
    override val isLoaded: Boolean get() {
        return interstitialAd.isAdReady()
    }

    override suspend fun load(): Result<Unit> {
        // The listener is set before the reset and before loadAd, so the callbacks for this load
        // are caught.
        interstitialAd.setListener(levelPlayListener)
        loadState.value = null
        interstitialAd.loadAd()
        // Suspends until a listener callback sets a non-null result. Because loadState is reset
        // before each load, a later call waits for its own result.
        return loadState.filterNotNull().first()
    }

    override fun show(activity: Activity): Flow<FullscreenAd.ShowEvent> {
        interstitialAd.showAd(activity)
        // Every call returns the same shared flow, so events from any show go to all of its
        // current collectors.
        return showFlow
    }

    override fun destroy() {
        interstitialAd.setListener(null)
        scope.cancel()
    }
}

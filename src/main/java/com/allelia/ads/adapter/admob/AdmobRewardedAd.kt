/*
 * Wraps an AdMob rewarded ad behind the mediated fullscreen interface, turning the SDK's callbacks
 * into a suspending load and a flow of show events. load() starts an SDK request and waits on
 * loadState until the load callback stores a success or a failure. A success carries a one-hour
 * expiry that isLoaded checks. show() hands ShowCallback to the ad, which re-emits each SDK event
 * on showFlow through the main-dispatcher scope, and dismissal clears the stored ad. destroy()
 * cancels that scope.
 */
package com.allelia.ads.adapter.admob

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.allelia.ads.adapter.MediatedFullscreenAd
import com.allelia.ads.coroutines.DispatcherProvider
import com.allelia.ads.fullscreen.FullscreenAd
import com.allelia.ads.services.TimeProvider
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

internal class AdmobRewardedAd(
    private val context: Context,
    private val adUnitId: String,
    private val timeProvider: TimeProvider,
) : MediatedFullscreenAd {

    /**
     * Null means no request has finished or the ad was dropped. A failure is cleared at the next
     * load(), while a success stays until dismissal or destroy().
     */
    private val loadState = MutableStateFlow<Result<WrappedRewardedAd>?>(null)
    /**
     * No replay is configured, so events emitted while nobody collects are not kept for later
     * collectors.
     */
    private val showFlow = MutableSharedFlow<FullscreenAd.ShowEvent>()
    val scope = CoroutineScope(DispatcherProvider().main)
    /**
     * Set from the mediation adapter class name on each successful load and sent with Success and
     * Clicked events. It stays null until then.
     */
    private var networkName: String? = null

    /**
     * True only for a stored success whose age is within its TTL. A failure, null, or an expired
     * ad yields false.
     */
    override val isLoaded: Boolean
        get() = loadState.getRewardedAdOrNull()?.let { !it.isExpired() } ?: false

    override suspend fun load(): Result<Unit> {
        // Clearing a stale failure makes the wait below block for the new callback instead of
        // returning the old error at once.
        if (loadState.value?.isFailure == true) loadState.value = null
        RewardedAd.load(context, adUnitId, AdRequest.Builder().build(), loadCallback)
        // Suspends until one of the load callbacks writes a non-null Result. A stored success is
        // not reset before loading, so a second load() after a success returns the previous result
        // at once.
        return loadState.filterNotNull().first().also {
            if (it.isSuccess) networkName = it.getOrThrow().ad.getNetworkName()
        }.map { }
    }

    override fun show(activity: Activity): Flow<FullscreenAd.ShowEvent> {
        // Without a stored success, this returns a one-event flow holding Failed instead of
        // throwing.
        val ad = loadState.getRewardedAdOrNull()?.ad ?: return flowOf(
            FullscreenAd.ShowEvent.Failed(CancellationException("Admob Rewarded ad not loaded"))
        )
        // Drop the shown ad once it has been dismissed
        scope.launch {
            showFlow.first { it is FullscreenAd.ShowEvent.Hidden }
            // Clearing here makes isLoaded false and makes the next load() wait for a fresh
            // callback instead of returning the shown ad's result.
            loadState.value = null
        }
        // One ShowCallback serves as both the content callback and the reward listener, so every
        // event reaches the same flow.
        ad.fullScreenContentCallback = showCallback
        ad.show(activity, showCallback)
        return showFlow
    }

    override fun destroy() {
        // After cancellation, scope.launch in the callbacks starts nothing, so no further show
        // events are emitted.
        scope.cancel()
        loadState.value = null
    }

    val loadCallback: RewardedAdLoadCallback = object : RewardedAdLoadCallback() {
        override fun onAdLoaded(rewardedAd: RewardedAd) {
            loadState.value = Result.success(
                WrappedRewardedAd(
                    ad = rewardedAd,
                    timeToLive = TIME_TO_LIVE_MILLIS,
                    timeProvider = timeProvider,
                )
            )
        }

        override fun onAdFailedToLoad(error: LoadAdError) {
            loadState.value = Result.failure(Exception(error.message))
        }
    }

    val showCallback = ShowCallback()

    inner class ShowCallback : FullScreenContentCallback(), OnUserEarnedRewardListener {
        override fun onAdImpression() {
            scope.launch { showFlow.emit(FullscreenAd.ShowEvent.Success(networkName)) }
        }

        override fun onAdClicked() {
            scope.launch { showFlow.emit(FullscreenAd.ShowEvent.Clicked(networkName)) }
        }

        override fun onAdDismissedFullScreenContent() {
            scope.launch { showFlow.emit(FullscreenAd.ShowEvent.Hidden) }
        }

        override fun onAdFailedToShowFullScreenContent(error: AdError) {
            scope.launch { showFlow.emit(FullscreenAd.ShowEvent.Failed(Exception(error.message))) }
        }

        override fun onUserEarnedReward(rewardItem: RewardItem) {
            scope.launch { showFlow.emit(FullscreenAd.ShowEvent.Rewarded) }
        }
    }

    companion object {
        private const val TEST_UNIT_ID = "ca-app-pub-3940256099942544/5224354917"
        /**
         * 60 * 60 * 1000 = 3,600,000 ms, so a loaded ad counts as valid for one hour.
         */
        private const val TIME_TO_LIVE_MILLIS = 60 * 60 * 1000L
    }
}

internal fun StateFlow<Result<WrappedRewardedAd>?>.getRewardedAdOrNull() =
    value?.getOrNull()

internal fun RewardedAd.getNetworkName(): String =
    responseInfo.mediationAdapterClassName

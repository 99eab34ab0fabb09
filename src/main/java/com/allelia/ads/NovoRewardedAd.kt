/*
 * Keeps one rewarded ad object per NovoAd key, built on first request as a FullscreenAdImpl inside
 * a RewardedAdImpl. Both share a main-dispatcher coroutine scope. It differs from the interstitial
 * path only in using RewardedAdCreatorImpl, which also receives the TimeProvider. The destroy
 * callback removes the entry so that the next request for the key creates a new instance.
 */
package com.allelia.ads

import android.content.Context
import android.os.PowerManager
import com.allelia.ads.coroutines.DispatcherProvider
import com.allelia.ads.fullscreen.FullscreenAd
import com.allelia.ads.fullscreen.FullscreenAdImpl
import com.allelia.ads.fullscreen.RewardedAdCreatorImpl
import com.allelia.ads.fullscreen.RewardedAdImpl
import com.allelia.ads.services.TimeProvider
import com.allelia.ads.tracker.NovoAdsTrackerEvents
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

interface NovoRewardedAd : FullscreenAd {

    companion object {
        private val rewardedAdMap = mutableMapOf<NovoAd, NovoRewardedAd>()

        internal fun createOrGet(
            novoAd: NovoAd,
            context: Context,
            powerManager: PowerManager,
            timeProvider: TimeProvider
        ): NovoRewardedAd {
            return rewardedAdMap.getOrPut(novoAd) {
                // One SupervisorJob scope per ad, passed to both wrappers, so one failed child
                // coroutine does not cancel the others.
                val coroutineScope =
                    CoroutineScope(SupervisorJob() + DispatcherProvider().main)
                RewardedAdImpl(
                    fullScreenAd = FullscreenAdImpl(
                        novoAd = novoAd,
                        creator = RewardedAdCreatorImpl(context, novoAd, timeProvider),
                        scope = coroutineScope,
                        onDestroy = ::onDestroy,
                        powerManager = powerManager
                    ),
                    scope = coroutineScope
                )
            }
        }

        private fun onDestroy(novoAd: NovoAd) {
            rewardedAdMap.remove(novoAd)
        }
    }
    var tracker: NovoAdsTrackerEvents?
}

/*
 * Keeps one interstitial ad object per NovoAd key, building it on first request as a
 * FullscreenAdImpl wrapped in an InterstitialAdImpl, with both sharing one coroutine scope on the
 * main dispatcher. The FullscreenAdImpl gets a destroy callback that drops the map entry. After
 * that, the next createOrGet for the same key builds a fresh instance instead of returning the
 * destroyed one.
 */
package com.allelia.ads

import android.content.Context
import android.os.PowerManager
import com.allelia.ads.coroutines.DispatcherProvider
import com.allelia.ads.fullscreen.FullscreenAd
import com.allelia.ads.fullscreen.FullscreenAdImpl
import com.allelia.ads.fullscreen.InterstitialAdCreatorImpl
import com.allelia.ads.fullscreen.InterstitialAdImpl
import com.allelia.ads.tracker.NovoAdsTrackerEvents
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

interface NovoInterstitialAd : FullscreenAd {

    companion object {
        /**
         * Keyed by NovoAd, so whether two requests share an instance depends on NovoAd's equals
         * and hashCode.
         */
        private val interstitialAdMap = mutableMapOf<NovoAd, NovoInterstitialAd>()

        internal fun createOrGet(
            novoAd: NovoAd,
            context: Context,
            powerManager: PowerManager
        ): NovoInterstitialAd {
            return interstitialAdMap.getOrPut(novoAd) {
                // SupervisorJob keeps a failing child coroutine from cancelling its siblings in
                // this scope.
                val coroutineScope =
                    CoroutineScope(SupervisorJob() + DispatcherProvider().main)
                InterstitialAdImpl(
                    fullScreenAd = FullscreenAdImpl(
                        novoAd = novoAd,
                        creator = InterstitialAdCreatorImpl(context, novoAd),
                        scope = coroutineScope,
                        onDestroy = ::onDestroy,
                        powerManager = powerManager
                    ),
                    scope = coroutineScope
                )
            }
        }

        private fun onDestroy(novoAd: NovoAd) {
            interstitialAdMap.remove(novoAd)
        }
    }

    var tracker: NovoAdsTrackerEvents?
}

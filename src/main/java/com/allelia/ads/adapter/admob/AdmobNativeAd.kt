/*
 * Loads one AdMob native ad through an AdLoader and exposes it as a MediatedNativeAdLoader. The
 * companion invoke builds an instance and suspends in fetchAssets until AdmobListeners writes a
 * Success or Failure into the shared loadState. bindToCanvas then reads that state, inflates a
 * size-specific NativeAdView, binds the assets and places the view in the caller's canvas.
 * Impression and click callbacks are relayed to showFlow through a main-dispatcher scope, and
 * destroy releases the view, the ad and that scope.
 */
package com.allelia.ads.adapter.admob

import android.view.LayoutInflater
import android.view.ViewGroup
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener
import com.google.android.gms.ads.nativead.NativeAdView
import com.allelia.ads.NovoNativeAd
import com.allelia.ads.R
import com.allelia.ads.adapter.MediatedNativeAd
import com.allelia.ads.adapter.MediatedNativeAdLoader
import com.allelia.ads.coroutines.DispatcherProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.StateFlow

internal class AdmobNativeAd private constructor(
    builder: AdLoader.Builder,
    private val layoutInflater: LayoutInflater,
    private val assetsBinder: AdmobNativeAdAssetsBind
) : MediatedNativeAdLoader {
    var currentAdView: NativeAdView? = null
    /**
     * Used only to emit show events from SDK callbacks; destroy cancels it, so events reported
     * after that are not emitted.
     */
    val scope = CoroutineScope(DispatcherProvider().main)
    /**
     * Has no replay, so an impression or click emitted while nobody collects the shared flow is
     * lost.
     */
    private val showFlow = MutableSharedFlow<MediatedNativeAdLoader.AdEvent.Show>()
    /**
     * Null means no load result yet; a callback replaces it with exactly one Success or Failure.
     */
    private val loadState: MutableStateFlow<MediatedNativeAdLoader.AdEvent.Load?> =
        MutableStateFlow(null)
    /**
     * Must be initialised before nativeAdLoader, because property initialisers run in order and
     * the builder registers this listener.
     */
    val listener = AdmobListeners(scope, loadState, showFlow)
    private val nativeAdLoader: AdLoader =
        builder
            .forNativeAd(listener)
            .withAdListener(listener)
            .build()

    suspend fun fetchAssets(): Result<MediatedNativeAdLoader> {
        // The load starts before collecting, which is fine because loadState keeps its latest
        // value, so a result set early is still seen by first().
        nativeAdLoader.loadAd(AdRequest.Builder().build())
        // filterIsInstance skips the initial null, and first() suspends until a callback stores a
        // result, or until the caller is cancelled.
        return loadState
            .filterIsInstance<MediatedNativeAdLoader.AdEvent.Load>()
            .first()
            .let { result ->
                when (result) {
                    is MediatedNativeAdLoader.AdEvent.Load.Failure -> {
                        Result.failure(Exception(result.errorMessage))
                    }
                    is MediatedNativeAdLoader.AdEvent.Load.Success -> {
                        Result.success(this)
                    }
                }
            }
    }

    override fun bindToCanvas(canvas: ViewGroup, size: NovoNativeAd.Size, cacheKey: String): MediatedNativeAd {
        // Requires a successful fetchAssets; otherwise this throws IllegalStateException.
        val nativeAd = loadState.getNativeAdOrNull() ?: error("Missing native assets")
        val adView = when (size) {
            // Inflated without a parent because it is added to the canvas below.
            NovoNativeAd.Size.REGULAR -> layoutInflater.inflate(R.layout.nativead_admob_layout_small, null) as NativeAdView
            NovoNativeAd.Size.BIG -> layoutInflater.inflate(R.layout.nativead_admob_layout_large, null) as NativeAdView
        }
        currentAdView = adView
        assetsBinder.bindNativeAdAssetsToView(size, nativeAd, adView)

        // Clears earlier content so the canvas holds only this ad view.
        canvas.removeAllViews()
        canvas.addView(adView)

        return MediatedNativeAd(
            showFlow = showFlow.asSharedFlow(),
            networkName = loadState.getNativeAdOrNull()?.responseInfo?.mediationAdapterClassName,
            canvas = canvas,
            size = size,
            cacheKey = cacheKey,
            destroy = {
                canvas.removeAllViews()
                destroy()
            }
        )
    }

    override fun destroy() {
        currentAdView?.destroy()
        currentAdView = null
        loadState.getNativeAdOrNull()?.destroy()
        scope.cancel()
    }

    class AdmobListeners(
        private val scope: CoroutineScope,
        private val loadState: MutableStateFlow<MediatedNativeAdLoader.AdEvent.Load?>,
        private val showFlow: MutableSharedFlow<MediatedNativeAdLoader.AdEvent.Show>
    ) : AdListener(), OnNativeAdLoadedListener {

        override fun onAdFailedToLoad(error: LoadAdError) {
            loadState.value = MediatedNativeAdLoader.AdEvent.Load.Failure(error.message)
        }

        /**
         * SDK callbacks cannot suspend, so the emit runs in a coroutine on the main dispatcher.
         */
        override fun onAdImpression() {
            scope.launch {
                showFlow.emit(MediatedNativeAdLoader.AdEvent.Show.Impression)
            }
        }

        /**
         * Stores the loaded ad together with the mediation adapter class name, if the response
         * info reports one.
         */
        override fun onNativeAdLoaded(nativeAd: NativeAd) {
            loadState.value = MediatedNativeAdLoader.AdEvent.Load.Success(nativeAd, nativeAd.responseInfo?.mediationAdapterClassName)
        }

        override fun onAdClicked() {
            scope.launch {
                showFlow.emit(MediatedNativeAdLoader.AdEvent.Show.Click)
            }
        }
    }

    companion object {
        private const val TAG = "AdmobNativeAd"
        private const val TEST_UNIT_ID = "ca-app-pub-3940256099942544/2247696110"

        /**
         * Lets callers write AdmobNativeAd(...) and receive either a loaded loader or the load
         * error as a failure.
         */
        suspend operator fun invoke(
            builder: AdLoader.Builder,
            layoutInflater: LayoutInflater,
            assetsBinder: AdmobNativeAdAssetsBind
        ): Result<MediatedNativeAdLoader> = create(builder, layoutInflater, assetsBinder).fetchAssets()

        /**
         * Returns an unloaded instance; fetchAssets must succeed before bindToCanvas is called.
         */
        fun create(
            builder: AdLoader.Builder,
            layoutInflater: LayoutInflater,
            assetsBinder: AdmobNativeAdAssetsBind
        ): AdmobNativeAd = AdmobNativeAd(builder, layoutInflater, assetsBinder)
    }
}

/**
 * Yields null while nothing has loaded, after a Failure, or when the stored ad is not a NativeAd.
 */
internal fun StateFlow<MediatedNativeAdLoader.AdEvent.Load?>.getNativeAdOrNull(): NativeAd? {
    return (value as? MediatedNativeAdLoader.AdEvent.Load.Success)?.ad as? NativeAd
}

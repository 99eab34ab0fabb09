/*
 * Loads a LevelPlay native ad and renders its assets into an inflated layout placed inside a
 * caller's container. The companion invoke builds an instance and runs fetchAssets, which attaches
 * the listener, starts the load and suspends until a load callback writes loadState. bindToCanvas
 * needs that successful load; it inflates a layout for the size, fills and registers its views,
 * and swaps it into the canvas. It returns a MediatedNativeAd carrying the impression and click
 * flow, the network name, and a teardown that clears the canvas and calls destroy. Impression and
 * click emits run on a main-dispatcher scope that destroy cancels.
 */
package com.allelia.ads.adapter.ironsource

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.annotation.VisibleForTesting

import com.google.android.material.imageview.ShapeableImageView
import com.ironsource.mediationsdk.ads.nativead.LevelPlayMediaView
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAdListener
import com.ironsource.mediationsdk.ads.nativead.NativeAdLayout
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.logger.IronSourceError
import com.allelia.ads.NovoNativeAd
import com.allelia.ads.R
import com.allelia.ads.adapter.MediatedNativeAd
import com.allelia.ads.adapter.MediatedNativeAdLoader
import com.allelia.ads.adapter.MediatedNativeAdLoader.AdEvent
import com.allelia.ads.coroutines.DispatcherProvider
import com.allelia.ads.utils.NovoLogger

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.StateFlow

/**
 * The constructor is private: create builds an instance without loading, and invoke builds one and
 * then runs fetchAssets.
 */
internal class IronsourceNativeAd private constructor(
    private val nativeAd: LevelPlayNativeAd,
    private val isDebugMode: Boolean,
    private val layoutInflater: LayoutInflater,
) : MediatedNativeAdLoader {

    @VisibleForTesting
    val scope = CoroutineScope(DispatcherProvider().main)
    private val showFlow = MutableSharedFlow<AdEvent.Show>()
    /**
     * Null means the current fetch has no outcome yet. A Success makes bindToCanvas's check pass
     * and supplies the network name through getNetworkNameOrNull.
     */
    private val loadState = MutableStateFlow<AdEvent.Load?>(null)

    @VisibleForTesting
    val levelPlayListener = object : LevelPlayNativeAdListener {
        override fun onAdLoaded(nativeAd: LevelPlayNativeAd?, adInfo: AdInfo?) {
            NovoLogger.info(TAG, "onAdLoaded")
            // The ad stored here is not used for binding; bindToCanvas binds the nativeAd passed
            // to the constructor.
            loadState.value = AdEvent.Load.Success(nativeAd as LevelPlayNativeAd, adInfo?.adNetwork)
        }

        override fun onAdLoadFailed(nativeAd: LevelPlayNativeAd?, error: IronSourceError?) {
            NovoLogger.info(TAG, "onAdLoadFailed")
            // A null error leaves the message null, so fetchAssets then fails with an Exception
            // that has no message.
            loadState.value = AdEvent.Load.Failure(error?.errorMessage)
        }

        override fun onAdImpression(nativeAd: LevelPlayNativeAd?, adInfo: AdInfo?) {
            NovoLogger.info(TAG, "onAdImpression")
            // emit suspends, so it runs in a coroutine on scope; with no replay, only collectors
            // subscribed at that moment see the impression.
            scope.launch { showFlow.emit(AdEvent.Show.Impression) }
        }

        override fun onAdClicked(nativeAd: LevelPlayNativeAd?, adInfo: AdInfo?) {
            NovoLogger.info(TAG, "onAdClicked")
            scope.launch { showFlow.emit(AdEvent.Show.Click) }
        }
    }

    suspend fun fetchAssets(): Result<MediatedNativeAdLoader> {
        NovoLogger.info(TAG, "fetchAssets")
        nativeAd.setListener(levelPlayListener)
        loadState.value = null
        nativeAd.loadAd()

        // Suspends until a load callback sets loadState. The filter drops the null set above, so
        // a second fetchAssets waits for its own result.
        val loadEvent: AdEvent.Load = loadState.filterIsInstance<AdEvent.Load>().first()

        // On success the loader returns itself, so the caller can later bind it to a canvas.
        return when (loadEvent) {
            is AdEvent.Load.Failure -> Result.failure(Exception(loadEvent.errorMessage))
            is AdEvent.Load.Success -> Result.success(this)
        }
    }

    override fun bindToCanvas(
        canvas: ViewGroup,
        size: NovoNativeAd.Size,
        cacheKey: String,
    ): MediatedNativeAd {
        // Throws IllegalStateException while loadState is still null or holds a Failure, that is,
        // before a successful fetchAssets.
        check(loadState.value is AdEvent.Load.Success) { "Missing native assets" }

        // REGULAR uses the small layout and BIG the large one; inflating with a null parent leaves
        // the view unattached until addView below.
        val nativeAdView = when (size) {
            NovoNativeAd.Size.REGULAR -> layoutInflater.inflate(
                R.layout.nativead_ironsource_layout_small,
                null,
            ) as NativeAdLayout
            NovoNativeAd.Size.BIG -> layoutInflater.inflate(
                R.layout.nativead_ironsource_layout_large,
                null,
            ) as NativeAdLayout
        }
        bindNativeAdAssetsToView(size, nativeAd, nativeAdView, cacheKey)

        // Clearing first leaves the canvas holding only this ad view.
        canvas.removeAllViews()
        canvas.addView(nativeAdView)

        return MediatedNativeAd(
            showFlow = showFlow.asSharedFlow(),
            networkName = loadState.getNetworkNameOrNull(),
            canvas = canvas,
            size = size,
            cacheKey = cacheKey,
        ) {
            // Teardown given to MediatedNativeAd: empties the canvas, then releases the SDK ad and
            // cancels the scope through destroy.
            canvas.removeAllViews()
            destroy()
        }
    }

    override fun destroy() {
        NovoLogger.info(TAG, "destroy()")
        // The listener is detached before destroyAd, so later SDK callbacks no longer write to
        // loadState or showFlow.
        nativeAd.setListener(null)
        nativeAd.destroyAd()
        scope.cancel()
    }

    /**
     * Populate the native ad view with the native ad assets.
     */
    private fun bindNativeAdAssetsToView(
        size: NovoNativeAd.Size,
        nativeAd: LevelPlayNativeAd,
        nativeAdView: NativeAdLayout,
        cacheKey: String,
    ) {
        // View binding is skipped when running under unit tests.
        if (IS_UNIT_TEST) {
            NovoLogger.warn(TAG, "Running in Unit Test. Omitting call to `bindNativeAdAssetsToView()`")
            return
        }

        // Both layouts must contain all six ids, because every view found here is used below
        // without a null check.
        val titleTextView = nativeAdView.findViewById<TextView>(R.id.title_text_view)
        val bodyTextView = nativeAdView.findViewById<TextView>(R.id.body_text_view)
        val iconImageView = nativeAdView.findViewById<ShapeableImageView>(R.id.icon_image_view)
        val advertiserTextView = nativeAdView.findViewById<TextView>(R.id.advertiser_textView)
        val mediaView = nativeAdView.findViewById<LevelPlayMediaView>(R.id.ad_media)
        val ctaButton = nativeAdView.findViewById<Button>(R.id.cta_button)

        // Set the native ad view's internal views with their respective views.
        nativeAdView.titleView = titleTextView
        nativeAdView.bodyView = bodyTextView
        nativeAdView.iconView = iconImageView
        nativeAdView.advertiserView = advertiserTextView
        nativeAdView.mediaView = mediaView
        nativeAdView.callToActionView = ctaButton

        titleTextView.text = nativeAd.title
        titleTextView.visibility = View.VISIBLE

        // In REGULAR the media view stands in for a missing icon; for example a null icon shows
        // the media view and the icon branch below hides the icon. BIG always shows the media
        // view.
        when (size) {
            NovoNativeAd.Size.REGULAR -> {
                if (nativeAd.icon == null) mediaView.visibility = View.VISIBLE
                else mediaView.visibility = View.GONE
            }
            NovoNativeAd.Size.BIG -> {
               mediaView.visibility = View.VISIBLE
            }
        }

        if (nativeAd.body == null) {
            // INVISIBLE keeps the body's space in the layout, while a missing icon below uses GONE
            // and collapses.
            bodyTextView.visibility = View.INVISIBLE
        } else {
            bodyTextView.visibility = View.VISIBLE
            bodyTextView.text = nativeAd.body
        }

        if (nativeAd.callToAction == null) {
            ctaButton.visibility = View.INVISIBLE
        } else {
            ctaButton.visibility = View.VISIBLE
            ctaButton.text = nativeAd.callToAction
        }

        if (nativeAd.icon == null) {
            iconImageView.visibility = View.GONE
        } else {
            iconImageView.setImageDrawable(nativeAd.icon?.drawable)
            iconImageView.visibility = View.VISIBLE
        }

        if (nativeAd.advertiser == null) {
            advertiserTextView.visibility = View.INVISIBLE
        } else {
            advertiserTextView.text = nativeAd.advertiser
            advertiserTextView.visibility = View.VISIBLE
        }

        // Debug mode puts the cacheKey in the body and shows it, even when the body was hidden
        // above.
        if (isDebugMode) {
            bodyTextView.text = cacheKey
            bodyTextView.visibility = View.VISIBLE
        }

        // Called after every view has been assigned and filled, so the SDK is given the complete
        // set of asset views.
        nativeAdView.registerNativeAdViews(nativeAd)
    }

    companion object {
        private const val TAG = "IronsourceNativeAd"

        /**
         * When true, bindNativeAdAssetsToView logs a warning and returns before any view lookup.
         */
        @VisibleForTesting
        var IS_UNIT_TEST = false

        suspend operator fun invoke(
            nativeAd: LevelPlayNativeAd,
            isDebugMode: Boolean,
            layoutInflater: LayoutInflater,
        ): Result<MediatedNativeAdLoader> = create(nativeAd, isDebugMode, layoutInflater).fetchAssets()

        /**
         * An instance built here has no load result, so bindToCanvas fails its check until
         * fetchAssets succeeds.
         */
        fun create(
            nativeAd: LevelPlayNativeAd,
            isDebugMode: Boolean,
            layoutInflater: LayoutInflater,
        ): IronsourceNativeAd = IronsourceNativeAd(nativeAd, isDebugMode, layoutInflater)
    }
}

/**
 * Gives null when loadState is null or holds a Failure.
 */
private fun StateFlow<MediatedNativeAdLoader.AdEvent.Load?>.getNetworkNameOrNull(): String? {
    return (value as? MediatedNativeAdLoader.AdEvent.Load.Success)?.networkName
}

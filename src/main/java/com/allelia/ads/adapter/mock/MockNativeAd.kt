/*
 * Fakes a mediated native ad network. Loading waits a second and fills in one in-memory ad record,
 * and binding draws that record as a vertical stack of text views inside a container the caller
 * supplies. The companion's invoke builds an instance and awaits fetchAssets, so bindToCanvas must
 * run after a fetch or it throws. Clicks on the container and a delayed impression go out through
 * one shared flow handed back with the bound ad. Releasing that ad clears the container and calls
 * destroy, which drops the record and cancels the scope.
 */
package com.allelia.ads.adapter.mock

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.allelia.ads.NovoNativeAd.Size
import com.allelia.ads.adapter.MediatedNativeAd
import com.allelia.ads.adapter.MediatedNativeAdLoader
import com.allelia.ads.adapter.MediatedNativeAdLoader.AdEvent
import com.allelia.ads.coroutines.DispatcherProvider
import java.util.UUID
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

internal class MockNativeAd private constructor(
    private val context: Context,
    private val adUnitId: String,
) : MediatedNativeAdLoader {

    /**
     * Null until fetchAssets runs, and null again after destroy.
     */
    private var currentAd: Ad? = null

    /**
     * Click and impression emits run on the main dispatcher here; once destroy cancels this scope,
     * later launches do not run.
     */
    private val scope: CoroutineScope = CoroutineScope(DispatcherProvider().main)

    /**
     * With no replay, an event emitted before anyone collects is lost.
     */
    private val showFlow: MutableSharedFlow<AdEvent.Show> = MutableSharedFlow()

    private data class Ad(
        val headline: String,
        val body: String,
        val advertiser: String,
        val backgroundColor: Int = Color.LTGRAY,
        val uniqueId: String = UUID.randomUUID().toString()
    )

    override fun bindToCanvas(canvas: ViewGroup, size: Size, cacheKey: String): MediatedNativeAd {
        val ad = currentAd ?: throw IllegalStateException("Missing native assets")

        val adView = createAdView(ad, cacheKey, size)

        // Clearing first makes a repeated bind replace the earlier view instead of stacking beside
        // it.
        canvas.removeAllViews()
        canvas.setOnClickListener {
            scope.launch {
                showFlow.emit(AdEvent.Show.Click)
            }
        }

        canvas.addView(adView)

        // A collector that subscribes later than this 100 ms delay misses the impression.
        scope.launch {
            delay(100)
            showFlow.emit(AdEvent.Show.Impression)
        }

        // The release callback clears the container and then destroys this loader, so the instance
        // cannot be bound again afterwards.
        return MediatedNativeAd(showFlow.asSharedFlow(), currentAd?.advertiser, canvas, size, cacheKey) {
            canvas.removeAllViews()
            destroy()
        }
    }

    private fun createAdView(ad: Ad, cacheKey: String, size: Size): View {
        val headline = TextView(context).apply {
            text = ad.headline + ", cacheKey\n$cacheKey"
            // Only Size.BIG gets the larger headline; every other size uses 16.
            textSize = if(size == Size.BIG) 20f else 16f
            setTextColor(Color.BLACK)
        }

        val body = TextView(context).apply {
            text = ad.body
            textSize = 14f
            setTextColor(Color.DKGRAY)
        }

        val advertiser = TextView(context).apply {
            text = "Sponsored by ${ad.advertiser}"
            textSize = 12f
            setTextColor(Color.BLUE)
        }

        val adId = TextView(context).apply {
            text = "Ad ID: ${ad.uniqueId}"
            textSize = 10f
            setTextColor(Color.RED)
        }

        return LinearLayout(context).apply {
            tag = TAG
            orientation = LinearLayout.VERTICAL
            setPadding(16, 16, 16, 16)

            setBackgroundColor(ad.backgroundColor)
            addView(headline)
            addView(body)
            addView(advertiser)
            addView(adId)
        }
    }

    override fun destroy() {
        currentAd = null
        scope.cancel()
    }

    suspend fun fetchAssets(): Result<MediatedNativeAdLoader> {
        delay(1000) // Emulate network latency
        // The headline is "#" plus a number from 0 to 99, and the body shows the ad unit id.
        currentAd = Ad("#${Random.nextInt(100)}", adUnitId, "Mock Advertiser", getRandomColor())
        return Result.success(this)
    }

    private fun getRandomColor() : Int {
        // With one entry in the list, every fetched ad gets a yellow background instead of the
        // LTGRAY default.
        return listOf (Color.YELLOW).random()
    }

    companion object {
        const val adProviderName = "Mock Advertiser"
        internal const val AD_LOAD_FAILED = "ON_AD_LOAD_FAILED"

        internal val exception = Exception("Mocking $AD_LOAD_FAILED")
        const val TAG = "MockNativeAd"

        fun create(
            context: Context,
            adUnitId: String
        ) : MockNativeAd =
            MockNativeAd(context, adUnitId)

        /**
         * Lets suspending callers write MockNativeAd(context, adUnitId) to get an already loaded
         * loader.
         */
        suspend operator fun invoke( context: Context,
                                     adUnitId: String) : Result<MediatedNativeAdLoader> =
            create(context = context, adUnitId = adUnitId).fetchAssets()
    }
}

/*
 * Loads native ads by cache key, shows a loading placeholder in a view, binds the loaded ad into
 * that view and reports clicks and impressions to the tracker. Fetches are stored as Deferreds in
 * fetchAdJobMap, so preload and populateView share a load that is still running for the same key.
 * Display work runs as Jobs tracked both by cache key and by view. A new populateView therefore
 * cancels the earlier job for either. A click removes the ad from the cache, destroys it after a
 * delay and fills the same view again. destroy cancels every coroutine at once through the shared
 * scope.
 */
package com.allelia.ads.nativead

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.allelia.ads.NovoAd
import com.allelia.ads.NovoNativeAd
import com.allelia.ads.R
import com.allelia.ads.adapter.MediatedNativeAd
import com.allelia.ads.adapter.MediatedNativeAdLoader
import com.allelia.ads.coroutines.DispatcherProvider
import com.allelia.ads.tracker.NovoAdsTrackerEvents
import com.allelia.ads.utils.DP
import com.allelia.ads.utils.NovoLogger
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

internal class NativeAdImpl(
    private val context: Context,
    private val novoAd: NovoAd,
    private val loader: NativeAdLoader,
    private val onDestroy: (NovoAd) -> Unit,
) : NovoNativeAd {
    /**
     * SupervisorJob keeps one failed child coroutine from cancelling its siblings, and the main
     * dispatcher lets these coroutines touch views.
     */
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + DispatcherProvider().main)
    val populateViewJobMap = ConcurrentHashMap<String, Job>()
    val fetchAdJobMap = ConcurrentHashMap<String, Deferred<Result<MediatedNativeAdLoader>>>()
    /**
     * Weak keys keep a discarded view from being held reachable by this map.
     */
    private val viewJobMap = WeakHashMap<ViewGroup, Job>()

    /**
     * Analytics tracker notified of ad clicks and impressions.
     */
    override var tracker: NovoAdsTrackerEvents? = null

    override fun createView(size: NovoNativeAd.Size, cacheKey: String): ViewGroup {
        val canvas = FrameLayout(context)
        // The canvas fills its parent's width, and its height is size.heightPx passed through
        // DP.toDP.
        val heightDp = with(DP) { size.heightPx.toDP(canvas.context) }
        val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightDp)
        canvas.layoutParams = params
        populateView(canvas, size, cacheKey)
        return canvas
    }

    override fun populateView(view: ViewGroup, size: NovoNativeAd.Size, cacheKey: String) {
        view.visibility = View.VISIBLE
        // Both earlier jobs are cancelled, for this key and for this view. This way a reused view,
        // or a key moved to another view, never has two populate jobs racing to fill it.
        populateViewJobMap[cacheKey]?.cancel()
        viewJobMap[view]?.cancel()
        populateViewJobMap[cacheKey] = scope.launch(CoroutineName("NativeAdfetchAdAndPopulateView")) {
            fetchAdAndPopulateView(view, size, cacheKey)
        }.also { viewJobMap[view] = it }
    }

    override fun preload(cacheKey: String) {
        val oldJob = fetchAdJobMap[cacheKey]
        // Only an active Deferred counts as loading, so a finished load, whether it succeeded or
        // failed, is replaced by a fresh fetch.
        if (oldJob != null && oldJob.isActive) {
            NovoLogger.info(TAG, "Ad is already loading")
        } else {
            fetchAdJobMap[cacheKey] = fetchAdAsync(cacheKey)
        }
    }

    private fun fetchAdAsync(cacheKey: String): Deferred<Result<MediatedNativeAdLoader>> {
        return scope.async(CoroutineName("NativeAdfetchCachedAd")) {
            NovoLogger.info(TAG, "fetching ad $cacheKey")
            // The loader's answer arrives wrapped in Result, while a thrown exception or a
            // cancellation instead completes the Deferred exceptionally, which the handler below
            // logs.
            loader.getOrFetchCachedAd(cacheKey)
        }.also { deferred: Deferred<Result<MediatedNativeAdLoader>> ->
            deferred.invokeOnCompletion { _: Throwable? ->
                // Logs a failed or cancelled load; otherwise logs the outcome.
                deferred.getCompletionExceptionOrNull()?.let {
                    NovoLogger.info(TAG, "fetchAdAsync() Ad load failed for $cacheKey: ${it.message}")
                    return@invokeOnCompletion
                }
                NovoLogger.info(
                    TAG,
                    "fetchAdAsync() Ad load success for $cacheKey: ${deferred.getCompleted().isSuccess}",
                )
            }
        }
    }

    private suspend fun fetchAdAndPopulateView(canvas: ViewGroup, size: NovoNativeAd.Size, cacheKey: String) {
        canvas.removeAllViews()
        fillCanvasWithLoading(canvas, size)
        // An active fetch is awaited as it is. Otherwise the loader is asked again, and the new
        // Deferred is stored so later callers for this key can share it.
        val result = fetchAdJobMap[cacheKey]?.takeIf { it.isActive }?.await() ?: fetchAdAsync(cacheKey).also {
            fetchAdJobMap[cacheKey] = it
        }.await()
        result.onSuccess { loader ->
            coroutineScope {
                val ad = loader.bindToCanvas(canvas, size, cacheKey)
                launch(CoroutineName("NativeAdShowFlow")) {
                    ad.showFlow.collect {
                        if (it is MediatedNativeAdLoader.AdEvent.Show.Click) {
                            onClick(ad)
                            // Collection ends at the first click. The click handling itself runs
                            // as a separate child of scope, so it is not cancelled with this
                            // collector.
                            cancel()
                        } else if (it is MediatedNativeAdLoader.AdEvent.Show.Impression) {
                            onImpression(ad.cacheKey, ad.networkName)
                        }
                    }
                }
            }
        }
        result.onFailure { error ->
            NovoLogger.info(TAG, "Failed to load native ad. Reason: ${error.message}")
        }
    }

    private fun onImpression(cacheKey: String, networkName: String?) {
        scope.launch(CoroutineName("NativeAdOnImpression")) {
            NovoLogger.info(TAG, "Native ad impression $cacheKey")
            tracker?.onNativeAdImpression(novoAd.adUnitId, novoAd.adUnitName, networkName)
        }
    }

    fun onClick(ad: MediatedNativeAd) {
        scope.launch(CoroutineName("NativeAdOnClick")) {
            val cacheKey = ad.cacheKey
            val canvas = ad.canvas
            val size = ad.size
            NovoLogger.info(TAG, "Native ad clicked $cacheKey")
            tracker?.onNativeAdClick(novoAd.adUnitId, novoAd.adUnitName, ad.networkName)
            loader.removeAdFromCache(cacheKey)
            // The ad stays for one second before it is destroyed. The isActive check skips
            // repopulating once destroy() has cancelled the scope.
            delay(1000L)
            ad.destroy()
            if (isActive) populateView(canvas, size, cacheKey)
        }
    }

    private fun fillCanvasWithLoading(canvas: ViewGroup, size: NovoNativeAd.Size) {
        val layoutRes =
            when (size) {
                // The placeholder layout follows the ad size, REGULAR taking the small one and BIG
                // the large one.
                NovoNativeAd.Size.REGULAR -> R.layout.nativead_placeholder_small
                NovoNativeAd.Size.BIG -> R.layout.nativead_placeholder_large
            }
        canvas.addView(View.inflate(canvas.context, layoutRes, null))
    }

    override fun destroy() {
        // Cancelling the scope first stops pending fetches, click handlers and show flows before
        // the loader is destroyed and the owner is notified.
        scope.cancel()
        loader.destroy()
        onDestroy(novoAd)
    }

    companion object {
        private const val TAG = "NativeAd"
    }
}

/*
 * Wraps one mediated fullscreen ad for a NovoAd through loading, retries, showing and cleanup.
 * load starts at most one coroutine in the scope, which drops a stale instance, gets a fresh one
 * via loadWithRetry and publishes the result in a state flow. show plays the loaded instance and
 * releases it on a Hidden or Failed event, so each show needs a new load. destroy releases the
 * instance, cancels the scope and reports to the owner.
 */
package com.allelia.ads.fullscreen

import android.app.Activity
import android.os.PowerManager
import com.allelia.ads.NovoAd
import com.allelia.ads.adapter.MediatedFullscreenAd
import com.allelia.ads.services.RetryBackoffDelay
import com.allelia.ads.services.SdkObjectFactory
import com.allelia.ads.utils.NovoLogger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

internal class FullscreenAdImpl(
    override val novoAd: NovoAd,
    private val creator: FullscreenAdCreator,
    private val scope: CoroutineScope,
    private val onDestroy: (NovoAd) -> Unit,
    private val powerManager: PowerManager,
) : FullscreenAd {

    /**
     * Null until a load succeeds; cleared after a show ends, on reload and on destroy.
     */
    var mediatedFullscreenAd: MediatedFullscreenAd? = null
        private set

    private var loadJob: Job? = null
    /**
     * Latest loaded flag, returned to every load caller.
     */
    private val loadState = MutableStateFlow(isLoaded)

    override val isLoaded: Boolean
        get() = mediatedFullscreenAd?.isLoaded == true

    /**
     * Synchronized so concurrent callers cannot both find no active job and launch two loads.
     */
    override fun load(): Flow<Boolean> = synchronized(this) {
        loadState.value = isLoaded
        NovoLogger.info(TAG, "Fullscreen ad load called: $novoAd")
        if (loadJob?.isActive == true) {
            NovoLogger.info(TAG, "Fullscreen ad load already in progress: $novoAd. Skipping...")
        } else {
            loadJob = scope.launch {
                val isAdLoaded = isLoaded
                if (isAdLoaded) {
                    NovoLogger.info(TAG, "Fullscreen ad is already loaded: $novoAd")
                    return@launch
                }
                // Releases an instance that exists but reports not loaded before replacing it.
                destroyMediatedAd()

                mediatedFullscreenAd = loadWithRetry(MAX_LOAD_RETRIES)
                loadState.value = isLoaded
            }
        }

        loadState.asStateFlow()
    }

    /**
     * Returns a loaded instance or null. Each attempt creates a new instance, destroys it on
     * failure and waits the backoff delay before the next; with maxLoadRetries = 5 that is at most
     * five attempts and four delays.
     */
    suspend fun loadWithRetry(
        maxLoadRetries: Int,
        retryBackoffDelay: RetryBackoffDelay = SdkObjectFactory.retryBackoffDelay,
    ): MediatedFullscreenAd? {

        var attempts = 0
        while (true) {
            if (attempts > maxLoadRetries) {
                return null
            }

            val fullscreenAd = creator.createMediatedAd()
            NovoLogger.info(TAG, "Loading Fullscreen ad: $novoAd")
            val result = fullscreenAd.load()
            val e = result.exceptionOrNull()

            if (e == null) {
                NovoLogger.info(TAG, "Fullscreen ad loaded: $novoAd")
                return fullscreenAd
            }
            attempts++
            fullscreenAd.destroy()
            NovoLogger.info(TAG, "Fullscreen ad load failed attempt: $attempts / $MAX_LOAD_RETRIES: $novoAd. Reason: ${e.message}")

            // Stops before waiting when this failure uses up the limit, so no delay follows the
            // last attempt.
            if (attempts == maxLoadRetries) {
                NovoLogger.info(TAG, "Fullscreen ad load retry limit reached")
                return null
            }

            val retryDelay = retryBackoffDelay.calculate()
            NovoLogger.info(TAG, "Fullscreen ad load retrying in ${retryDelay.inWholeMilliseconds} ms")
            delay(retryDelay)

            // Give up retrying while the device is not interactive
            if (!powerManager.isInteractive) {
                NovoLogger.info(TAG, "Fullscreen ad stopping retry as user is not interactive")
                return null
            }
        }
    }

    override fun show(activity: Activity): Flow<FullscreenAd.ShowEvent> {
        val loadedAd = mediatedFullscreenAd
            ?.takeIf { it.isLoaded }
        return if (loadedAd != null) {
            val flow = loadedAd.show(activity)
                .shareIn(scope, SharingStarted.Eagerly)

            // Release the mediated ad once it is hidden or fails to show
            scope.launch {
                try {
                    flow.first {
                        it is FullscreenAd.ShowEvent.Hidden
                                || it is FullscreenAd.ShowEvent.Failed
                    }
                } finally {
                    destroyMediatedAd()
                }
            }
            flow
        } else {
            // A single Failed event stands in for a show when nothing loaded is held.
            flowOf(FullscreenAd.ShowEvent.Failed(CancellationException("Fullscreen ad not loaded")))
        }
    }

    override fun destroy() {
        destroyMediatedAd()
        // Cancelling stops any running load or cleanup coroutine before the owner is notified.
        scope.cancel()
        onDestroy(novoAd)
    }

    private fun destroyMediatedAd() {
        mediatedFullscreenAd?.destroy()
        mediatedFullscreenAd = null
    }

    companion object {
        private const val TAG = "FullscreenAd"
        private const val MAX_LOAD_RETRIES = 5
    }
}

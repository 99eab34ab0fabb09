package com.allelia.ads.adapter.mock

import android.app.Activity
import android.content.Context
import android.widget.Toast
import com.allelia.ads.adapter.MediatedFullscreenAd
import com.allelia.ads.coroutines.DispatcherProvider
import com.allelia.ads.fullscreen.FullscreenAd
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Mock implementation of the MediatedFullscreenAd interface.
 *
 * This class simulates an asynchronous fullscreen advertisement with random success and failure
 * states during loading. It provides feedback via Toasts for testing.
 *
 * @property context The [Context] used for displaying feedback toasts.
 */
internal class MockFullscreenAd(
    private val context: Context
) : MediatedFullscreenAd {

    companion object {
        private const val NETWORK_NAME = "MockNetworkName"
    }

    private var _isLoaded = false
    override val isLoaded: Boolean
        get() = _isLoaded

    /**
     * Show sequences run on this scope. After destroy() cancels it, later launches never run, so
     * the returned flow emits nothing.
     */
    private val scope = CoroutineScope(DispatcherProvider().default)
    /**
     * Every show() returns this same flow, so a collector from an earlier call also receives
     * events from later calls. With no replay, an event emitted while nothing collects is dropped,
     * so each show sequence waits for a collector first.
     */
    private val showState = MutableSharedFlow<FullscreenAd.ShowEvent>()

    /**
     * Simulates loading an ad creative.
     *
     * Introduces a small artificial delay and has an approximately fifty percent chance of success
     * or failure.
     */
    override suspend fun load(): Result<Unit> {
        delay(100)
        // Each call overwrites the loaded flag, so a failed reload clears an earlier success.
        return if (Random.nextBoolean()) {
            _isLoaded = true
            showToast(msg = "Ad loaded")
            Result.success(Unit)
        } else {
            _isLoaded = false
            showToast(msg = "Ad load failed")
            Result.failure(Exception("Failed to load ad"))
        }
    }

    /**
     * Simulates displaying the ad.
     *
     * Triggers a sequence of events including success, click, reward, and hidden states
     * if the ad is currently loaded, otherwise emits a failed state.
     *
     * @param activity The [Activity] context used to trigger the display.
     * @return A [Flow] of [FullscreenAd.ShowEvent] representing the ad's lifecycle during playback.
     */
    override fun show(activity: Activity): Flow<FullscreenAd.ShowEvent> {
        // The launch returns at once, and the events arrive later on the shared flow.
        handleShowLogic()
        return showState
    }

    /** Resets the internal state and cancels the coroutine scope to release resources. */
    override fun destroy() {
        _isLoaded = false
        scope.cancel()
    }

    /**
     * Orchestrates the sequential emission of mock ad display events.
     *
     * Validates loading state and emits events in the following order: [FullscreenAd.ShowEvent.Success],
     * [FullscreenAd.ShowEvent.Clicked], [FullscreenAd.ShowEvent.Rewarded], and finally
     * [FullscreenAd.ShowEvent.Hidden]. Each step is preceded by a short delay.
     */
    private fun handleShowLogic() {
        scope.launch {
            showState.subscriptionCount.first { it > 0 }
            val network = NETWORK_NAME

            // The flag is read when the coroutine runs, not when show() is called. A successful
            // show does not clear it, so repeated calls replay the full sequence.
            when (isLoaded) {
                false -> {
                    showState.emit(FullscreenAd.ShowEvent.Failed(Exception("MockAd is not loaded")))
                }

                true -> {
                    // Each of the four events follows a 100 ms delay, so Hidden arrives about 400
                    // ms after a collector starts. The Failed branch emits with no delay.
                    delay(100)
                    showState.emit(FullscreenAd.ShowEvent.Success(networkName = network))
                    delay(100)
                    showState.emit(FullscreenAd.ShowEvent.Clicked(networkName = network))
                    delay(100)
                    // Rewarded and Hidden carry no network name, unlike Success and Clicked.
                    showState.emit(FullscreenAd.ShowEvent.Rewarded)
                    delay(100)
                    showState.emit(FullscreenAd.ShowEvent.Hidden)
                }
            }
        }
    }

    /** Utility method to display informational messages to the user via a Toast. */
    private fun showToast(msg: String, showForLongTime: Boolean = true) {
        Toast.makeText(
            context,
            msg,
            if (showForLongTime) Toast.LENGTH_LONG else
                Toast.LENGTH_SHORT
        ).show()
    }
}

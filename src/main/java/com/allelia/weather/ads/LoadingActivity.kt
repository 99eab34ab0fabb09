/*
 * Runs a full-screen loading screen that plays an animation while it tries to load an interstitial
 * ad, shows the ad if it loads within three seconds, and then closes itself and starts the next
 * activity named in its intent extras. onCreate picks the animation, sets the ad tracker and
 * starts the load-and-show coroutine. finishAndContinue is the single exit path, reached on load
 * timeout, on a hidden ad or on a failed show. The companion object builds the launching intent
 * and keeps a persisted action counter that decides how often interstitials are allowed.
 */
package com.allelia.weather.ads

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieAnimationView
import com.privivia.weather.home.FirebaseConfigManager
import com.allelia.ads.fullscreen.FullscreenAd
import com.allelia.ads.utils.NovoLogger
import com.allelia.weather.radar.databinding.ActivityLoadingBinding
import com.allelia.weather.radar.util.AppSettings
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

class LoadingActivity : AppCompatActivity() {

    private lateinit var binding: ActivityLoadingBinding

    /**
     * Stays -1 until onCreate records the wall-clock start, which the minimum-delay check measures
     * against.
     */
    private var onCreateCalledTime = -1L
    private val interstitialAd = AdIntegrationHelper.interstitialAd()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        onCreateCalledTime = System.currentTimeMillis()
        enableEdgeToEdge()
        binding = ActivityLoadingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing extra defaults to false, so the regular animation is shown.
        val isRain = intent.getBooleanExtra(RAIN_ANIMATION, false)
        // The tracker is assigned before showInterstitial calls load and show.
        interstitialAd.tracker = createInterstitialTracker()

        showInterstitial(if (isRain) binding.lottieRainAnimation else binding.lottieAnimation)
    }

    private fun createInterstitialTracker(): AdTrackerImpl {
        // From API 33 the typed overload is used; below it the untyped call plus as? turns a wrong
        // type into null.
        val adScreen = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(AD_SCREEN, AdScreen::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra(AD_SCREEN) as? AdScreen
        }

        // A null screen still yields a tracker, and the logged Throwable carries a stack trace
        // showing where this happened.
        if (adScreen == null) {
            // This should not happen. It means that the extras aren't set properly.
            NovoLogger.warn(TAG, "Missing ad screen. NovoAds tracker will not have it.", Throwable())
        }

        return AdTrackerImpl(adScreen)
    }

    /**
     * Runs in lifecycleScope, so both the load wait and the show collection are cancelled when the
     * activity is destroyed.
     */
    private fun showInterstitial(animation: LottieAnimationView): Job = lifecycleScope.launch {
        animation.visibility = View.VISIBLE
        animation.playAnimation()

        // Load ad
        val isAdLoaded = withTimeoutOrNull(3000L) {
            // first skips false emissions and returns once load emits true; if 3000 ms pass first,
            // withTimeoutOrNull gives null.
            interstitialAd
                .load()
                .first { isAdLoaded -> isAdLoaded }
        }
        // A null result means timeout, so the ad is skipped and the user goes straight to the next
        // screen.
        if (isAdLoaded != true) {
            finishAndContinue()
            return@launch
        }

        // Keeps the screen up for at least MIN_LOADING_SCREEN_TIME; after that the show flow is
        // collected in this coroutine's scope, and only Hidden or Failed lead on.
        ensureMinimumDelayBeforeShowingInterstitial()

        // Show ad
        interstitialAd
            .show(this@LoadingActivity)
            .onEach { event ->
                when (event) {
                    is FullscreenAd.ShowEvent.Hidden, is FullscreenAd.ShowEvent.Failed -> finishAndContinue()
                    is FullscreenAd.ShowEvent.Success -> {}
                    is FullscreenAd.ShowEvent.Clicked -> {}
                    is FullscreenAd.ShowEvent.Rewarded -> {}
                }
            }
            .launchIn(this)
    }

    private suspend fun ensureMinimumDelayBeforeShowingInterstitial() {
        // Example: an ad loaded 400 ms after onCreate gives 1000 - 400 = 600 ms of waiting; after
        // 1500 ms the value -500 is clamped to 0.
        delay((MIN_LOADING_SCREEN_TIME - (System.currentTimeMillis() - onCreateCalledTime)).coerceAtLeast(0))
    }

    private fun finishAndContinue() {
        finish() // close the loading screen before starting the next activity

        // Both values come from the extras written by the companion startActivity.
        val nextActivityExtras = intent.getBundleExtra(NEXT_ACTIVITY_EXTRAS)
        val nextActivity = intent.getStringExtra(NEXT_ACTIVITY)
        // Without a class name the loading screen only closes and nothing else is started.
        if (nextActivity != null) {
            // This local intent shadows the activity's own intent for the rest of the block.
            val intent = Intent(this, Class.forName(nextActivity))

            if (nextActivityExtras != null) intent.putExtras(nextActivityExtras)
            startActivity(intent)
        }
    }

    companion object {
        private const val NEXT_ACTIVITY = "nextActivity"
        private const val NEXT_ACTIVITY_EXTRAS = "nextActivityExtras"
        private const val RAIN_ANIMATION = "rainAnimation"
        private const val AD_SCREEN = "adScreen"
        /**
         * Minimum time, in milliseconds, the loading screen stays visible before an ad is shown.
         */
        private const val MIN_LOADING_SCREEN_TIME = 1000L
        private const val TAG = "LoadingActivity"

        /**
         * AppSettings.get() runs only on first use of the counter.
         */
        private val appSettings by lazy { AppSettings.get() }

        @JvmStatic
        fun canShowInterstitial(): Boolean {
            val areInterstitialsActive =
                FirebaseConfigManager.getShowNewInterstitialFlow()
            val interstitialsFrequency =
                FirebaseConfigManager.getShowNewInterstitialFlowOnEveryXActions().toInt()

            val currentCount = appSettings.getNewInterstitialActionCount()
            // As to not overflow Int
            val newCount = (currentCount + 1) % Int.MAX_VALUE
            appSettings.setNewInterstitialActionCount(newCount)

            // A frequency of zero or less would make the modulo below divide by zero, so it
            // returns early.
            if (interstitialsFrequency <= 0) {
                Log.w(
                    "AdLogic",
                    "Invalid interstitialsFrequency: $interstitialsFrequency. Defaulting to not show ads."
                )
                return false
            }
            Log.d("AdLogic", "areInterstitialActive: $areInterstitialsActive")
            Log.d("AdLogic", "interstitialsFrequency: $interstitialsFrequency")
            Log.d("AdLogic", "currentCount: $currentCount")

            return areInterstitialsActive && (currentCount % interstitialsFrequency == 0)
        }


        /**
         * * Use this instead of regular startActivity
         * @param context from where this should be invoked
         * @param extras extras which will be put to next activity bundle
         * @param nextActivity next activity class
         * @param rainAnimation whether rain animation should be played
         * @param adScreen from which this loading screen was opened
         */
        @JvmStatic
        fun startActivity(
            context: Context,
            extras: Bundle,
            nextActivity: Class<*>,
            rainAnimation: Boolean,
            adScreen: AdScreen,
        ) {
            // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start this screen; the target
            // class travels as its canonical name string.
            context.startActivity(
                Intent(context, LoadingActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
                    .putExtra(NEXT_ACTIVITY_EXTRAS, extras)
                    .putExtra(NEXT_ACTIVITY, nextActivity.canonicalName)
                    .putExtra(RAIN_ANIMATION, rainAnimation)
                    .putExtra(AD_SCREEN, adScreen)
            )
        }
    }
}

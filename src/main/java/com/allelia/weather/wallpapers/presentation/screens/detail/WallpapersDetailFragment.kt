/*
 * Shows a wallpaper bitmap fetched from the URL in the fragment arguments and lets the user apply
 * it, putting a rewarded ad first when remote config turns ads on. onCreate builds the ViewModel
 * and progress HUD, and onViewCreated observes the bitmap and error LiveData before starting the
 * fetch. A button click goes through onWallpaperButtonClick, which waits for the ad to load and
 * then shows it. On reward or show failure, changeWallpaper stores the bitmap and finishes the
 * activity.
 */
package com.allelia.weather.wallpapers.presentation.screens.detail

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.privivia.weather.home.FirebaseConfigManager
import com.kaopiz.kprogresshud.KProgressHUD
import com.allelia.ads.NovoRewardedAd
import com.allelia.ads.fullscreen.FullscreenAd
import com.allelia.weather.radar.AppObject
import com.allelia.weather.radar.R
import com.allelia.weather.radar.activity.WallpaperActivity
import com.allelia.weather.radar.databinding.FragmentWallpaperDetailsBinding
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.first

class WallpapersDetailFragment : Fragment(R.layout.fragment_wallpaper_details) {

    companion object {

        /**
         * The URL is stored under the key "javaClass", which wallpaperUrl reads back, so both
         * places must use the same key.
         */
        fun newInstance(wallpaperUrl: String) =
            WallpapersDetailFragment().apply {
                arguments = Bundle().apply {
                    putString("javaClass", wallpaperUrl)
                }
            }
    }

    private lateinit var wallpaperDetailsViewModel: WallpaperDetailsViewModel

    private lateinit var progressDialog: KProgressHUD

    /**
     * Non-null only between onCreateView and onDestroyView; requireViews throws outside that
     * window.
     */
    private var views: FragmentWallpaperDetailsBinding? = null

    private fun requireViews() = views!!

    /**
     * Throws if the fragment was created without arguments holding that key, as happens when
     * newInstance is bypassed.
     */
    private val wallpaperUrl: String
        get() = requireArguments().getString("javaClass")!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Scoped to this fragment, so the fetched bitmap outlives configuration changes but not
        // the fragment itself.
        wallpaperDetailsViewModel = ViewModelProvider(this).get(WallpaperDetailsViewModel::class.java)

        // The HUD is built once and shown only while waiting for the ad; setCancellable(false)
        // keeps the user from dismissing it mid-wait.
        progressDialog = KProgressHUD.create(requireContext())
            .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
            .setCancellable(false)
            .setAnimationSpeed(2)
            .setDimAmount(.5f)
            .setLabel(getString(R.string.getting_things_ready))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        FragmentWallpaperDetailsBinding.inflate(inflater, container, false).also {
            views = it
        }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val views = requireViews()

        views.backBtn.setOnClickListener { parentFragmentManager.popBackStack() }

        views.progressBar.visibility = View.VISIBLE
        views.wallpaperBtn.visibility = View.GONE

        // The button stays hidden until the first bitmap arrives, and each new bitmap replaces the
        // click listener, so a click always applies the latest one.
        wallpaperDetailsViewModel.bitmap.observe(viewLifecycleOwner) { bitmap ->
            views.progressBar.visibility = View.GONE
            views.wallpaperBtn.visibility = View.VISIBLE

            Glide.with(requireContext())
                .load(bitmap)
                .centerCrop()
                .into(views.imageView)

            views.wallpaperBtn.setOnClickListener {
                onWallpaperButtonClick(bitmap)
            }
        }

        // On error the button stays hidden, so there is no way to apply a wallpaper.
        wallpaperDetailsViewModel.error.observe(viewLifecycleOwner) {
            views.progressBar.visibility = View.GONE
            views.wallpaperBtn.visibility = View.GONE

            Toast.makeText(requireContext(), R.string.wallpaper_load_error, Toast.LENGTH_LONG).show()
        }

        wallpaperDetailsViewModel.fetchBitmap(wallpaperUrl, requireContext())
    }

    /**
     * Comes from an activity-scoped ViewModel, so every fragment in the activity shares one ad,
     * and it is resolved only on the first paid click.
     */
    private val rewardedAd: NovoRewardedAd by lazy {
        activityViewModels<WallpaperActivity.RewardedAdViewModel>().value.ad
    }

    private fun onWallpaperButtonClick(bitmap: Bitmap) {
        if (!FirebaseConfigManager.showAds) {
            changeWallpaper(bitmap)
            return
        }

        lifecycleScope.launch {
            progressDialog.show()

            // Wait up to 3 seconds for the ad to report it is loaded
            val isLoaded = withTimeoutOrNull(3_000) {
                // first { it } suspends until the flow emits true, so isLoaded ends up either true
                // or null on timeout.
                rewardedAd.load()
                    .first { it }
            }

            progressDialog.dismiss()

            if (isLoaded != true) {
                Toast.makeText(requireContext().applicationContext, R.string.rewarded_ad_not_loaded, Toast.LENGTH_LONG).show()
                return@launch
            }

            // The wallpaper is applied once rewarded, or when the ad fails to show
            rewardedAd.show(requireActivity())
                .collect { showEvent ->
                    when(showEvent) {
                        is FullscreenAd.ShowEvent.Rewarded -> {
                            changeWallpaper(bitmap)
                            // This cancels the launched coroutine, which ends the collection after
                            // the reward. The Failed branch does not cancel, so collection goes on
                            // there.
                            cancel()
                        }

                        is FullscreenAd.ShowEvent.Failed -> {
                            changeWallpaper(bitmap)
                        }

                        else -> Unit
                    }
                }
        }
    }

    private fun changeWallpaper(bitmap: Bitmap) {
        // The bitmap is handed over through the shared AppObject before the activity closes.
        AppObject.get().userWallpaper = bitmap
        requireActivity().finish()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        views = null
    }

}

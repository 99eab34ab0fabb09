/*
 * Hosts the wallpaper screens in one fragment container. It starts on the category list. Fragments
 * call navigateToWallpapers and navigateToWallpaper to replace it with deeper screens, and those
 * are kept on the back stack so Back returns step by step. A rewarded ad is held in a ViewModel so
 * it outlives configuration changes, and it is loaded each time the activity resumes.
 */
package com.allelia.weather.radar.activity

import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.lifecycle.ViewModel
import com.allelia.ads.NovoRewardedAd
import com.allelia.weather.ads.AdIntegrationHelper
import com.allelia.weather.ads.AdScreen
import com.allelia.weather.ads.AdTrackerImpl
import com.allelia.weather.ads.RewardedAdUnit
import com.allelia.weather.radar.R
import com.allelia.weather.wallpapers.domain.Category
import com.allelia.weather.wallpapers.domain.Wallpaper
import com.allelia.weather.wallpapers.presentation.screens.categories.WallpaperCategoryFragment
import com.allelia.weather.wallpapers.presentation.screens.detail.WallpapersDetailFragment
import com.allelia.weather.wallpapers.presentation.screens.wallpapers.WallpapersFragment

class WallpaperActivity : AppCompatActivity() {

    /**
     * Taken from the activity-scoped ViewModel on first use, so a recreated activity reuses the
     * same ad object instead of building a new one.
     */
    private val rewardedAd: NovoRewardedAd by lazy {
        viewModels<RewardedAdViewModel>().value.ad
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge(navigationBarStyle = SystemBarStyle.dark(getColor(R.color.colorPrimaryDark)))
        // False keeps status bar icons light, so they contrast with the dark bars.
        WindowCompat.getInsetsController(window, window.decorView)
            .isAppearanceLightStatusBars = false
        setContentView(R.layout.activity_wallpaper)

        // Only on a fresh start; after recreation the fragment manager restores its own fragments
        // and back stack, and replacing here would discard that state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainer, WallpaperCategoryFragment())
                .commit()
        }
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, including when the user comes back from another screen.
        rewardedAd.load()
    }

    fun navigateToWallpapers(category: Category) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, WallpapersFragment.newInstance(category))
            .addToBackStack(null)
            .commit()
    }

    fun navigateToWallpaper(wallpaper: Wallpaper) {
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.fragmentContainer,
                WallpapersDetailFragment.Companion.newInstance(wallpaper.largeImageUrl)
            ).addToBackStack(null).commit()
    }

    // ================= ViewModels =================

    class RewardedAdViewModel : ViewModel() {
        /**
         * The tracker is attached once, when the ViewModel is first created.
         */
        val ad = AdIntegrationHelper.rewardedAd(RewardedAdUnit.PrimaryWallpaper.adMob).apply {
            tracker = AdTrackerImpl(AdScreen.Wallpapers)
        }
    }
}

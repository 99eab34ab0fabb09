/*
 * Builds WallpaperCategoryViewModel with the given repository when ViewModelProvider asks for it;
 * a request for any other class makes create throw IllegalArgumentException.
 */
package com.allelia.weather.wallpapers.presentation.screens.categories

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.allelia.weather.wallpapers.presentation.WallpapersRepository

class WallpaperCategoryViewModelFactory(
    private val repository: WallpapersRepository
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a supertype such as ViewModel itself, which then receives
        // this view model.
        if (modelClass.isAssignableFrom(WallpaperCategoryViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return WallpaperCategoryViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}

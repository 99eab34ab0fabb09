/*
 * Builds WallpapersViewModel instances bound to one repository and category, so a
 * ViewModelProvider can pass those constructor arguments.
 */
package com.allelia.weather.wallpapers.presentation.screens.wallpapers

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.allelia.weather.wallpapers.domain.Category
import com.allelia.weather.wallpapers.presentation.WallpapersRepository

class WallpapersViewModelFactory(
  private val repository: WallpapersRepository,
  private val category: Category,
) : ViewModelProvider.Factory {
  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    // Accepts WallpapersViewModel or any supertype of it; any other requested class throws.
    if (modelClass.isAssignableFrom(WallpapersViewModel::class.java)) {
      @Suppress("UNCHECKED_CAST")
      return WallpapersViewModel(repository, category) as T
    }
    throw IllegalArgumentException("Unknown ViewModel class")
  }
}

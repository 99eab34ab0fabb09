package com.allelia.weather.wallpapers.presentation.screens.wallpapers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.allelia.weather.wallpapers.domain.Category
import com.allelia.weather.wallpapers.domain.Wallpaper
import com.allelia.weather.wallpapers.presentation.WallpapersRepository
import kotlinx.coroutines.launch

class WallpapersViewModel(
  private val repository: WallpapersRepository,
  private val category: Category,
) : ViewModel() {

  private val _wallpapers = MutableLiveData<List<Wallpaper>>()

  /**
   * Each emission is one page only, to be appended after the pages already shown.
   */
  val wallpapers: LiveData<List<Wallpaper>>
    get() = _wallpapers

  /**
   * Pages count from 1. Only a non-empty page moves this on.
   */
  private var nextPage = 1

  private var isLoading = false

  /**
   * Called on the main thread, often several times in a row while the end of the grid is
   * visible: a call made while a page is loading is dropped. A failed page is not advanced past,
   * so the next call retries it; an empty page is not advanced past either, and the repository
   * answers it again from its cache.
   */
  fun fetchNextPage() {
    if (isLoading) return
    isLoading = true
    // viewModelScope runs on the main thread, so isLoading is read and written there only.
    viewModelScope.launch {
      runCatching { repository.getWallpapers(category, nextPage) }
        .onSuccess { wallpapers ->
          if (wallpapers.isNotEmpty()) nextPage++
          _wallpapers.value = wallpapers
        }
      // This is also reset after a failure, because runCatching keeps the exception. Without it,
      // one failed page would block every later call.
      isLoading = false
    }
  }
}

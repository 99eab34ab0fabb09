/*
 * Loads one image URL into a Bitmap off the main thread and exposes the result through LiveData,
 * with a separate Unit-valued LiveData that fires when loading fails.
 */
package com.allelia.weather.wallpapers.presentation.screens.detail

import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WallpaperDetailsViewModel : ViewModel() {
  private val _bitmap = MutableLiveData<Bitmap>()
  private val _error = MutableLiveData<Unit>()
  val bitmap: LiveData<Bitmap> = _bitmap
  val error: LiveData<Unit> = _error

  /**
   * viewModelScope cancels the work when the ViewModel is cleared, and the value assignments run
   * back on the main dispatcher after withContext returns.
   */
  fun fetchBitmap(url: String, context: Context) {
    viewModelScope.launch {
      try {
        _bitmap.value = downloadImageViaGlide(context, url)
      } catch (e: Throwable) {
        _error.value = Unit
      }
    }
  }

  private suspend fun downloadImageViaGlide(context: Context, url: String): Bitmap = withContext(Dispatchers.IO) {
    Glide.with(context).asBitmap().load(url).submit().get()
  }
}

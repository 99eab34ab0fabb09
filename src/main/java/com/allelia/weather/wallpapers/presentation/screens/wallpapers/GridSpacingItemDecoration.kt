package com.allelia.weather.wallpapers.presentation.screens.wallpapers

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Equal gaps, in pixels, between the columns and rows of a grid. With includeEdge the outer edges
 * get the same gap; each column's share is split so every cell keeps the same width.
 */
class GridSpacingItemDecoration(
  private val spanCount: Int,
  private val spacingPx: Int,
  private val includeEdge: Boolean,
) : RecyclerView.ItemDecoration() {
  override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
    val position = parent.getChildAdapterPosition(view)
    val column = position % spanCount

    if (includeEdge) {
      // Example with spanCount 3 and spacing 12: left is 12, 8, 4 and right is 4, 8, 12. Each cell
      // loses 16, and every gap is 12.
      outRect.left = spacingPx - column * spacingPx / spanCount
      outRect.right = (column + 1) * spacingPx / spanCount
      if (position < spanCount) {
        outRect.top = spacingPx
      }
      outRect.bottom = spacingPx
    } else {
      // With the same numbers, left is 0, 4, 8 and right is 8, 4, 0.
      outRect.left = column * spacingPx / spanCount
      outRect.right = spacingPx - (column + 1) * spacingPx / spanCount
      if (position >= spanCount) {
        outRect.top = spacingPx
      }
    }
  }
}

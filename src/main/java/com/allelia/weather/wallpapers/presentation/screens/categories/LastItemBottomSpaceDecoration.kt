package com.allelia.weather.wallpapers.presentation.screens.categories

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Adds space, in pixels, below the last item only, so the list can scroll it clear of the bottom
 * edge.
 */
class LastItemBottomSpaceDecoration(private val spacePx: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // state.itemCount is the item count for this layout pass, so the last item is found even
        // when other items are detached.
        if (parent.getChildAdapterPosition(view) == state.itemCount - 1) {
            outRect.bottom = spacePx
        }
    }
}

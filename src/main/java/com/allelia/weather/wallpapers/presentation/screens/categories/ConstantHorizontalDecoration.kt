package com.allelia.weather.wallpapers.presentation.screens.categories

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts the same gap, in pixels, before every item but the first of a horizontal list.
 */
class ConstantHorizontalDecoration(private val spacePx: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Position 0 and NO_POSITION (-1, a view being removed) get no gap; the other sides stay
        // at RecyclerView's zero.
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.left = spacePx
        }
    }
}

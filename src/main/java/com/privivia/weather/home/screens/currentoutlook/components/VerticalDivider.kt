/*
 * Draws a vertical line of the given thickness and color down the full height it is given. It uses
 * a Canvas sized to exactly that thickness.
 */
package com.privivia.weather.home.screens.currentoutlook.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.material3.DividerDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

@Composable
fun VerticalDivider(
    modifier: Modifier = Modifier,
    thickness: Dp = DividerDefaults.Thickness,
    color: Color = DividerDefaults.color,
) {
    Canvas(modifier = modifier
        .fillMaxHeight()
        .width(thickness)) {
        val dividerThickness = thickness.toPx()
        // The line is centered at x = thickness/2 and its stroke is as wide as the thickness, so
        // it exactly covers the canvas width. For example, 1dp at density 2 gives 2px, so the line
        // sits at x=1 and spans 0 to 2.
        val centerX = thickness.toPx() / 2
        val start = Offset(centerX, 0f)
        // The line ends at the canvas height, which fillMaxHeight takes from the parent's maximum
        // height.
        val end = Offset(centerX, size.height)
        drawLine(
            color = color,
            strokeWidth = dividerThickness,
            start = start,
            end = end,
        )
    }
}

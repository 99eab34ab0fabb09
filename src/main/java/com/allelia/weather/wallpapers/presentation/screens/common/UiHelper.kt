/*
 * Helpers for screen size and units: display width and size in pixels from the default display, dp
 * to pixel conversion, and composable getters that turn a number into a TextUnit. The getters
 * convert dp to sp through the current LocalDensity, so text sized with tdp follows dp rather than
 * the user's font scale.
 */
package com.allelia.weather.wallpapers.presentation.screens.common

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.WindowManager
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity

/**
 * Example: a 1080 px display, 300 px items and 3 spans give 900 px in use, so (1080 - 900) / 3 + 1
 * = 61; when the items are wider than the display the result is 0.
 */
fun calculateItemSpace(activity: FragmentActivity, itemWidth: Int, spanCount: Int): Int {
    val displayWidth: Int = getDisplayWidth(activity)
    val width = itemWidth.times(spanCount)

    if (width > displayWidth) {
        return 0
    }
    return (displayWidth - width) / spanCount + 1
}

fun getDisplayWidth(activity: Activity): Int {
    val displayMetrics = DisplayMetrics()
    activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
    return displayMetrics.widthPixels
}

fun getDisplaySize(windowManager: WindowManager): Point {
    val dm: DisplayMetrics = DisplayMetrics()
    windowManager.getDefaultDisplay().getMetrics(dm)
    val width: Int = dm.widthPixels
    val height: Int = dm.heightPixels
    return Point(width, height)
}

/**
 * Example: 16 at a density of 2.0 gives 32; fractional pixels are cut off by toInt.
 */
fun Int.dpToPx(context: Context) = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    this.toFloat(),
    context.resources.displayMetrics
).toInt()

/**
 * Reads LocalDensity, so it works only during composition.
 */
val Int.tdp: TextUnit
    @Composable get() = textDp(this)

val Double.tdp: TextUnit
    @Composable get() = textDp(this)

@Composable
private fun textDp(value: Int): TextUnit =
    with(LocalDensity.current) { value.dp.toSp() }

@Composable
private fun textDp(value: Double): TextUnit =
    with(LocalDensity.current) { value.toFloat().dp.toSp() }

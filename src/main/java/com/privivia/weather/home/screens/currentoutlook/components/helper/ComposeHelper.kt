package com.privivia.weather.home.screens.currentoutlook.components.helper

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import kotlin.math.roundToInt

/**
 * Converts with the current composition's density, e.g. 10.dp gives 20f px at density 2.
 */
@Composable
fun Dp.dpToPx(): Float = with(LocalDensity.current) { this@dpToPx.toPx() }

// The argument form of the same conversion; a JVM name of its own keeps it apart from the
// extension, which compiles to the same signature.
@JvmName("dpToPxOf")
@Composable
fun dpToPx(dp: Dp): Float = dp.dpToPx()

/**
 * Converts pixels back to dp with the current composition's density, e.g. 20f gives 10.dp at
 * density 2.
 */
@Composable
fun Float.pxToDp(): Dp = with(LocalDensity.current) { this@pxToDp.toDp() }

/**
 * This has its own JVM name for the same reason as dpToPxOf.
 */
@JvmName("pxToDpOf")
@Composable
fun pxToDp(px: Float): Dp = px.pxToDp()

/**
 * Walks the ContextWrapper chain to the hosting activity; null when the context belongs to none,
 * such as the application context.
 */
fun Context.getActivity(): Activity? {
    // Each wrapper's baseContext is followed until an Activity is reached. A context that is not a
    // ContextWrapper ends the walk with null.
    var context: Context = this
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    return null
}

/**
 * Share of a text line's height that Android's font padding adds above the glyphs and again
 * below them.
 */
private const val EXTRA_TEXT_PADDING_FRACTION = 0.1f

/**
 * Trims the font padding above and below a line of text, so a caption can sit close under a large
 * number. The text is drawn as before, only its measured height shrinks.
 */
fun Modifier.removeExtraTextPadding(): Modifier = layout { measurable, constraints ->
    val placeable = measurable.measure(constraints)
    // For example, a 50 px line gives trim 5. Text under 5 px tall rounds to 0 and is left
    // untrimmed.
    val trim = (placeable.height * EXTRA_TEXT_PADDING_FRACTION).roundToInt()
    // The 50 px line is reported as 40 px and drawn 5 px higher, so 5 px of its top padding falls
    // outside the reported bounds.
    layout(placeable.width, placeable.height - 2 * trim) {
        placeable.place(0, -trim)
    }
}

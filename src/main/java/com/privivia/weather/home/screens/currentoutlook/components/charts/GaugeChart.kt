/*
 * Draws a gauge as two arcs: a fixed dark blue track and, on top of it, a brush-filled arc whose
 * sweep is the clamped percentage of the same span. Three optional composable slots sit inside a
 * square box. Their top padding is a fraction of the box's pixel width, converted back to dp. The
 * previews render the gauge with its defaults, with text in every slot, and with a thicker stroke.
 */
package com.privivia.weather.home.screens.currentoutlook.components.charts

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.privivia.weather.home.activities.ui.theme.ComposeTheme
import com.privivia.weather.home.activities.ui.theme.darkBlue
import com.privivia.weather.home.activities.ui.theme.lightOrange
import com.privivia.weather.home.activities.ui.theme.pureOrange
import com.privivia.weather.home.screens.currentoutlook.components.helper.dpToPx
import com.privivia.weather.home.screens.currentoutlook.components.helper.pxToDp

/**
 * Track sweep in degrees. Starting at 155 degrees (clockwise from 3 o'clock), the track ends at
 * 385, which is 25 degrees. That makes it symmetric about the vertical axis, with the gap at the
 * bottom.
 */
const val MAX_SWEEP_VALUE = 230f

@Composable
fun GaugeChart(
    centerContent: (@Composable () -> Unit)? = null,
    startLabelContent: (@Composable () -> Unit)? = null,
    endLabelContent: (@Composable () -> Unit)? = null,
    strokeWidthDp: Dp = 10.dp,
    percentage: Float = 0.66f,
    fillBrush: Brush = Brush.horizontalGradient(listOf(lightOrange, pureOrange))
) {
    // The lower bound of 0.001 keeps the fill sweep above zero and 1 caps it at the full track.
    // For example, 0.66 gives 151.8 degrees, while 0 or any negative value gives 0.23 degrees.
    val value = percentage.coerceIn(0.001f, 1f) * MAX_SWEEP_VALUE

    // DrawScope strokes take pixels, so the dp width is converted once here and shared by both
    // arcs.
    val strokeWidthPx = dpToPx(strokeWidthDp)
    // Square box with the labels placed relative to its width and the arcs drawn below them
    BoxWithConstraints(modifier = Modifier.padding(6.dp).aspectRatio(1f)) {
        // The slot offsets below scale with this width. For example, a 200 px box puts the labels
        // 172 px down and the center slot 20 px down.
        val boxWidthPx = constraints.maxWidth.toFloat()

        // Center content of gauge chart
        Box(
            modifier = Modifier
                .padding(top = pxToDp(0.1F * boxWidthPx))
                .align(Alignment.Center)
        ) {
            centerContent?.invoke()
        }
        // Start content of gauge chart
        Box(
            modifier = Modifier
                .padding(start = 6.dp, top = pxToDp(0.86f * boxWidthPx))
                .align(Alignment.TopStart)
        ) {
            startLabelContent?.invoke()
        }
        // End content of gauge chart
        Box(
            modifier = Modifier
                .padding(top = pxToDp(0.86f * boxWidthPx))
                .align(Alignment.TopEnd)
        ) {
            endLabelContent?.invoke()
        }

        // Both arcs use the same oval, shifted down by a ninth of the width, so the fill lies
        // exactly on the track.
        Canvas(modifier = Modifier.aspectRatio(1f)) {
            drawArc(
                SolidColor(darkBlue),
                155f,
                MAX_SWEEP_VALUE,
                false,
                topLeft = Offset(0f, size.width / 9),
                size = Size(size.width, size.height),
                style = Stroke(strokeWidthPx, cap = StrokeCap.Round)
            )

            // Drawn after the track so it paints over it, starting at the same angle.
            drawArc(
                fillBrush, startAngle = 155f, sweepAngle = value, false,
                topLeft = Offset(0f, size.width / 9),
                size = Size(size.width, size.height),
                style = Stroke(strokeWidthPx, cap = StrokeCap.Round)
            )
        }
    }
}

@Preview
@Composable
private fun GaugeChartPreview() {
    // Shows the gauge inside a dark blue square that takes 30% of the width, over a black margin.
    ComposeTheme {
        Box(
            modifier = Modifier
                .background(Color.Black)
                .padding(6.dp)
                .fillMaxWidth(0.3f)
                .aspectRatio(1f)
                .background(darkBlue)
        ) {
            GaugeChart()
        }
    }
}

@Preview
@Composable
private fun GaugeChartSmallPreview() {
    // Fills every slot with text and uses a 12 dp stroke. The percentage stays at its default.
    GaugeChart(
        centerContent = {
            Text(text = "50%", fontSize = 12.sp)
        },
        startLabelContent = {
            Text(text = "0%", fontSize = 12.sp)
        },
        endLabelContent = {
            Text(text = "100%", fontSize = 12.sp)
        },
        strokeWidthDp = 12.dp
    )
}

@Preview
@Composable
private fun GaugeChartLargePreview() {
    // Leaves every slot empty and only thickens the stroke to 15 dp.
    GaugeChart(
        strokeWidthDp = 15.dp
    )
}

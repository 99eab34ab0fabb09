/*
 * Draws a gauge: a 230-degree rounded track that opens downward, small tick marks along its outer
 * edge, a highlighted segment covering the fraction from startValue to endValue, low and high
 * labels near the two ends, and optional composable content in the middle. Fractions map to canvas
 * angles, where zero points right and angles grow clockwise. The track and the ticks are shifted
 * down by a ninth of the width and share one centre.
 */
package com.privivia.weather.home.screens.currentoutlook.components.charts

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.privivia.weather.home.activities.ui.theme.ComposeTheme
import com.privivia.weather.home.activities.ui.theme.darkBlue
import com.privivia.weather.home.activities.ui.theme.heliotrope
import com.privivia.weather.home.screens.currentoutlook.components.helper.dpToPx
import com.privivia.weather.home.screens.currentoutlook.components.helper.pxToDp
import com.allelia.weather.radar.R
import kotlin.math.PI
import kotlin.math.roundToInt

/**
 * The track starts at 155 degrees and sweeps 230 clockwise, so it ends at 385, which is 25
 * degrees. It is centred on 270, straight up.
 */
private const val CHART_START_ANGLE = 155f
private const val CHART_SWEEP_ANGLE = 230f
private const val CIRCLE_TOTAL_ANGLE = 360f

@Composable
fun GaugeChartBumpy(
    centerContent: @Composable (() -> Unit)? = null,
    strokeWidthDp: Dp = 9.dp,
    startValue: Float = 0.4f,
    endValue: Float = 0.8f,
) {

    // With the defaults 0.4 and 0.8, the sweep is 0.4 × 230 = 92 degrees and the start is 0.4 ×
    // 230 + 155 = 247 degrees.
    val sweepAngle = (endValue - startValue) * CHART_SWEEP_ANGLE

    val startAngle = startValue * CHART_SWEEP_ANGLE + CHART_START_ANGLE

    val strokeWidthPx = strokeWidthDp.dpToPx()
    val density = LocalDensity.current

    BoxWithConstraints(
        modifier = Modifier
            .padding(8.dp)
            .aspectRatio(1f),
    ) {

        // Pushes the centre content down by a tenth of the available width, close to the track's
        // downward shift of a ninth.
        Box(
            modifier = Modifier
                .padding(top = (constraints.maxWidth * .1f).pxToDp())
                .align(Alignment.Center)
        ) {
            centerContent?.invoke()
        }

        // Both labels sit 86% of the width down, at the left and right edges, beside the open ends
        // of the track.
        Box(
            modifier = Modifier
                .padding(top = (constraints.maxWidth * .86f).pxToDp())
                .align(Alignment.TopStart)
        ) {
            Text(stringResource(R.string.low), style = MaterialTheme.typography.bodySmall)
        }

        Box(
            modifier = Modifier
                .padding(top = (constraints.maxWidth * .86f).pxToDp())
                .align(Alignment.TopEnd)
        ) {
            Text(stringResource(R.string.high), style = MaterialTheme.typography.bodySmall)
        }

        Canvas(
            modifier = Modifier.aspectRatio(1f)
        ) {

            // Angular step between tick marks, based on the arc length in dp and the stroke width
            fun calculateDivisions(): Int {
                // 5.75/9 equals 230/360, so the first part is the track length in dp. Dividing it
                // by a quarter of the stroke gives a tick count, and 230 divided by that count is
                // the step in degrees. Example: width 300, stroke 9 gives 300·π·0.639 ≈ 602, then
                // 602 / 2.25 ≈ 268, then 230 / 268 ≈ 0.86, which rounds to 1. coerceAtLeast keeps
                // the step positive, because a step of 0 throws.
                return (CHART_SWEEP_ANGLE / (size.width / density.density * PI * (5.75f / 9f) / (strokeWidthPx * .25f))).roundToInt().coerceAtLeast(1)
            }

            val divisions = calculateDivisions()

            // Rotating the top-centre tick, which sits at 270 degrees, by 245 places it at 155,
            // where the track starts. The last rotation, 473, places it at 383.
            val startAngleDivisions = 245
            val endAngleDivisions = 473

            // Tick marks rotated around the gauge centre
            for (b in startAngleDivisions..endAngleDivisions step divisions) {
                val a = b.toFloat()
                // This pivot matches the arc centre (w/2, h/2 + w/9) only because aspectRatio
                // keeps the canvas square.
                rotate(a, pivot = Offset(size.width / 2f, size.height / 2 + size.height * (1f / 9f))) {
                    // Each tick is half a stroke wide and one stroke tall, and sits mostly above y
                    // = 0.1·h. The track's top centreline is at h/9, so the ticks lie outside the
                    // track. A corner radius larger than the rectangle rounds it fully.
                    drawRoundRect(
                        color = darkBlue,
                        topLeft = Offset(size.width * .5f, (size.height * .1f) - (strokeWidthPx * .75f)),
                        size = Size(strokeWidthPx * .5f, strokeWidthPx),
                        cornerRadius = CornerRadius(size.width, size.width)
                    )
                }
            }

            // The track is drawn after the ticks, and the highlight is drawn last so it covers the
            // track. Both arcs use the same offset and size.
            drawArc(
                SolidColor(darkBlue),
                CHART_START_ANGLE,
                CHART_SWEEP_ANGLE,
                false,
                topLeft = Offset(0f, size.width / 9),
                size = size,
                style = Stroke(
                    strokeWidthPx,
                    cap = StrokeCap.Round
                )
            )

            drawArc(
                heliotrope,
                startAngle,
                sweepAngle,
                false,
                topLeft = Offset(0f, size.width / 9),
                size = size,
                style = Stroke(
                    width = strokeWidthPx,
                    cap = StrokeCap.Round
                )
            )
        }

    }
}

/**
 * Only this preview is wrapped in ComposeTheme and given a fixed 300dp box.
 */
@Preview(showSystemUi = true)
@Composable
private fun GaugeChartPreview() {
    ComposeTheme {
        Box(
            Modifier
                .size(300.dp)
        ) {
            GaugeChartBumpy()
        }
    }
}

@Preview(showSystemUi = true)
@Composable
private fun GaugeChartSmallPreview() {
    GaugeChartBumpy(
        centerContent = { Text("12°") },
        strokeWidthDp = 12.dp,
    )
}

@Preview(showSystemUi = true)
@Composable
private fun GaugeChartLargePreview() {
    GaugeChartBumpy(
        strokeWidthDp = 20.dp,
    )
}

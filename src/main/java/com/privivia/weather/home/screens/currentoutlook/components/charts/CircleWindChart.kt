/*
 * Draws a round wind-direction dial: a ring in the background color, a short arc and a pill-shaped
 * marker in the fill color both pointing at the given angle, N/E/S/W letters inside the ring, and
 * optional content in the middle. The angle is measured clockwise from the top of the dial, so 0
 * points north. The three Compose layers are stacked in one centered Box, and later children draw
 * over earlier ones. The previews render the dial at two stroke widths.
 */
package com.privivia.weather.home.screens.currentoutlook.components.charts

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.privivia.weather.home.activities.ui.theme.ComposeTheme
import com.privivia.weather.home.activities.ui.theme.DarkBlue
import com.privivia.weather.home.activities.ui.theme.PaleLightGreen
import com.privivia.weather.home.screens.currentoutlook.components.helper.dpToPx
import com.privivia.weather.home.screens.currentoutlook.components.helper.pxToDp

/**
 * Marker width as a fraction of the stroke width; a 10.dp stroke gives a marker 7.7.dp wide and
 * 25.dp tall.
 */
private const val LINE_TO_CIRCLE_WIDTH_RATIO = 0.77f

@Composable
fun CircleWindChart(
    centerContent: (@Composable () -> Unit)? = null,
    strokeWidthDp: Dp = 10.dp,
    angle: Float = 333f,
    fillColor: Color = PaleLightGreen,
    backgroundColor: Color = DarkBlue,
) {
    val strokeWidth = strokeWidthDp.dpToPx()
    // The ring is drawn on the canvas bounds, so half the stroke falls outside them; this padding
    // keeps room around it.
    Box(
        modifier = Modifier.padding(10.dp),
        contentAlignment = Alignment.Center
    ) {
        // Added first, so the canvas and the letters are drawn over this content.
        Box(contentAlignment = Alignment.TopStart) {
            centerContent?.invoke()
        }
        // Inset for the compass letters so they sit inside the ring, e.g. 12.dp for the default
        // 10.dp stroke.
        val outlineSize = 1.2f * strokeWidth
        // The draw lambda is rebuilt only when one of these four keys changes; it reads size from
        // the draw scope each time, so a resize needs no key.
        Canvas(modifier = Modifier.aspectRatio(1f), onDraw = remember(
            backgroundColor,
            strokeWidth,
            angle,
            fillColor
        ) {
            {
                // A full 360° sweep forms the background ring that the fill layers are painted
                // over.
                drawArc(
                    brush = SolidColor(backgroundColor),
                    startAngle = 0f,
                    sweepAngle = 360f,
                    useCenter = false,
                    topLeft = Offset(0f, 0f),
                    size = Size(size.width, size.height),
                    style = Stroke(
                        width = strokeWidth,
                        cap = StrokeCap.Round
                    )
                )

                // drawArc counts 0° at three o'clock and 270° at the top, so 262 + angle spans 16°
                // centered on 270 + angle, right under the marker. For 333 it runs from 235° to
                // 251°.
                drawArc(
                    color = fillColor,
                    startAngle = 262f + angle,
                    sweepAngle = 16f,
                    useCenter = false,
                    topLeft = Offset(0f, 0f),
                    size = Size(size.width, size.height),
                    style = Stroke(
                        width = strokeWidth,
                        cap = StrokeCap.Round
                    )
                )

                // Rounded marker on the ring, turned around the center by the angle
                rotate(degrees = angle) {
                    // At zero rotation the rect is centered horizontally and straddles y = 0, the
                    // top of the ring, so it sits at north. The corner radius equals the canvas
                    // width to round its ends.
                    drawRoundRect(
                        color = fillColor,
                        topLeft = Offset(
                            x = ((size.width / 2) - ((strokeWidth * LINE_TO_CIRCLE_WIDTH_RATIO) / 2)),
                            y = -1 * (strokeWidth * 2.5f / 2)
                        ),
                        size = Size(
                            height = strokeWidth * 2.5f,
                            width = (strokeWidth * LINE_TO_CIRCLE_WIDTH_RATIO)
                        ),
                        cornerRadius = CornerRadius(x = size.width, y = size.width)
                    )
                }
            }
        })
        // Matches the canvas' square shape so the letters line up with the ring.
        Box(
            modifier = Modifier
                .aspectRatio(1f)
                .padding(outlineSize.pxToDp()), contentAlignment = Alignment.TopStart
        ) {
            Box(Modifier.align(Alignment.CenterStart)) {
                Text("W")
            }
            Box(Modifier.align(Alignment.CenterEnd)) {
                Text("E")
            }
            Box(Modifier.align(Alignment.BottomCenter)) {
                Text("S")
            }
            Box(Modifier.align(Alignment.TopCenter)) {
                Text("N")
            }
        }

    }

}

@Preview
@Composable
private fun CircleWindChartPreview() {
    // Only this preview wraps the chart in the app theme; the others use the default colors.
    ComposeTheme {
        CircleWindChart(centerContent = {
            WindLabel(labelToShow = "80", unit = W_ACC_UNIT_MS)
        }, fillColor = PaleLightGreen, backgroundColor = DarkBlue)
    }

}

@Preview
@Composable
private fun CircleWindChartPreviewSmallPreview() {
    CircleWindChart(
        centerContent = {
            WindLabel(labelToShow = "10", unit = W_ACC_UNIT_MS)
        },
        strokeWidthDp = 10.dp
    )

}

@Preview
@Composable
private fun CircleWindChartLargePreview() {
    CircleWindChart(
        centerContent = {
            WindLabel(labelToShow = "10", unit = W_ACC_UNIT_MS)
        },
        strokeWidthDp = 20.dp
    )

}

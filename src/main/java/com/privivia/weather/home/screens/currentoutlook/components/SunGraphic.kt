/*
 * Draws a sunrise-to-sunset chart on a fixed-height canvas: a horizon line, a cosine arch across
 * the full width, a sun disc and two pill labels showing the sunrise and sunset times. SunGraphic
 * reads the clock on each draw pass and hands it, with the two times and the canvas size, to
 * convertTimeToGraphicData. That function returns a single FloatEntry, whose x and y become the
 * sun's centre. The sun sits at one of a few preset spots rather than following the curve
 * continuously.
 */
package com.privivia.weather.home.screens.currentoutlook.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PointMode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.privivia.weather.home.activities.ui.theme.lightBlue
import com.privivia.weather.home.activities.ui.theme.sunGraphLine
import com.privivia.weather.home.activities.ui.theme.sunOrange
import com.privivia.weather.home.activities.ui.theme.sunYellow
import com.privivia.weather.home.utils.SunUtils
import com.patrykandpatrick.vico.core.entry.FloatEntry

import kotlin.math.cos

/**
 * Both times are compared against the wall clock in whole seconds, so callers must pass epoch
 * seconds, not milliseconds.
 */
@Composable
fun SunGraphic(sunriseTime: Long, sunsetTime: Long) {
    // Remembered so the same text measurer, and its layout cache, is reused across recompositions
    // instead of being rebuilt for every draw.
    val textMeasurer = rememberTextMeasurer()

    // The column and the box inside it are both 120dp tall, so the canvas gets exactly that height
    // and the full available width.
    Column(
        modifier = Modifier.fillMaxWidth().height(120.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(120.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            // Everything is computed from the current canvas size inside onDraw, and the sun
            // position reflects the clock reading taken in the most recent draw pass.
            Canvas(modifier = Modifier.fillMaxSize(), onDraw = {
                val width = size.width
                val height = size.height

                val brushGradient = Brush.radialGradient(colors = listOf(sunYellow, sunOrange))
                val points = mutableListOf<Offset>()

                val currentTimeSeconds = System.currentTimeMillis() / 1000

                drawLine(
                    color = sunGraphLine,
                    start = Offset(0f, height / 1.7f),
                    end = Offset(width, height / 1.7f),
                    strokeWidth = 8f,
                    alpha = 0.7f
                )

                for (x in 0..width.toInt()) {
                    // Screen y grows downward, so cos = 1 at both edges puts the curve at the
                    // bottom, while cos = -1 at x = width/2 puts it at the top. For example, with
                    // height 300 the arch goes from y 300 up to y 0 at the middle and back down to
                    // 300.
                    val y = height / 2 + (height / 2) * cos(2.0 * Math.PI / width * x)
                    // One point per integer x from 0 through width, so a 1000px canvas yields 1001
                    // dots that read as a continuous line.
                    points.add(Offset(x.toFloat(), y.toFloat()))
                }
                drawPoints(
                    points = points,
                    pointMode = PointMode.Points,
                    color = sunGraphLine,
                    strokeWidth = 5F,
                    alpha = 0.8f,
                )
                val currentOffsetPosition =
                    convertTimeToGraphicData(sunriseTime, sunsetTime, width, height, currentTimeSeconds)

                val currentPoint = currentOffsetPosition[0]

                val currentOffset = Offset(currentPoint.x, currentPoint.y)
                val radius = 75f
                drawCircle(
                    color = lightBlue,
                    radius = radius,
                    center = currentOffset,

                    alpha = 0.5f,
                )

                drawCircle(
                    brush = brushGradient,
                    radius = 50f,
                    center = currentOffset,
                )

                val sunrisePoint = Offset(x = width / 8, y = (height / 2))
                drawRoundRect(
                    color = sunGraphLine,
                    topLeft = sunrisePoint,
                    size = Size(200f, 70f),
                    cornerRadius = CornerRadius(80f, 80f),
                )
                drawText(
                    textMeasurer = textMeasurer,
                    text = SunUtils.getAMPM(sunriseTime),
                    topLeft = Offset(sunrisePoint.x + 30f, (height / 1.8f)),
                    style = TextStyle(
                        color = Color.White,
                        fontSize = 14.sp
                    ),
                    maxLines = 1,
                    size = Size(180f, 85f)
                )

                val sunsetPoint = Offset(x = width - width / 8 - 200f, y = (height / 2))
                drawRoundRect(
                    color = sunGraphLine,
                    topLeft = sunsetPoint,
                    size = Size(200f, 70f),
                    cornerRadius = CornerRadius(80f, 80f),
                )
                drawText(
                    textMeasurer = textMeasurer,
                    text = SunUtils.getAMPM(sunsetTime),
                    topLeft = Offset(sunsetPoint.x + 30f, (height / 1.8f)),
                    style = TextStyle(
                        color = Color.White,
                        fontSize = 14.sp
                    ),
                    maxLines = 1,
                    size = Size(180f, 85f)
                )
            })
        }
    }
}

// Maps the current time to one fixed position of the sun on the graph.
private fun convertTimeToGraphicData(
    sunriseTime: Long,
    sunsetTime: Long,
    canvasWidth: Float,
    canvasHeight: Float,
    currentTime: Long,
): MutableList<FloatEntry> {

    // Exactly one entry is added. The branches cover every time below noon, equal to noon, and
    // above noon, so the caller's read of index 0 always finds an element.
    val chartEntryModel: MutableList<FloatEntry> = mutableListOf()
    // Integer division truncates. For example, sunrise 21600 and sunset 64801 give noon 43200.
    val noon = (sunriseTime + sunsetTime) / 2

    // Order matters: the sunset and after-sunset checks come before the general after-noon check,
    // otherwise those cases would be caught by it. Tracing sunrise 21600, sunset 64800, current
    // 30000 on a 1000x300 canvas: the time is past sunrise and before noon 43200, giving (357.1,
    // 50).
    when {
        (currentTime < sunriseTime) -> chartEntryModel.add(
            FloatEntry(
                canvasWidth / 8,
                (canvasHeight / 1.2f)
            )
        )

        (currentTime == sunriseTime) -> chartEntryModel.add(
            FloatEntry((canvasWidth / 4), (canvasHeight / 1.8f))
        )

        (currentTime < noon) -> chartEntryModel.add(
            FloatEntry(
                (canvasWidth / 2.8f), (canvasHeight / 6)
            )
        )

        (currentTime == noon) -> chartEntryModel.add(
            FloatEntry((canvasWidth / 2), 0f)
        )

        (currentTime == sunsetTime) -> chartEntryModel.add(
            FloatEntry((canvasWidth - canvasWidth / 4), (canvasHeight / 1.6f))
        )

        (currentTime > sunsetTime) -> chartEntryModel.add(
            FloatEntry((canvasWidth - canvasWidth / 8), (canvasHeight / 1.2f))
        )

        (currentTime > noon) -> chartEntryModel.add(
            FloatEntry((canvasWidth - canvasWidth / 2.8f), (canvasHeight / 6))
        )
    }
    // The result is always a fresh one-element list.
    return chartEntryModel
}

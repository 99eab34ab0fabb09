/*
 * Draws one month's row: the month name, a text for the sunrise time, a bar whose lit span runs
 * from the sunrise hour to the sunset hour, and a text for the sunset time, then a divider. Both
 * times arrive as epoch seconds. In the canvas, convertTimeToAvgGraphData turns each time into a
 * local hour through convertMillisToHours and scales that hour to an x position in pixels. Only
 * the x of each returned entry is used, because the drawing sets its own y.
 */
package com.privivia.weather.home.screens.currentoutlook.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.privivia.weather.home.activities.ui.theme.DarkBlue
import com.privivia.weather.home.activities.ui.theme.SunOrange
import com.privivia.weather.home.activities.ui.theme.SunYellow
import com.privivia.weather.home.utils.SunUtils
import com.patrykandpatrick.vico.core.entry.FloatEntry
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId

/**
 * Number of equal slices the canvas width is cut into; each slice width is then scaled by hour / 4
 * or hour / 2.
 */
private const val HOURS_AMOUNT = 12

/**
 * Displays comparison of average sunrise time and sunset time
 */
@Composable
fun MonthlyAverageItem(sunriseTime: Long, sunsetTime: Long, month: String) {
    // Serves as both the column's bottom padding and the gap before the sunset text, each 10dp.
    val marginEnd = 10
    val marginShort = 3
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = 5.dp, bottom = marginEnd.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = month,
                fontSize = 18.sp,
                color = Color.White
            )

            // Takes all leftover width, so the sunrise text, bar and sunset text sit at the row's
            // right end.
            Spacer(modifier = Modifier.weight(1f))

            Text(
                text = SunUtils.getFirstLight(sunriseTime),
                fontSize = 16.sp,
                color = Color.White
            )

            Spacer(modifier = Modifier.width(15.dp))

            // Fixed at 110dp by 40dp. graphList always holds two entries, with sunrise first. Both
            // lines use y = height / 3.3 and a 28px round-capped stroke, so the gradient span lies
            // exactly on the dark track.
            Canvas(
                modifier = Modifier
                    .width(110.dp)
                    .height(40.dp)
                    .padding(top = 2.dp),
                onDraw = {
                    val canvasWidth = size.width
                    val canvasHeight = size.height
                    val brush = Brush.linearGradient(listOf(SunOrange, SunYellow))
                    val graphList =
                        convertTimeToAvgGraphData(sunriseTime, sunsetTime, canvasWidth, canvasHeight)
                    val firstPoint = graphList[0]
                    val secondPoint = graphList[1]

                    drawLine(
                        color = DarkBlue,
                        start = Offset(0f, canvasHeight / 3.3f),
                        end = Offset(canvasWidth, canvasHeight / 3.3f),
                        strokeWidth = 28f,
                        cap = StrokeCap.Round
                    )

                    drawLine(
                        brush = brush,
                        start = Offset(firstPoint.x, canvasHeight / 3.3f),
                        end = Offset(secondPoint.x, canvasHeight / 3.3f),
                        strokeWidth = 28f,
                        cap = StrokeCap.Round
                    )
                }
            )

            Spacer(modifier = Modifier.width(marginEnd.dp))

            Text(
                text = SunUtils.getLastLight(sunsetTime),
                fontSize = 16.sp,
                color = Color.White
            )
        }

        Spacer(modifier = Modifier.height(marginShort.dp))

        HorizontalDivider(color = DarkBlue)

        Spacer(modifier = (Modifier.height(marginShort.dp)))
    }
}

/**
 * Convert sunrise time and sunset time to data for the graph
 */
private fun convertTimeToAvgGraphData(
    sunriseTime: Long,
    sunsetTime: Long,
    canvasWidth: Float,
    canvasHeight: Float
): List<FloatEntry> {
    // Example: a 330px canvas gives 27.5px slices, so sunrise hour 6 maps to 6 * 27.5 / 4 =
    // 41.25px and sunset hour 18 maps to 18 * 27.5 / 2 = 247.5px.
    val pieceOfCircle = canvasWidth / HOURS_AMOUNT
    val sunrisePoint: Long = convertMillisToHours(sunriseTime)
    val sunsetPoint: Long = convertMillisToHours(sunsetTime)
    val averageLight = mutableListOf<FloatEntry>()

    // Sunrise x equals hour * width / 48, so it stays below half the width even at hour 23. Sunset
    // x equals hour * width / 24 and stays within the width.
    averageLight.add(FloatEntry((sunrisePoint.toInt() * pieceOfCircle / 4).toFloat(), canvasHeight / 3.3f))
    averageLight.add(FloatEntry((sunsetPoint.toInt() * pieceOfCircle / 2).toFloat(), canvasHeight / 3.3f))
    return averageLight
}

// The given time is in epoch seconds
private fun convertMillisToHours(time: Long): Long {
    // Seconds are scaled to milliseconds, read in the device's default zone and cut down to the
    // hour of day, 0 to 23, so minutes are dropped.
    val valueOfHours =
        LocalDateTime.ofInstant(
            Instant.ofEpochMilli(time * 1000), ZoneId.systemDefault()
        ).hour.toLong()

    return valueOfHours
}

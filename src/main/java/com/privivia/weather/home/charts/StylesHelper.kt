/*
 * Builds a dark chart style for Compose charts from lists of colors, and defines a two-color
 * orange palette to pass in. The two-list function does the work: it remembers the axis font for
 * the composition and rebuilds the style only when a color list changes. The one-list function
 * uses the same list for both chart kinds.
 */
package com.privivia.weather.home.charts

import android.graphics.Paint
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.sp
import androidx.core.content.res.ResourcesCompat
import com.privivia.weather.home.activities.ui.theme.lightOrange
import com.privivia.weather.home.activities.ui.theme.pureOrange
import com.allelia.weather.radar.R
import com.patrykandpatrick.vico.compose.component.shape.shader.fromBrush
import com.patrykandpatrick.vico.compose.style.ChartStyle
import com.patrykandpatrick.vico.core.DefaultColors
import com.patrykandpatrick.vico.core.chart.line.LineChart
import com.patrykandpatrick.vico.core.component.shape.LineComponent
import com.patrykandpatrick.vico.core.component.shape.Shapes
import com.patrykandpatrick.vico.core.component.shape.shader.DynamicShaders
import com.patrykandpatrick.vico.core.dimensions.emptyDimensions

/**
 * Two-color palette. Inside the one-list rememberChartStyle, the parameter of the same name hides
 * this value, so that function uses only the colors its caller passes.
 */
val chartColors = listOf(
    pureOrange,
    lightOrange,
)


@Composable
fun rememberChartStyle(
    columnChartColors: List<Color>,
    lineChartColors: List<Color>
): ChartStyle {
    val context = LocalContext.current
    // Remembered with no key, so the font loads once per composition; the !! throws if getFont
    // returns null.
    val defaultTypeface = remember { ResourcesCompat.getFont(context, R.font.titilliumweb_regular)!! }
    // Compose compares these keys with equals, so a new list holding the same colors reuses the
    // previous style instead of rebuilding it.
    return remember(columnChartColors, lineChartColors) {
        // Axis colors and the elevation overlay come from the library's dark defaults, not from
        // the passed colors.
        val defaultColors = DefaultColors.Dark
        // Each column color gives one bar 8 thick, with 40 percent rounded corners and no margins.
        // Each line color gives a line whose fill fades from half opacity at the top to
        // transparent at the bottom, so two colors give two styled series per chart kind.
        ChartStyle(
            axis = ChartStyle.Axis(
                axisLabelColor = Color(defaultColors.axisLabelColor),
                axisGuidelineColor = Color(defaultColors.axisGuidelineColor),
                axisLineColor = Color(defaultColors.axisLineColor),
                axisLabelTypeface = defaultTypeface,
                axisLabelTextAlign = Paint.Align.LEFT,
                axisLabelTextSize = 12.sp
            ),

            columnChart = ChartStyle.ColumnChart(
                columns = columnChartColors.map { color ->
                    LineComponent(
                        color.toArgb(),
                        8f,
                        Shapes.roundedCornerShape(40),
                        margins = emptyDimensions(),
                    )
                },
            ),
            lineChart = ChartStyle.LineChart(
                lineChartColors.map { color ->
                    LineChart.LineSpec(
                        lineColor = color.toArgb(),
                        lineBackgroundShader = DynamicShaders.fromBrush(
                            brush = Brush.verticalGradient(
                                listOf(color.copy(alpha = 0.5f), color.copy(alpha = 0f)),
                            ),
                        ),
                    )
                },
            ),
            marker = ChartStyle.Marker(),
            elevationOverlayColor = Color(defaultColors.elevationOverlayColor),
        )
    }
}
/**
 * Column series i and line series i therefore share the same color.
 */
@Composable
fun rememberChartStyle(
    chartColors: List<Color>

): ChartStyle {
    return rememberChartStyle(chartColors, chartColors)
}

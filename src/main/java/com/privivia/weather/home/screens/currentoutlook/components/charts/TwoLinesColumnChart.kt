/*
 * Draws a column chart of float entries with the Vico library: rounded-top bars, a start axis with
 * guidelines, and a bottom axis whose two-line centered labels are formatted by hour or by day.
 * The composable first wraps the data in an entry model and loads a bold typeface. It then
 * provides a chart style built from the given colors, and only inside that style builds the column
 * layer and axes. These read their colors, label size and typeface back from the provided style. A
 * preview sends sample weekly data through the same path.
 */
package com.privivia.weather.home.screens.currentoutlook.components.charts

import android.text.Layout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.res.ResourcesCompat
import com.privivia.weather.home.activities.ui.theme.ComposeTheme
import com.privivia.weather.home.activities.ui.theme.brightSkyBlue
import com.privivia.weather.home.activities.ui.theme.lightBlue
import com.privivia.weather.home.charts.rememberChartStyle
import com.privivia.weather.home.screens.currentoutlook.components.charts.helper.ColumnChartType
import com.privivia.weather.home.screens.currentoutlook.components.charts.helper.bottomAxisDayValueFormatterTwoLines
import com.privivia.weather.home.screens.currentoutlook.components.charts.helper.bottomAxisHourValueFormatterTwoLines
import com.privivia.weather.home.screens.currentoutlook.components.charts.helper.startAxisValueFormatter
import com.allelia.weather.radar.R
import com.patrykandpatrick.vico.compose.axis.horizontal.rememberBottomAxis
import com.patrykandpatrick.vico.compose.axis.vertical.rememberStartAxis
import com.patrykandpatrick.vico.compose.chart.Chart
import com.patrykandpatrick.vico.compose.chart.column.columnChart
import com.patrykandpatrick.vico.compose.component.textComponent
import com.patrykandpatrick.vico.compose.dimensions.dimensionsOf
import com.patrykandpatrick.vico.compose.style.LocalChartStyle
import com.patrykandpatrick.vico.compose.style.ProvideChartStyle
import com.patrykandpatrick.vico.core.axis.AxisItemPlacer
import com.patrykandpatrick.vico.core.chart.scale.AutoScaleUp
import com.patrykandpatrick.vico.core.chart.values.AxisValuesOverrider
import com.patrykandpatrick.vico.core.component.shape.LineComponent
import com.patrykandpatrick.vico.core.component.shape.Shapes
import com.patrykandpatrick.vico.core.entry.ChartEntryModel
import com.patrykandpatrick.vico.core.entry.FloatEntry
import com.patrykandpatrick.vico.core.entry.entryModelOf

/**
 * Eight sample entries at x 21 to 28 for the preview. The first y value is far above the rest, so
 * with no overrider it sets the top of the value range.
 */
private val testChartData = listOf(
    FloatEntry(x = 21f, y = 99333f),
    FloatEntry(x = 22f, y = 13f),
    FloatEntry(x = 23f, y = 16f),
    FloatEntry(x = 24f, y = 2f),
    FloatEntry(x = 25f, y = 11f),
    FloatEntry(x = 26f, y = 10f),
    FloatEntry(x = 27f, y = 0f),
    FloatEntry(x = 28f, y = 19f),
)

/**
 * The start axis draws no axis line or ticks, only 0.5dp light-blue guidelines, and places labels
 * with Vertical.default(3). The bottom axis labels every x step (spacing 1) in up to two centered
 * lines. An HourlyChart type selects the hour formatter, and every other type selects the day
 * formatter. AutoScaleUp.None keeps the chart from scaling its content up to fill spare width.
 */
@Composable
fun TwoLinesColumnChart(
    chartType: ColumnChartType,
    data: List<FloatEntry>,
    modifier: Modifier = Modifier,
    chartColorList: List<Color> = listOf(brightSkyBlue),
    axisValuesOverrider: AxisValuesOverrider<ChartEntryModel>? = null,
) {

    // Builds a single-series model from the list; it is rebuilt on each recomposition.
    val chartEntryModel = entryModelOf(data)
    // The context is read outside remember so that the font loader can use it.
    val context = LocalContext.current
    // remember has no keys, so the typeface is loaded once and kept for the life of this
    // composition. The !! throws if getFont returns null.
    val titilliumWebBoldFont = remember {
        ResourcesCompat.getFont(context, R.font.titilliumweb_bold)!!
    }

    // The style must be provided before the columns and axes are built, because they read
    // LocalChartStyle. Outside this block they would pick up the surrounding style instead of one
    // made from chartColorList.
    ProvideChartStyle(chartStyle = rememberChartStyle(chartColorList)) {

        // The chart has one 16dp column whose color comes from the style's first column entry. Its
        // top corners are rounded by 50 percent, and a 3dp bottom margin lifts it off the axis
        // line. Columns are 25dp apart. A null overrider leaves the axis range to the library's
        // defaults.
        columnChart(
            columns = listOf(
                LineComponent(
                    color = LocalChartStyle.current.columnChart.columns[0].color,
                    thicknessDp = 16f,
                    shape = Shapes.roundedCornerShape(
                        topLeftPercent = 50,
                        topRightPercent = 50
                    ),
                    margins = dimensionsOf(0.dp, 0.dp, 0.dp, 3.dp)
                )
            ),
            spacing = 25.dp,
            axisValuesOverrider = axisValuesOverrider
        ).also { chart ->
            Chart(
                modifier = modifier,
                chart = chart,
                model = chartEntryModel,
                startAxis = rememberStartAxis(
                    label = textComponent(
                        color = LocalChartStyle.current.axis.axisLabelColor,
                        textSize = 14.sp,
                        typeface = LocalChartStyle.current.axis.axisLabelTypeface,
                        padding = dimensionsOf(end = 4.dp),
                    ),
                    axis = null,
                    tick = null,
                    guideline = LineComponent(lightBlue.toArgb(), thicknessDp = 0.5.dp.value),
                    valueFormatter = startAxisValueFormatter,
                    itemPlacer = AxisItemPlacer.Vertical.default(3),
                ),
                bottomAxis = rememberBottomAxis(
                    label = textComponent(
                        brightSkyBlue,
                        textSize = LocalChartStyle.current.axis.axisLabelTextSize,
                        textAlignment = Layout.Alignment.ALIGN_CENTER,
                        lineCount = 2,
                        margins = dimensionsOf(top = 2.dp),
                        typeface = titilliumWebBoldFont,
                    ),
                    axis = LineComponent(lightBlue.toArgb(), thicknessDp = 0.8.dp.value),
                    tick = null,
                    guideline = null,
                    valueFormatter = if (
                        chartType is ColumnChartType.HourlyChart
                    ) bottomAxisHourValueFormatterTwoLines
                    else bottomAxisDayValueFormatterTwoLines,
                    itemPlacer = AxisItemPlacer.Horizontal.default(spacing = 1, shiftExtremeTicks = false),
                ),
                autoScaleUp = AutoScaleUp.None
            )
        }
    }
}

/**
 * Preview in the light phone configuration.
 */
@Preview(name = "PhoneLight")
@Composable
private fun TwoLinesColumnChartPreview() {
    // Wraps the chart in the app theme so the theme colors and chart style resolve as they do at
    // runtime.
    ComposeTheme {
        // WeeklyChart(0) is not HourlyChart, so the preview shows day labels.
        TwoLinesColumnChart(
            chartType = ColumnChartType.WeeklyChart(0),
            data = testChartData
        )
    }
}

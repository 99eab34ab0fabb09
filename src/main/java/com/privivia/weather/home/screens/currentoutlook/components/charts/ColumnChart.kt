/*
 * Draws a single-series column chart with the Vico library from a list of x/y float entries. The
 * entries become a chart model, and a chart style built from the caller's colour list is provided
 * around the chart. Inside that style the column layer and both axes are built, and the chart is
 * drawn from that model. The bottom axis formats its labels as hours or days depending on the
 * chart type, while the caller may override the vertical axis range.
 */
package com.privivia.weather.home.screens.currentoutlook.components.charts

import android.text.Layout
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.privivia.weather.home.activities.ui.theme.ComposeTheme
import com.privivia.weather.home.activities.ui.theme.lightBlue
import com.privivia.weather.home.activities.ui.theme.lightOrange
import com.privivia.weather.home.activities.ui.theme.pureOrange
import com.privivia.weather.home.charts.chartColors
import com.privivia.weather.home.charts.rememberChartStyle
import com.privivia.weather.home.screens.currentoutlook.components.charts.helper.ColumnChartType
import com.privivia.weather.home.screens.currentoutlook.components.charts.helper.bottomAxisDayValueFormatter
import com.privivia.weather.home.screens.currentoutlook.components.charts.helper.bottomAxisHourValueFormatter
import com.privivia.weather.home.screens.currentoutlook.components.charts.helper.startAxisValueFormatter
import com.patrykandpatrick.vico.compose.axis.horizontal.rememberBottomAxis
import com.patrykandpatrick.vico.compose.axis.vertical.rememberStartAxis
import com.patrykandpatrick.vico.compose.chart.Chart
import com.patrykandpatrick.vico.compose.chart.column.columnChart
import com.patrykandpatrick.vico.compose.component.textComponent
import com.patrykandpatrick.vico.compose.component.shape.shader.BrushShader
import com.patrykandpatrick.vico.compose.component.shape.shader.fromBrush
import com.patrykandpatrick.vico.compose.dimensions.dimensionsOf
import com.patrykandpatrick.vico.compose.style.ProvideChartStyle
import com.patrykandpatrick.vico.compose.style.LocalChartStyle
import com.patrykandpatrick.vico.core.axis.AxisItemPlacer
import com.patrykandpatrick.vico.core.chart.scale.AutoScaleUp
import com.patrykandpatrick.vico.core.chart.values.AxisValuesOverrider
import com.patrykandpatrick.vico.core.component.shape.LineComponent
import com.patrykandpatrick.vico.core.component.shape.Shapes
import com.patrykandpatrick.vico.core.component.shape.shader.DynamicShaders
import com.patrykandpatrick.vico.core.entry.ChartEntryModel
import com.patrykandpatrick.vico.core.entry.entryModelOf
import com.patrykandpatrick.vico.core.entry.FloatEntry

/**
 * chartType only selects the bottom-axis label formatter. shader defaults to a vertical gradient
 * from pureOrange to lightOrange for the columns. When overrider is null it is passed through as
 * is, so the library's own handling of axis values applies.
 */
@Composable
fun ColumnChart(
    chartType: ColumnChartType,
    data: List<FloatEntry>,
    modifier: Modifier = Modifier,
    shader: BrushShader = DynamicShaders.fromBrush(Brush.verticalGradient(listOf(pureOrange, lightOrange))),
    chartColorList: List<Color> = chartColors,
    overrider: AxisValuesOverrider<ChartEntryModel>? = null
) {
    // entryModelOf is given one list, so the model holds one series, matching the single column
    // component defined below.
    val chartEntryModel = entryModelOf(data)

    // Every LocalChartStyle.current read inside this block resolves to the style built from
    // chartColorList, so the column colour and axis label colour and typeface depend on that list
    // and must be read inside the block.
    ProvideChartStyle(rememberChartStyle(chartColorList)) {
        // Each column is 16 dp thick, with 50 percent rounding on the top corners and none on the
        // bottom. Columns sit 25 dp apart, and a 3 dp bottom margin keeps them off the bottom axis
        // line. The base colour comes from the first column of the provided style, and the shader
        // is also attached.
        val columnChart = columnChart(
            columns = listOf(
                LineComponent(
                    color = LocalChartStyle.current.columnChart.columns[0].color,
                    thicknessDp = 16f,
                    shape = Shapes.roundedCornerShape(
                        topLeftPercent = 50,
                        topRightPercent = 50,
                        bottomRightPercent = 0,
                        bottomLeftPercent = 0
                    ),
                    dynamicShader = shader,
                    margins = dimensionsOf(bottom = 3.dp)
                )
            ),
            spacing = 25.dp,
            axisValuesOverrider = overrider
        )

        // The start axis shows at most four labels at 14 sp with 4 dp of end padding. It draws no
        // axis line or ticks, only 0.5 dp light-blue guidelines across the plot. The bottom axis
        // draws one centred line of label text per item with spacing 1, without shifting the
        // extreme ticks. It draws a 0.8 light-blue axis line but no ticks or guidelines.
        // AutoScaleUp.None stops the chart from stretching its content to fill spare width.
        Chart(
            chart = columnChart,
            model = chartEntryModel,
            modifier = modifier,
            startAxis = rememberStartAxis(
                valueFormatter = startAxisValueFormatter,
                itemPlacer = AxisItemPlacer.Vertical.default(
                    maxItemCount = 4
                ),
                label = textComponent(
                    color = LocalChartStyle.current.axis.axisLabelColor,
                    textSize = 14.sp,
                    padding = dimensionsOf(end = 4.dp),
                    typeface = LocalChartStyle.current.axis.axisLabelTypeface,
                ),
                axis = null,
                tick = null,
                guideline = LineComponent(
                    lightBlue.toArgb(),
                    thicknessDp = 0.5f
                )
            ),
            bottomAxis = rememberBottomAxis(
                label = textComponent(
                    color = LocalChartStyle.current.axis.axisLabelColor,
                    textSize = LocalChartStyle.current.axis.axisLabelTextSize,
                    lineCount = 1,
                    textAlignment = Layout.Alignment.ALIGN_CENTER,
                    typeface = LocalChartStyle.current.axis.axisLabelTypeface,
                ),
                valueFormatter = if (chartType is ColumnChartType.HourlyChart) bottomAxisHourValueFormatter else bottomAxisDayValueFormatter,
                itemPlacer = AxisItemPlacer.Horizontal.default(1, shiftExtremeTicks = false),
                axis = LineComponent(
                    lightBlue.toArgb(),
                    0.8f
                ),
                tick = null,
                guideline = null
            ),
            autoScaleUp = AutoScaleUp.None
        )
    }
}

/**
 * Six sample entries with x from 21 to 26 and y between 2 and 16, in the FloatEntry form that
 * ColumnChart takes as its data.
 */
private val testChartData = listOf(
    FloatEntry(x = 21f, y = 12f),
    FloatEntry(x = 22f, y = 13f),
    FloatEntry(x = 23f, y = 16f),
    FloatEntry(x = 24f, y = 2f),
    FloatEntry(x = 25f, y = 11f),
    FloatEntry(x = 26f, y = 10f)
)

@Preview(showBackground = true)
@Composable
private fun ColumnChartPreview() {
    ComposeTheme {
    }
}

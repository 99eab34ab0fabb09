/*
 * Draws a stacked column chart with the Vico library. A helper turns the entries into a chart
 * model, and the colour list feeds rememberChartStyle. ProvideChartStyle exposes that style, so
 * currentChartStyle and LocalChartStyle inside the block read from it. The theme's columns are
 * restyled, start and bottom axes are built, and everything is passed to Chart. The chart type
 * only decides which formatter labels the bottom axis.
 */
package com.privivia.weather.home.screens.currentoutlook.components.charts

import android.text.Layout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.privivia.weather.home.activities.ui.theme.ComposeTheme
import com.privivia.weather.home.activities.ui.theme.lightBlue
import com.privivia.weather.home.charts.rememberChartStyle
import com.privivia.weather.home.screens.currentoutlook.uvColorList
import com.privivia.weather.home.screens.currentoutlook.components.charts.helper.ColumnChartType
import com.privivia.weather.home.screens.currentoutlook.components.charts.helper.bottomAxisDayValueFormatter
import com.privivia.weather.home.screens.currentoutlook.components.charts.helper.bottomAxisHourValueFormatter
import com.privivia.weather.home.screens.currentoutlook.components.charts.helper.getEntryModelForUvChart
import com.privivia.weather.home.screens.currentoutlook.components.charts.helper.startAxisValueFormatter
import com.patrykandpatrick.vico.compose.axis.horizontal.rememberBottomAxis
import com.patrykandpatrick.vico.compose.axis.vertical.rememberStartAxis
import com.patrykandpatrick.vico.compose.chart.Chart
import com.patrykandpatrick.vico.compose.chart.column.columnChart
import com.patrykandpatrick.vico.compose.component.textComponent
import com.patrykandpatrick.vico.compose.component.shape.roundedCornerShape
import com.patrykandpatrick.vico.compose.dimensions.dimensionsOf
import com.patrykandpatrick.vico.compose.style.LocalChartStyle
import com.patrykandpatrick.vico.compose.style.ProvideChartStyle
import com.patrykandpatrick.vico.compose.style.currentChartStyle
import com.patrykandpatrick.vico.core.axis.AxisItemPlacer
import com.patrykandpatrick.vico.core.chart.column.ColumnChart
import com.patrykandpatrick.vico.core.chart.scale.AutoScaleUp
import com.patrykandpatrick.vico.core.chart.values.AxisValuesOverrider
import com.patrykandpatrick.vico.core.component.shape.LineComponent
import com.patrykandpatrick.vico.core.component.shape.Shapes
import com.patrykandpatrick.vico.core.entry.ChartEntryModel
import com.patrykandpatrick.vico.core.entry.FloatEntry

/**
 * Eight sample entries with x values 21 to 28 and y values from 0 to 12.
 */
private val testChartData = listOf(
    FloatEntry(21f, 6f), FloatEntry(22f, 8f), FloatEntry(23f, 10f),
    FloatEntry(24f, 12f), FloatEntry(25f, 6f), FloatEntry(26f, 3f),
    FloatEntry(27f, 0f), FloatEntry(28f, 1f)
)

/**
 * chartColorList reaches the columns only through the chart style, so its order sets the colour of
 * each column component. A null axisValuesOverrider leaves the axis ranges to the library.
 */
@Composable
fun UVColumnChart(
    chartType: ColumnChartType,
    data: List<FloatEntry>,
    modifier: Modifier = Modifier,
    chartColorList: List<Color> = uvColorList,
    axisValuesOverrider: AxisValuesOverrider<ChartEntryModel>? = null
) {
    // Built outside the style block and not remembered here, so the model is rebuilt from data on
    // every recomposition.
    val chartEntryModel = getEntryModelForUvChart(data)
    ProvideChartStyle(
        chartStyle = rememberChartStyle(chartColors = chartColorList)
    ) {
        // Despite its name, this value becomes the gap between columns. Column thickness is set to
        // 33 on each LineComponent below.
        val columnWidth = 15.dp
        val columns = currentChartStyle.columnChart.columns
        // Restyle the theme's columns: fixed thickness, rounded corners and a small bottom margin
        val columnChartColors: List<LineComponent> = remember(columns) {
            // Only the colour is kept from each theme column, and one component is produced per
            // column. Because the result is keyed on columns, the list is rebuilt only when the
            // style's columns change.
            columns.map { column: LineComponent ->
                LineComponent(
                    color = column.color,
                    thicknessDp = 33f,
                    shape = Shapes.roundedCornerShape(3.dp),
                    margins = dimensionsOf(bottom = 3.dp),
                )
            }
        }
        // Stack mode places several series on top of one another at the same x, rather than side
        // by side.
        val columnChart = columnChart(
            columns = columnChartColors,
            spacing = columnWidth,
            mergeMode = ColumnChart.MergeMode.Stack,
            axisValuesOverrider = axisValuesOverrider,
        )
        // The start axis has no axis line and no ticks, only 0.5 dp light-blue guidelines. Labels
        // are 14 sp with 4 dp of end padding, and they are placed by the default vertical placer
        // with a count of 3.
        val startAxis = rememberStartAxis(
            label = textComponent(
                color = LocalChartStyle.current.axis.axisLabelColor,
                typeface = LocalChartStyle.current.axis.axisLabelTypeface,
                padding = dimensionsOf(end = 4.dp),
                textSize = 14.sp,
            ),
            axis = null,
            tick = null,
            guideline = LineComponent(
                color = lightBlue.toArgb(),
                thicknessDp = 0.5.dp.value,
            ),
            itemPlacer = AxisItemPlacer.Vertical.default(3),
            valueFormatter = startAxisValueFormatter
        )

        // Only HourlyChart gets the hour formatter. Every other ColumnChartType falls through to
        // the day formatter.
        val formatter = if (chartType is ColumnChartType.HourlyChart) {
            bottomAxisHourValueFormatter
        } else {
            bottomAxisDayValueFormatter
        }
        // The bottom axis has a 0.8 dp light-blue line and no ticks or guidelines. Labels are
        // single-line and centred. A placer spacing of 1 labels every x value, so the sample data
        // would show 21 through 28. With shiftExtremeTicks false, the end ticks are not shifted.
        val bottomAxis = rememberBottomAxis(
            axis = LineComponent(
                color = lightBlue.toArgb(),
                thicknessDp = 0.8.dp.value,
            ),
            tick = null,
            guideline = null,
            label = textComponent(
                color = LocalChartStyle.current.axis.axisLabelColor,
                typeface = LocalChartStyle.current.axis.axisLabelTypeface,
                textSize = LocalChartStyle.current.axis.axisLabelTextSize,
                textAlignment = Layout.Alignment.ALIGN_CENTER,
                lineCount = 1
            ),
            valueFormatter = formatter,
            itemPlacer = AxisItemPlacer.Horizontal.default(1, shiftExtremeTicks = false)
        )
        // AutoScaleUp.None stops the chart from stretching the columns to fill spare width when
        // the content is narrower than the view.
        Chart(
            chart = columnChart,
            model = chartEntryModel,
            modifier = modifier,
            startAxis = startAxis,
            bottomAxis = bottomAxis,
            autoScaleUp = AutoScaleUp.None,
        )
    }
}

@Preview
@Composable
private fun UVColumnChartPreview() {
    ComposeTheme {
    }
}

/*
 * Kinds of column chart, with the weekly kind carrying an offset for its week.
 */
package com.privivia.weather.home.screens.currentoutlook.components.charts.helper

sealed class ColumnChartType {
    data object DailyChart : ColumnChartType()
    data object HourlyChart : ColumnChartType()
    data class WeeklyChart(val weekOffset: Int) : ColumnChartType()
}

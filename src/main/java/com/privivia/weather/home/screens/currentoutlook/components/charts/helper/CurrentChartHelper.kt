/*
 * Helpers that turn weather readings into Vico chart models and axis labels. The four bottom-axis
 * formatters map an x value to a weekday or hour name by taking it modulo the label list's size.
 * The two-line variants also read the matching y from the chart's first series to print a
 * percentage above that name. getDataPointsForToday trims an hourly list to one day, and
 * getEntryModelForUvChart splits UV values into five series.
 */
package com.privivia.weather.home.screens.currentoutlook.components.charts.helper

import com.privivia.weather.home.models.WeatherData
import com.patrykandpatrick.vico.core.axis.AxisPosition
import com.patrykandpatrick.vico.core.axis.formatter.AxisValueFormatter
import com.patrykandpatrick.vico.core.entry.ChartEntryModel
import com.patrykandpatrick.vico.core.entry.FloatEntry
import com.patrykandpatrick.vico.core.entry.entryModelOf

import java.util.Calendar
import java.util.Date
import kotlin.math.roundToInt

private val daysOfWeek = listOf("Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat")
private val hoursOfDay = listOf(
    "12AM", "1AM", "2AM", "3AM", "4AM", "5AM",
    "6AM", "7AM", "8AM", "9AM", "10AM", "11AM",
    "12PM", "1PM", "2PM", "3PM", "4PM", "5PM",
    "6PM", "7PM", "8PM", "9PM", "10PM", "11PM"
)

/**
 * Start-axis labels show at most one decimal, so 4.0 prints as "4" and 4.25 prints as "4.3".
 */
val startAxisValueFormatter =
    AxisValueFormatter<AxisPosition.Vertical.Start> { y, chartValues ->
        formatOneDecimalWithoutZero(y)
    }


val bottomAxisDayValueFormatter =
    AxisValueFormatter<AxisPosition.Horizontal.Bottom> { x, chartValues ->
        daysOfWeek[x.toInt() % daysOfWeek.size]
    }


/**
 * The percentage comes from the first series at the same x: with x = 2 and y = 64.6 the label
 * reads "65%" above "Tue".
 */
val bottomAxisDayValueFormatterTwoLines =
    AxisValueFormatter<AxisPosition.Horizontal.Bottom> { x, chartValues ->
        val y = chartValues.chartEntryModel.entries[0].find { it.x == x }?.y
        "${"%.0f".format(y)}%\n${daysOfWeek[x.toInt() % daysOfWeek.size]}"
    }

val bottomAxisHourValueFormatter =
    AxisValueFormatter<AxisPosition.Horizontal.Bottom> { x, chartValues ->
        convertHoursToAMPM(x)
    }
val bottomAxisHourValueFormatterTwoLines =
    AxisValueFormatter<AxisPosition.Horizontal.Bottom> { x, chartValues ->
        val y = chartValues.chartEntryModel.entries[0].find { it.x == x }?.y
        "${"%.0f".format(y)}%\n${convertHoursToAMPM(x)}"
    }


private fun formatOneDecimalWithoutZero(y: Float): String {
    val formatted = "%.1f".format(y)
    // "%.1f" rounds before the check, so 3.04 gives "3.0", which ends in ".0" and is returned as
    // "3".
    return if (formatted.endsWith(".0")) y.roundToInt().toString() else formatted
}

/**
 * The hour wraps modulo 24, so 25 gives "1AM".
 */
fun convertHoursToAMPM(hour: Int): String {
    return hoursOfDay[hour % hoursOfDay.size]
}

fun convertHoursToAMPM(hour: Float): String {
    return convertHoursToAMPM(hour.toInt())
}

/**
 * Takes entries in list order up to and including the first one whose local hour is 23. If no
 * entry falls at 23:00, the whole list is returned, and an empty input gives an empty result.
 */
fun getDataPointsForToday(humidityHourlyList: List<WeatherData>): List<WeatherData> {
    val filteredList = mutableListOf<WeatherData>()
    val calendar = Calendar.getInstance()

    // Iterate through the list and filter data points
    for (data in humidityHourlyList) {
        // Convert timestamp from seconds to milliseconds
        calendar.time = Date(data.timestamp * 1000)
        val hour = calendar.get(Calendar.HOUR_OF_DAY)

        // Include data points until 11 PM (23:00)
        filteredList.add(data)
        // The 23:00 entry is added before the break, so it is part of the result.
        if (hour == 23) {
            break
        }
    }

    return filteredList
}


/**
 * Returns five series of the same length as the input, in this order: low, mid, medium, high and
 * veryHigh. At each x, only the band that holds the value gets the real entry and the other four
 * get zero. For example, y = 6 lands in medium and y = 11 lands in veryHigh. Zero and negative
 * values fall into low.
 */
fun getEntryModelForUvChart(
    data: List<FloatEntry>,
): ChartEntryModel {
    val low = mutableListOf<FloatEntry>()
    val mid = mutableListOf<FloatEntry>()
    val medium = mutableListOf<FloatEntry>()
    val high = mutableListOf<FloatEntry>()
    val veryHigh = mutableListOf<FloatEntry>()
    data.forEach { entry ->
        if (entry.y <= 2.1) {
            low.add(entry)
        } else {
            // The zero placeholders keep an entry at every x in every series, so all five series
            // stay index-aligned.
            low.add(FloatEntry(entry.x, 0.0f))
        }
        if (entry.y <= 5.1 && entry.y > 2.1) {
            mid.add(entry)
        } else {
            mid.add(FloatEntry(entry.x, 0.0f))
        }
        // Each band starts just above the previous band's upper bound, so every value falls in
        // exactly one band.
        if (entry.y <= 7.1 && entry.y > 5.1) {
            medium.add(entry)
        } else {
            medium.add(FloatEntry(entry.x, 0.0f))
        }
        if (entry.y <= 10.1 && entry.y > 7.1) {
            high.add(entry)
        } else {
            high.add(FloatEntry(entry.x, 0.0f))
        }
        if (entry.y > 10.1) {
            veryHigh.add(entry)
        } else {
            veryHigh.add(FloatEntry(entry.x, 0.0f))
        }
    }

    // Load the data into the chart
    return entryModelOf(low, mid, medium, high, veryHigh)
}

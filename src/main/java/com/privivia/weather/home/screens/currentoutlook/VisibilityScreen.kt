/*
 * Shows visibility for a list of hourly weather entries. It draws a gauge for the first entry's
 * visibility in miles, scaled against the largest value in the list. Below that it places a native
 * ad slot, a column chart of today's hourly visibility and a radar section. The private helper
 * turns hourly entries into chart points, and the composable shows an error text and returns early
 * when the list is empty. Both previews render the theme with no content.
 */
package com.privivia.weather.home.screens.currentoutlook

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.privivia.weather.home.activities.ui.theme.ComposeTheme
import com.privivia.weather.home.activities.ui.theme.darkTurquoise
import com.privivia.weather.home.activities.ui.theme.lightAquaMarine
import com.privivia.weather.home.models.WeatherData
import com.privivia.weather.home.screens.components.RadarStormComponent
import com.privivia.weather.home.screens.currentoutlook.components.AdLoader
import com.privivia.weather.home.screens.currentoutlook.components.charts.ColumnChart
import com.privivia.weather.home.screens.currentoutlook.components.charts.GaugeChart
import com.privivia.weather.home.screens.currentoutlook.components.charts.helper.ColumnChartType
import com.privivia.weather.home.screens.currentoutlook.components.charts.helper.getDataPointsForToday
import com.allelia.weather.ads.AdScreen
import com.allelia.weather.ads.NativeAdIds
import com.allelia.weather.radar.R
import com.patrykandpatrick.vico.compose.component.shape.shader.fromBrush
import com.patrykandpatrick.vico.core.component.shape.shader.DynamicShaders
import com.patrykandpatrick.vico.core.entry.FloatEntry

import java.util.Calendar
import java.util.Date

import kotlin.math.max

/**
 * Floor for the gauge's end value, in miles, so the scale reaches at least 7 even when every hour
 * reports less.
 */
private const val MIN_SHOWN_VISIBILITY = 7f

/**
 * Keeps only entries that getDataPointsForToday returns and maps each one to a point. The point's
 * x is its hour of day (0 to 23) and its y is its visibility in miles. Points follow the filtered
 * list's order.
 */
private fun convertHourlyVisibilityToChartData(hourlyList: List<WeatherData>): List<FloatEntry> {
    val list = arrayListOf<FloatEntry>()
    val hourlyListForToday = getDataPointsForToday(hourlyList)
    // One Calendar is reused for every entry. It uses the device's default time zone, so x values
    // are local hours.
    val calendar = Calendar.getInstance()

    hourlyListForToday.forEach {
        // The timestamp is treated as seconds and scaled to milliseconds. For example, 3600
        // becomes 3,600,000 ms, which is 01:00 UTC, then converted to the local hour.
        calendar.time = Date(it.timestamp * 1000)
        val hrOfDay = calendar.get(Calendar.HOUR_OF_DAY)
        list.add(FloatEntry(hrOfDay.toFloat(), it.visibilityMI))
    }
    return list
}

@Composable
fun VisibilityScreen(
    hourlyList: List<WeatherData>,
    forecastAdId: NativeAdIds,
    adScreen: AdScreen,
) {
    // Must stay before the index access below, since hourlyList[0] throws on an empty list.
    if (hourlyList.isEmpty()) {
        Box {
            Text(stringResource(R.string.something_went_wrong_please_check_back_later))
        }
        return
    }
    // The first entry is treated as the current reading for both the gauge fill and its centre
    // label.
    val first = hourlyList[0]

    // Takes the maximum over the whole list, not just today. For example, 3.0, 9.5 and 6.0 give
    // 9.5, while values that all stay under 7 end up at 7 after the floor below.
    var maxVisibilityMiles = hourlyList.first().visibilityMI
    hourlyList.forEach {
        maxVisibilityMiles = max(maxVisibilityMiles, it.visibilityMI)
    }

    // The gauge scale never goes below the minimum shown visibility
    maxVisibilityMiles = max(maxVisibilityMiles, MIN_SHOWN_VISIBILITY)

    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // The weights 0.4, 0.06 and 0.54 split the row width. IntrinsicSize.Min lets the right
        // column's fillMaxHeight match the gauge's height.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min),
        ) {
            Box(modifier = Modifier.weight(0.4f)) {
                // The maximum is at least 7 and includes this entry, so the fraction never exceeds
                // 1. For example, 3.5 against 7 fills half the gauge.
                val progPercent = first.visibilityMI / maxVisibilityMiles
                val brush = Brush.horizontalGradient(listOf(lightAquaMarine, darkTurquoise))
                GaugeChart(
                    centerContent = {
                        Column {
                            Text(
                                stringResource(R.string.x_y_miles, first.visibilityMI),
                                modifier = Modifier.padding(top = 6.dp),
                                fontSize = 36.sp,
                                style = MaterialTheme.typography.labelLarge
                            )
                        }
                    },
                    startLabelContent = {
                        Text(
                            stringResource(R.string.float_one_decimal, 0F),
                            style = MaterialTheme.typography.bodySmall
                        )
                    },
                    endLabelContent = {
                        Text(
                            stringResource(R.string.float_one_decimal, maxVisibilityMiles),
                            style = MaterialTheme.typography.bodySmall
                        )
                    },
                    percentage = progPercent,
                    fillBrush = brush
                )
            }
            Box(modifier = Modifier.weight(0.06f))
            Column(
                modifier = Modifier
                    .weight(0.54f)
                    .fillMaxHeight(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
            ) {
                // The heading is fixed and does not change with the visibility value.
                Text(
                    text = "Perfectly Clear",
                    style = MaterialTheme.typography.headlineLarge,
                    maxLines = 2
                )
            }
        }
        // Ad slot between the gauge row and today's chart, keyed by a fixed cacheId for this
        // position.
        AdLoader(
            forecastAdId = forecastAdId,
            adScreen = adScreen,
            cacheId = "VisibilityPos0"
        )
        Text(
            stringResource(com.allelia.ads.R.string.today),
            modifier = Modifier.padding(top = 24.dp),
            style = MaterialTheme.typography.labelLarge
        )
        // The chart receives the full list and narrows it to today through the helper. Its
        // gradient runs dark to light, the reverse of the gauge.
        ColumnChart(
            chartType = ColumnChartType.HourlyChart,
            data = convertHourlyVisibilityToChartData(hourlyList),
            modifier = Modifier
                .padding(top = 12.dp)
                .height(160.dp),
            shader = DynamicShaders.fromBrush(Brush.verticalGradient(listOf(darkTurquoise, lightAquaMarine))),
        )

        Text(
            stringResource(R.string.radar_and_storms),
            modifier = Modifier.padding(top = 24.dp),
            style = MaterialTheme.typography.labelLarge
        )
        Spacer(Modifier.height(20.dp))
        RadarStormComponent()
    }
}

/**
 * Light and dark previews that wrap an empty theme block, so nothing from this screen is drawn.
 */
@PreviewLightDark
@Composable
private fun VisibilityScreenPreview() {
    ComposeTheme {
    }
}


/**
 * Same empty preview, repeated for foldable and tablet devices.
 */
@PreviewLightDark
@Composable
@Preview(device = Devices.FOLDABLE)
@Preview(device = Devices.TABLET)
private fun VisibilityScreenWidePreview() {
    ComposeTheme {
    }
}

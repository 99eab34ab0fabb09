/*
 * Builds the Compose UV screen from a list of hourly weather points, taking the first point as the
 * current reading. A gauge and a headline show that reading's UV value and label. A native ad slot
 * comes next, then a column chart of today's points by hour of day, a fixed five-row scale legend
 * and a radar component. The gauge's gradient brush and the chart's color list come from the same
 * stops, so both follow one color ramp. An empty list shows only an error message.
 */
package com.privivia.weather.home.screens.currentoutlook

import androidx.annotation.StringRes
import androidx.compose.foundation.background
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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.privivia.weather.home.activities.ui.theme.aquamarine
import com.privivia.weather.home.activities.ui.theme.lightOrange
import com.privivia.weather.home.activities.ui.theme.paleLightGreen
import com.privivia.weather.home.activities.ui.theme.pureOrange
import com.privivia.weather.home.activities.ui.theme.rubyRed
import com.privivia.weather.home.activities.ui.theme.vividViolet
import com.privivia.weather.home.activities.ui.theme.ComposeTheme
import com.privivia.weather.home.fragments.WeatherFragment
import com.privivia.weather.home.models.WeatherData
import com.privivia.weather.home.screens.components.RadarStormComponent
import com.privivia.weather.home.screens.currentoutlook.components.AdLoader
import com.privivia.weather.home.screens.currentoutlook.components.charts.GaugeChart
import com.privivia.weather.home.screens.currentoutlook.components.charts.UVColumnChart
import com.privivia.weather.home.screens.currentoutlook.components.charts.helper.ColumnChartType
import com.privivia.weather.home.screens.currentoutlook.components.charts.helper.getDataPointsForToday
import com.privivia.weather.home.screens.currentoutlook.components.helper.removeExtraTextPadding
import com.allelia.weather.ads.AdScreen
import com.allelia.weather.ads.NativeAdIds
import com.allelia.weather.radar.R
import com.patrykandpatrick.vico.core.entry.FloatEntry

import java.util.ArrayList
import java.util.Calendar
import java.util.Date

/**
 * Top of the gauge scale, since the fill fraction is uvi / 12. A UV of 6 fills half, and readings
 * above 12 give a fraction above 1 that is passed on unclamped.
 */
private const val MAX_UV = 12

/**
 * Gradient positions run from 0 to 1 in even quarter steps, each tied to a theme color.
 */
private val colorStops: Array<Pair<Float, Color>> = arrayOf(
    0.0f to paleLightGreen,
    0.25f to lightOrange,
    0.5f to pureOrange,
    0.75f to rubyRed,
    1.0f to vividViolet
)

/**
 * Same colors in the same order as the stops but without positions; it is passed to the column
 * chart, which takes plain colors.
 */
val uvColorList: List<Color> = colorStops.map { it.second }

/**
 * The spread operator hands each position-color pair to the gradient as a separate stop.
 */
private val brush = Brush.horizontalGradient(*colorStops)

// Maps today's hourly points to (hour of day, UV index) chart entries.
private fun convertHourlyUVDataToChartData(hourlyList: List<WeatherData>): List<FloatEntry> {
    val list = ArrayList<FloatEntry>()
    val dataPointsForToday = getDataPointsForToday(hourlyList)
    // One Calendar is reused for every point and reset through its time on each pass. It uses the
    // device's default time zone, so hours are local.
    val calendar = Calendar.getInstance()
    for (data in dataPointsForToday) {
        // The timestamp is multiplied by 1000 because Date expects milliseconds, so it is read as
        // epoch seconds.
        calendar.time = Date(data.timestamp * 1000)
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        // The x value is a whole hour, so a point at 13:40 local becomes x = 13; two points in the
        // same hour would share one x.
        list.add(FloatEntry(hour.toFloat(), data.uvi.toFloat()))
    }
    return list
}

/**
 * Lays out the UV screen. The order of hourlyList matters, because element 0 is shown as the
 * current reading.
 */
@Composable
fun UVScreen(
    hourlyList: List<WeatherData>,
    forecastAdId: NativeAdIds,
    adScreen: AdScreen
) {
    // This guard must come before the index at element 0, which would throw on an empty list.
    if (hourlyList.isEmpty()) {
        Box(contentAlignment = Alignment.TopStart) {
            Text(text = stringResource(id = R.string.something_went_wrong_please_check_back_later))
        }
        return
    }

    val current = hourlyList[0]

    Column {
        // Min intrinsic height lets the right-hand column fill the row's height, which follows the
        // gauge, so its label can be centered vertically.
        Row(modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Min), verticalAlignment = Alignment.Top) {
            // Weights 0.4, 0.1 and 0.5 split the row into gauge, empty gap and label column.
            Box(modifier = Modifier.weight(0.4f)) {
                GaugeChart(
                    centerContent = {
                        Column(horizontalAlignment = Alignment.CenterHorizontally) {
                            Text(
                                text = stringResource(id = R.string.integer, current.uvi),
                                fontSize = 36.sp,
                                style = MaterialTheme.typography.labelLarge
                            )
                            // The same UV label appears here under the number and again as the
                            // headline on the right.
                            Text(
                                text = stringResource(id = WeatherFragment.getStringForUvi(current.uvi)),
                                modifier = Modifier.removeExtraTextPadding()
                            )
                        }
                    },
                    { Text(text = "0") },
                    { Text(text = MAX_UV.toString()) },
                    percentage = current.uvi / MAX_UV.toFloat(),
                    fillBrush = brush
                )
            }
            Box(modifier = Modifier.weight(0.1f)) {
            }
            Column(
                modifier = Modifier
                    .weight(0.5f)
                    .fillMaxHeight(),
                verticalArrangement = Arrangement.Center
            ) {
                Text(
                    text = stringResource(id = WeatherFragment.getStringForUvi(current.uvi)),
                    maxLines = 2,
                    style = MaterialTheme.typography.headlineLarge
                )
            }
        }

        // A fixed cache key ties this ad position to its own cached ad.
        AdLoader(
            forecastAdId = forecastAdId,
            adScreen = adScreen,
            cacheId = "UVPos0"
        )

        Text(
            text = stringResource(id = R.string.hourly), modifier = Modifier.padding(top = 24.dp),
            style = MaterialTheme.typography.labelLarge
        )
        // The entries are rebuilt from hourlyList on every recomposition of this screen.
        UVColumnChart(
            chartType = ColumnChartType.HourlyChart,
            data = convertHourlyUVDataToChartData(hourlyList),
            modifier = Modifier
                .padding(top = 12.dp)
                .height(160.dp),
            chartColorList = uvColorList,
        )

        Text(
            text = stringResource(id = R.string.uv_index_scale), modifier = Modifier.padding(top = 24.dp),
            style = MaterialTheme.typography.labelLarge
        )
        Spacer(Modifier.height(12.dp))
        // The legend is static and does not depend on the current reading.
        UVScaleList()

        Spacer(Modifier.height(20.dp))
        RadarStormComponent()
    }
}

@Preview
@Composable
private fun UVScreenPreview() {
    ComposeTheme {
    }
}

/**
 * Five fixed rows whose ranges are literal strings. Their colors are chosen here rather than read
 * from colorStops, so changing the gradient stops does not change the legend.
 */
@Composable
private fun UVScaleList() {
    Column(modifier = Modifier.padding(top = 8.dp)) {
        UVIndexScaleRow(
            color = aquamarine,
            title = R.string.low,
            protectionDescription = R.string.no_protection_required,
            index = "0-2"
        )

        UVIndexScaleRow(
            color = lightOrange,
            title = R.string.medium,
            protectionDescription = R.string.protection_required,
            index = "3-5"
        )

        UVIndexScaleRow(
            color = pureOrange,
            title = R.string.high,
            protectionDescription = R.string.protection_required,
            index = "6-7"
        )

        UVIndexScaleRow(
            color = pureOrange,
            title = R.string.very_high,
            protectionDescription = R.string.extra_protection_required,
            index = "8-10"
        )

        UVIndexScaleRow(
            color = vividViolet,
            title = R.string.extremely_high,
            protectionDescription = R.string.extra_protection_required,
            index = "11+"
        )
    }
}

/**
 * Draws one legend row: a colored dot, a bold title, a protection description and the index range.
 * The three texts share the width left after the dot in the ratio 2.4 : 4 : 1.4.
 */
@Composable
private fun UVIndexScaleRow(
    color: Color,
    @StringRes title: Int,
    @StringRes protectionDescription: Int,
    index: String,
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // Padding is applied before size, so the dot takes a 17 by 33 dp footprint. The 10 dp
        // corner radius is more than half of the 13 dp side, so the dot is drawn as a circle.
        Box(
            modifier = Modifier
                .padding(horizontal = 2.dp, vertical = 10.dp)
                .size(13.dp)
                .clip(RoundedCornerShape(10.dp))
                .background(color)
        )
        Text(
            text = stringResource(id = title),
            modifier = Modifier
                .padding(start = 8.dp)
                .weight(2.4f), style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Bold)
        )
        Text(
            text = stringResource(id = protectionDescription), modifier = Modifier
                .padding(
                    start = 4.dp
                )
                .weight(4f), style = MaterialTheme.typography.bodyMedium
        )
        // End-aligned so that the ranges line up on the right edge across all rows.
        Text(
            text = index,
            modifier = Modifier.weight(1.4f),
            textAlign = TextAlign.End,
            style = MaterialTheme.typography.labelLarge
        )
    }
}

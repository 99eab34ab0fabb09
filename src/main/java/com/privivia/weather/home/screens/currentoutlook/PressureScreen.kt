/*
 * Builds the pressure section of the current outlook from an hourly weather list: the first entry
 * is the current reading, and min, max and mean are taken over the whole list. Min and max are
 * mapped onto a 0..1 fraction between the 20 and 32 inHg bounds to set the gauge arc's start and
 * end. Average and lowest are printed beside the gauge. Below sit an ad slot, an hourly column
 * chart of today's points from the private converter, a live radar view and a storm component. An
 * empty list returns early with an error message before any of these values are computed.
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.privivia.weather.home.activities.ui.theme.ComposeTheme
import com.privivia.weather.home.activities.ui.theme.heliotrope
import com.privivia.weather.home.models.WeatherData
import com.privivia.weather.home.screens.components.LiveRadarView
import com.privivia.weather.home.screens.components.RadarStormComponent
import com.privivia.weather.home.screens.currentoutlook.components.AdLoader
import com.privivia.weather.home.screens.currentoutlook.components.charts.ColumnChart
import com.privivia.weather.home.screens.currentoutlook.components.charts.GaugeChartBumpy
import com.privivia.weather.home.screens.currentoutlook.components.charts.helper.ColumnChartType
import com.privivia.weather.home.screens.currentoutlook.components.charts.helper.getDataPointsForToday
import com.privivia.weather.home.screens.currentoutlook.components.helper.removeExtraTextPadding
import com.privivia.weather.home.utils.textWithBoldValue
import com.allelia.weather.ads.AdScreen
import com.allelia.weather.ads.NativeAdIds
import com.allelia.weather.radar.R
import com.patrykandpatrick.vico.core.entry.FloatEntry
import java.util.Calendar
import java.util.Date

/**
 * Together with the minimum this spans 12 inHg, the divisor used to turn a reading into a gauge
 * fraction.
 */
private val MAX_PRESSURE_IN_HG = 32f// Maximum expected pressure in inHg for scaling

private val MIN_PRESSURE_IN_HG = 20f// Minimum expected pressure in inHg for scaling


/**
 * Keeps only today's points via getDataPointsForToday, then pairs each point's local hour of day
 * (x) with its pressureIN (y), in the order that helper returns them.
 */
private fun convertHourlyHumidityToChartData(humidityHourlyList: List<WeatherData>): List<FloatEntry> {
    val entries = ArrayList<FloatEntry>()
    val dataPoints = getDataPointsForToday(humidityHourlyList)

    // One Calendar is reused for every point; getInstance uses the device's default time zone, so
    // hours follow local time.
    val calendar = Calendar.getInstance()

    for (data in dataPoints) {
        calendar.time = Date(data.timestamp * 1000)  // Convert timestamp to milliseconds
        // A timestamp falling at 14:30 local time yields x = 14f, so two points in the same hour
        // share one x value.
        val hour = calendar.get(Calendar.HOUR_OF_DAY).toFloat()  // Get hour in 24-hour format
        val pressure = data.pressureIN
        entries.add(FloatEntry(hour, pressure))
    }

    return entries
}

@Composable
fun PressureScreen(hourlyList: List<WeatherData>, forecastAdId: NativeAdIds, adScreen: AdScreen) {
    // The guard is required because hourlyList[0], minOf and maxOf throw on an empty list.
    if (hourlyList.isEmpty()) {
        Box(contentAlignment = Alignment.TopStart) {
            androidx.compose.material3.Text(
                text = stringResource(R.string.something_went_wrong_please_check_back_later),
            )
        }
        return
    }

    // Get the pressure of the first item in the list
    val currentWeatherData = hourlyList[0]
    // Index 0 is treated as the current reading shown in the gauge center.
    val pressureValue =
        currentWeatherData.pressureIN

    // These span the whole list, while the chart below plots only today's points, so the two can
    // cover different ranges.
    val lowestPressure = hourlyList.minOf { it.pressureIN }
    val highestPressure = hourlyList.maxOf { it.pressureIN }

    val averagePressure =
        hourlyList.map { it.pressureIN }.average().toFloat()  // Calculate the average pressure

    // Calculate normalized pressures and ensure they are within the 0 to 1 range
    val normalizedLowestPressure =
        ((lowestPressure - MIN_PRESSURE_IN_HG) / (MAX_PRESSURE_IN_HG - MIN_PRESSURE_IN_HG)).coerceIn(
            0.001f,
            1f
        )
    // Example: lowest 29.5 gives 9.5/12 ≈ 0.792 and highest 30.1 gives 10.1/12 ≈ 0.842. Readings
    // under 20 clamp to 0.001, keeping the start above zero, and readings over 32 clamp to 1. The
    // high end's lower bound is the normalized low, so the end never falls before the start; since
    // that low is at most 1, coerceIn's range stays valid.
    val normalizedHighestPressure =
        ((highestPressure - MIN_PRESSURE_IN_HG) / (MAX_PRESSURE_IN_HG - MIN_PRESSURE_IN_HG)).coerceIn(
            normalizedLowestPressure,
            1f
        )

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // IntrinsicSize.Min gives the row the height of its tallest child, so the right column's
        // fillMaxHeight and Arrangement.Center center the text against the gauge.
        Row(
            Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The weights 0.4, 0.06 and 0.54 add up to 1, splitting the full row width among
            // gauge, gap and text.
            Box(
                Modifier
                    .weight(0.4f),
                contentAlignment = Alignment.TopStart,
            ) {
                GaugeChartBumpy(
                    centerContent = {
                        Column(
                            modifier = Modifier.padding(top = 6.dp),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // The current pressure is formatted through the float_two_decimal
                            // string resource, with the unit label on the line below.
                            Text(
                                text = stringResource(
                                    R.string.float_two_decimal,
                                    pressureValue
                                ),  // Display the pressure in inHg
                                modifier = Modifier.removeExtraTextPadding(),
                                fontSize = 36.sp,
                                textAlign = TextAlign.End,
                                style = MaterialTheme.typography.headlineLarge
                            )
                            Text(
                                text = stringResource(R.string.inHG),
                                modifier = Modifier.removeExtraTextPadding()
                            )
                        }
                    },
                    startValue = normalizedLowestPressure,
                    endValue = normalizedHighestPressure
                )
            }

            // This empty weighted box only supplies horizontal space between gauge and text.
            Box(
                Modifier
                    .weight(0.06f)
            ) {

            }

            Column(
                Modifier
                    .weight(0.54f)
                    .fillMaxHeight(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
            ) {
                // Only average and lowest are printed; the highest pressure appears only as the
                // gauge's end value.
                Text(
                    text = textWithBoldValue(R.string.average_pressure_, averagePressure),
                    style = MaterialTheme.typography.bodyLarge.copy(
                        fontWeight = FontWeight.Light
                    )
                )

                Text(
                    text = textWithBoldValue(
                        R.string.lowest_pressure_,
                        lowestPressure
                    ),  // Display the lowest pressure
                    style = MaterialTheme.typography.bodyLarge.copy(
                        fontWeight = FontWeight.Light
                    )
                )
            }




        }
        AdLoader(
            forecastAdId,
            adScreen,
            cacheId = "PressurePos0"
        )

        Text(
            text = stringResource(R.string.hourly_average),
            modifier = Modifier.padding(top = 24.dp),
            style = MaterialTheme.typography.labelLarge
        )

        // Both entries of the color list are the same heliotrope, so all columns share one color.
        ColumnChart(
            chartType = ColumnChartType.HourlyChart,
            data = convertHourlyHumidityToChartData(hourlyList),  // Pass the hourly data
            modifier = Modifier
                .padding(top = 12.dp)
                .height(160.dp),
            overrider = null,
            chartColorList = listOf(heliotrope, heliotrope),
        )

        LiveRadarView()
        Spacer(Modifier.height(20.dp))

        RadarStormComponent(
        )

    }
}

@Preview
@Composable
private fun PressureScreenPreview() {
    ComposeTheme {
    }
}

/*
 * Shows a humidity screen built from two forecast lists. When both lists have data, the first
 * daily entry drives a gauge, a dew point line and an absolute humidity value computed in place.
 * An ad slot, an hourly chart for today, a weekly chart and a radar component follow it. The two
 * private converters turn WeatherData lists into FloatEntry points, with hour or weekday as x and
 * humidity as y. If either list is empty, only an error message is shown.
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.privivia.weather.home.activities.ui.theme.ComposeTheme
import com.privivia.weather.home.models.WeatherData
import com.privivia.weather.home.screens.components.RadarStormComponent
import com.privivia.weather.home.screens.currentoutlook.components.AdLoader
import com.privivia.weather.home.screens.currentoutlook.components.charts.ColumnChart
import com.privivia.weather.home.screens.currentoutlook.components.charts.GaugeChart
import com.privivia.weather.home.screens.currentoutlook.components.charts.helper.ColumnChartType
import com.privivia.weather.home.screens.currentoutlook.components.charts.helper.getDataPointsForToday
import com.privivia.weather.home.utils.textWithBoldValue
import com.allelia.weather.ads.AdScreen
import com.allelia.weather.ads.NativeAdIds
import com.allelia.weather.radar.R
import com.patrykandpatrick.vico.core.entry.FloatEntry

import java.util.Calendar
import java.util.Date
import kotlin.math.exp

/**
 * Gives x as the hour of day (0–23) in the device's default time zone, after getDataPointsForToday
 * filters the points. For example, a reading taken at 14:30 local time becomes the point (14,
 * humidity). One Calendar is reused, and each pass overwrites its time.
 */
private fun convertHourlyHumidityToChartData(humidityHourlyList: List<WeatherData>): List<FloatEntry> {
    val chartData = mutableListOf<FloatEntry>()
    val todayData = getDataPointsForToday(humidityHourlyList)
    val calendar = Calendar.getInstance()

    todayData.forEach { weatherData ->
        calendar.time = Date(weatherData.timestamp * 1000)
        val hourOfDay = calendar.get(Calendar.HOUR_OF_DAY)
        chartData.add(FloatEntry(hourOfDay.toFloat(), weatherData.humidity.toFloat()))
    }

    return chartData
}

/**
 * Gives x as Calendar.DAY_OF_WEEK, which runs from 1 for Sunday to 7 for Saturday. A list starting
 * on Wednesday gives x values 4, 5, 6 and 7, then stops. Saturday's entry is added before the
 * break, and entries after it are dropped. A list with no Saturday is added in full.
 */
private fun convertDailyHumidityToChartData(dailyList: List<WeatherData>): List<FloatEntry> {
    val chartData = mutableListOf<FloatEntry>()
    val calendar = Calendar.getInstance()

    for (weatherData in dailyList) {
        calendar.time = Date(weatherData.timestamp * 1000)
        val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)
        chartData.add(FloatEntry(dayOfWeek.toFloat(), weatherData.humidity.toFloat()))
        // Stop once the week ends on Saturday
        if (dayOfWeek == Calendar.SATURDAY) break
    }

    return chartData
}

@Composable
fun HumidityScreen(
    dailyList: List<WeatherData>,
    hourlyList: List<WeatherData>,
    forecastAdId: NativeAdIds,
    adScreen: AdScreen
) {

    // Both lists must be non-empty. dailyList[0] is read directly as the current day, and
    // hourlyList feeds today's chart.
    if (dailyList.isNotEmpty() && hourlyList.isNotEmpty()) {
        // Worked example of the formula below, for 20 °C at 50% humidity. The saturation pressure
        // is 6.112·exp(353.4/263.5) ≈ 23.37 hPa. Multiplying by 50 and 18.02 gives about 21056.
        // Dividing by 293.15·100·0.08314 ≈ 2437 gives about 8.64 g/m³.
        val dailyData = dailyList[0]
        // Absolute humidity in g/m³ from temperature (°C) and relative humidity
        val absoluteHumidity = 6.112 * exp((17.67 * dailyData.avgTempC) / (dailyData.avgTempC + 243.5)) *
                dailyData.humidity * 18.02 / ((273.15 + dailyData.avgTempC) * 100 * 0.08314)
        Column {
            // IntrinsicSize.Min sizes the row to its content height. That lets the right column's
            // fillMaxHeight match the gauge, so Arrangement.Center centres the text against it.
            // The weights 0.4, 0.06 and 0.54 sum to 1.
            Row(modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Min), verticalAlignment = Alignment.Top) {
                Box(modifier = Modifier.weight(0.4f)) {
                    // The percentage argument scales humidity from 0–100 to a 0–1 fraction, so 65
                    // becomes 0.65.
                    GaugeChart(
                        centerContent = {
                            Column {
                                Text(
                                    text = stringResource(R.string._percentage, dailyData.humidity),
                                    fontSize = 36.sp,
                                    style = MaterialTheme.typography.labelLarge,
                                    modifier = Modifier.padding(top = 6.dp)
                                )
                            }
                        },
                        startLabelContent = {
                            Text(text = "0%")
                        },
                        endLabelContent = {
                            Text(text = "100%")
                        },
                        percentage = dailyData.humidity / 100f
                    )
                }
                // This empty weighted Box only creates a gap between the gauge and the text
                // column.
                Box(modifier = Modifier.weight(0.06f))
                Column(
                    modifier = Modifier.weight(0.54f).fillMaxHeight(),
                    verticalArrangement = Arrangement.Center
                ) {
                    // The dew point is shown from the Fahrenheit field, while absolute humidity is
                    // computed from avgTempC.
                    Text(
                        text = textWithBoldValue(R.string.dew_point_, dailyData.dewpointF),
                        style = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.Light)
                    )
                    Text(
                        text = textWithBoldValue(R.string.absolute_humidity_, absoluteHumidity.toFloat()),
                        style = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.Light)
                    )
                }
            }
            AdLoader(
                forecastAdId,
                adScreen,
                cacheId = "HumidityPos0"
            )
            Text(
                text = stringResource(id = com.allelia.ads.R.string.today),
                style = MaterialTheme.typography.labelLarge,
                modifier = Modifier.padding(top = 24.dp)
            )
            // The chart data is converted inline during composition, so it is rebuilt on every
            // recomposition of this screen.
            ColumnChart(
                chartType = ColumnChartType.HourlyChart,
                data = convertHourlyHumidityToChartData(hourlyList),
                modifier = Modifier
                    .padding(top = 12.dp)
                    .height(160.dp)
            )
            Text(
                text = stringResource(id = R.string.this_week),
                style = MaterialTheme.typography.labelLarge,
                modifier = Modifier.padding(top = 24.dp)
            )
            // The weekly chart reuses dailyList, cut off after its first Saturday by the
            // converter.
            ColumnChart(
                chartType = ColumnChartType.DailyChart,
                data = convertDailyHumidityToChartData(dailyList),
                modifier = Modifier
                    .padding(top = 12.dp)
                    .height(160.dp)
            )
            Spacer(modifier = Modifier.height(20.dp))
            RadarStormComponent()
        }
    } else {
        // This branch is reached when either list is empty.
        Box {
            Text(text = stringResource(id = R.string.something_went_wrong_please_check_back_later))
        }
    }
}

@Preview
@Composable
private fun HumidityScreenPreview() {
    // The theme wrapper has no content, so the preview renders no part of HumidityScreen.
    ComposeTheme {

    }
}

/*
 * Builds a precipitation screen that turns hourly and daily WeatherData lists into chart points
 * and lays them out with an ad, section labels and a radar component. Both private converters read
 * each point's timestamp as seconds, multiplying by 1000 for Date, to derive the x position, and
 * parse precip into the y value. PrecipitationScreen shows this content only when both lists are
 * non-empty, otherwise a fallback message. A preview renders the screen with mocked forecast data.
 */
package com.privivia.weather.home.screens.currentoutlook

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.privivia.weather.home.activities.ui.theme.ComposeTheme
import com.privivia.weather.home.activities.ui.theme.brightSkyBlue
import com.privivia.weather.home.models.WeatherData
import com.privivia.weather.home.screens.components.RadarStormComponent
import com.privivia.weather.home.screens.currentoutlook.components.AdLoader
import com.privivia.weather.home.screens.currentoutlook.components.charts.TwoLinesColumnChart
import com.privivia.weather.home.screens.currentoutlook.components.charts.helper.ColumnChartType
import com.privivia.weather.home.screens.currentoutlook.components.charts.helper.getDataPointsForToday
import com.allelia.weather.ads.AdScreen
import com.allelia.weather.ads.NativeAdIds
import com.allelia.weather.radar.R
import com.patrykandpatrick.vico.core.entry.FloatEntry
import java.util.Calendar
import java.util.Date
import kotlin.text.toFloatOrNull

private fun convertHourlyPrecipitationToChartData(precipitationHourlyList: List<WeatherData>): MutableList<FloatEntry> {
    val hourlyChartData = mutableListOf<FloatEntry>()
    // Only the points returned by getDataPointsForToday are charted, in the order that call
    // returns them.
    val todayDataPoints = getDataPointsForToday(precipitationHourlyList)

    // One Calendar in the device's default time zone is reused, with its time reset for each point
    // before reading fields.
    val calendar = Calendar.getInstance()
    todayDataPoints.forEach { dataPoint ->
        calendar.time = Date(dataPoint.timestamp * 1000)
        // The x value is the local hour 0 to 23, so a point at 14:30 local time plots at x = 14,
        // and two points within the same hour share an x value.
        val hourOfDay = calendar.get(Calendar.HOUR_OF_DAY)
        // An empty or non-numeric precip string becomes 0f, so bad data plots as no precipitation
        // instead of throwing.
        val precipValue = dataPoint.precip.toFloatOrNull() ?: 0f

        val chartEntry = FloatEntry(hourOfDay.toFloat(), precipValue)
        hourlyChartData.add(chartEntry)
    }

    return hourlyChartData
}

private fun convertDailyPrecipitationToChartData(precipitationDailyList: List<WeatherData>): MutableList<FloatEntry> {
    val dailyChartData = mutableListOf<FloatEntry>()
    val calendar = Calendar.getInstance()
    // Grows by 7 after each Saturday so x keeps rising across week boundaries instead of wrapping
    // back.
    var weekOffset = 0

    precipitationDailyList.forEach { dataPoint ->
        calendar.time = Date(dataPoint.timestamp * 1000)
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday.
        val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)
        val precipValue = dataPoint.precip.toFloatOrNull() ?: 0f

        // Use a unique x-value based on the day of the week
        val xValue = dayOfWeek + weekOffset
        val chartEntry = FloatEntry(xValue.toFloat(), precipValue)
        dailyChartData.add(chartEntry)

        // If it's Saturday, increase the week offset for the next week
        if (dayOfWeek == Calendar.SATURDAY) {
            // For a list starting on Thursday, x runs Thu 5, Fri 6, Sat 7, then Sun 1 + 7 = 8 and
            // Mon 9, keeping the days in order.
            weekOffset += 7
        }
    }

    return dailyChartData
}

@Composable
fun PrecipitationScreen(
    precipitationDailyList: List<WeatherData>,
    precipitationHourlyList: List<WeatherData>,
    forecastAdId: NativeAdIds,
    adScreen: AdScreen
) {
    // Either list being empty switches to the fallback message, even if the other one has data.
    if (precipitationDailyList.isEmpty().not() && precipitationHourlyList.isEmpty().not()) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            TwoLinesColumnChart(
                ColumnChartType.HourlyChart,
                convertHourlyPrecipitationToChartData(precipitationHourlyList),
                modifier = Modifier
                    .padding(top = 12.dp)
                    .height(160.dp)
            )
            AdLoader(forecastAdId = forecastAdId, adScreen = adScreen, cacheId = "PrecipitationPos0")
            Text(
                text = stringResource(R.string.this_week),
                modifier = Modifier.padding(top = 24.dp),
                style = MaterialTheme.typography.labelLarge
            )
            // Unlike the hourly chart, this one passes a single colour through chartColorList.
            TwoLinesColumnChart(
                ColumnChartType.DailyChart,
                convertDailyPrecipitationToChartData(precipitationDailyList),
                modifier = Modifier
                    .padding(top = 12.dp)
                    .height(160.dp),
                chartColorList = listOf(brightSkyBlue)
            )
            Text(
                text = stringResource(R.string.radar_and_storms),
                modifier = Modifier.padding(top = 24.dp),
                style = MaterialTheme.typography.labelLarge
            )
            // Adds fixed space between the radar label and the radar component below it.
            Spacer(modifier = Modifier.height(20.dp))
            RadarStormComponent()
        }
    } else {
        // Shown when either input list is empty.
        Box(
            contentAlignment = Alignment.TopStart
        ) {
            Text(text = stringResource(R.string.something_went_wrong_please_check_back_later))
        }
    }
}

@Preview(name = "Precipitation Screen")
@Composable
private fun PrecipitationScreenPreview() {
    ComposeTheme {
        // getMockedWeatherData is called once for each list, taking the daily forecast from one
        // call and the hourly forecast from the other.
        PrecipitationScreen(
            precipitationDailyList = getMockedWeatherData().dailyForecast,
            precipitationHourlyList = getMockedWeatherData().hourlyForecast,
            forecastAdId = NativeAdIds.PrimarySmall,
            adScreen = AdScreen.Precipitation
        )
    }
}

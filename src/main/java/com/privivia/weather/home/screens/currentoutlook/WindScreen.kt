/*
 * Builds the wind screen from a list of hourly weather entries. An empty list shows only an error
 * message. Otherwise the first entry drives the top row: a circular direction chart with the
 * degree value, speed and direction, next to a text column. Below that come an ad slot, a "today"
 * heading and a horizontal strip of hourly wind entries from `convertToChartType`, then the radar
 * and storm components. `convertToChartType` turns entries into chart models and stops once it
 * reaches the last hour of the local day.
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
import com.privivia.weather.home.models.WeatherData
import com.privivia.weather.home.screens.components.LiveRadarView
import com.privivia.weather.home.screens.components.RadarStormComponent
import com.privivia.weather.home.screens.currentoutlook.components.AdLoader
import com.privivia.weather.home.screens.currentoutlook.components.WeatherDirectionChartModel
import com.privivia.weather.home.screens.currentoutlook.components.WindDirectionHorizontalList
import com.privivia.weather.home.screens.currentoutlook.components.charts.CircleWindChart
import com.privivia.weather.home.screens.currentoutlook.components.charts.helper.convertHoursToAMPM
import com.privivia.weather.home.screens.currentoutlook.components.helper.removeExtraTextPadding
import com.allelia.weather.ads.AdScreen
import com.allelia.weather.ads.NativeAdIds
import com.allelia.weather.radar.R

import java.util.ArrayList
import java.util.Calendar
import java.util.Date

@Composable
fun WindScreen(hourlyList : List<WeatherData>, forecastAdId: NativeAdIds, adScreen: AdScreen){
    // This guard must stay ahead of `get(0)` below, which would throw on an empty list; the early
    // return skips composing the rest of the screen.
    if (hourlyList.isEmpty()){
        Box(contentAlignment = Alignment.TopStart,content = {
            Text(text = stringResource(id = R.string.something_went_wrong_please_check_back_later))
        })
        return
    }
    val firstHourWeatherData = hourlyList.get(0)

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {

        // `IntrinsicSize.Min` gives the row a definite height taken from its children, so the
        // right column's `fillMaxHeight` matches the chart and `Arrangement.Center` centres its
        // text beside it.
        Row(modifier = Modifier
            .padding(start = 12.dp, end= 12.dp, top =8.dp, bottom = 8.dp)
            .fillMaxWidth()
            .height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top) {

            // The weights 0.5, 0.05 and 0.45 add up to 1, splitting the row width between the
            // chart, an empty gap box and the text column.
            Box(
                modifier = Modifier.weight(0.5f),
                contentAlignment = Alignment.TopStart) {
                CircleWindChart(
                    strokeWidthDp =  10.dp,
                    angle = firstHourWeatherData.windDirDEG,
                    centerContent = {
                        Column(
                            modifier = Modifier.padding(top = 6.dp),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally) {
                            // The degree value is truncated, not rounded, so 247.8 is shown as
                            // "247".
                            Text(text = firstHourWeatherData.windDirDEG.toInt().toString(),
                                modifier =  Modifier.removeExtraTextPadding(),
                                fontSize = 36.sp,
                                textAlign = TextAlign.End,
                                style = androidx.compose.material3.MaterialTheme.typography.headlineLarge)


                            // Speed and direction are passed in this order to fill the
                            // placeholders of the `wind_speed_direction` resource.
                            Text(text = stringResource(
                                id = R.string.wind_speed_direction,
                                firstHourWeatherData.windSpeedMPH,
                                firstHourWeatherData.windDir),
                            modifier = Modifier.removeExtraTextPadding())
                        }


                    }
                )
            }

            Box(modifier = Modifier.weight(0.05f),
                contentAlignment = Alignment.TopStart) {

            }


            Column (
                modifier = Modifier.weight(0.45f).fillMaxHeight(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally){
                Text(text = stringResource(id = R.string.wind_speed,22), style = androidx.compose.material3.MaterialTheme.typography.headlineMedium)
                Text(text = "Gust up to 13 mph", style = androidx.compose.material3.MaterialTheme.typography.bodyLarge.copy(
                    fontWeight = FontWeight.Light
                ), modifier = Modifier.padding(bottom = 12.dp))
            }
        }

        AdLoader(forecastAdId = forecastAdId, adScreen = adScreen, cacheId = "WindPos0")

        Text(text = stringResource(id = com.allelia.ads.R.string.today),

            modifier = Modifier.padding(top = 24.dp, bottom = 12.dp),
            style = MaterialTheme.typography.labelLarge)

        // The strip is rebuilt from the whole hourly list on each recomposition; the conversion
        // stops at the day's last hour on its own.
        WindDirectionHorizontalList(courseList = convertToChartType(hourlyList))
        LiveRadarView()
        // Keeping a gap of 20 dp between
        // radar screen and storm screen
        Spacer(modifier = Modifier.height(20.dp))
        RadarStormComponent()
    }
}
/**
 * Maps hourly entries to chart models in list order, keeping direction and speed and adding an
 * hour label. Output runs from the first entry up to and including the first entry whose local
 * hour is 23, or to the end of the list if no entry has hour 23.
 */
fun convertToChartType(hourlyList: List<WeatherData>) : List<WeatherDirectionChartModel>{
    val list = ArrayList<WeatherDirectionChartModel>()
    // A single Calendar in the device's default time zone is reused for every entry, so hours are
    // local wall-clock hours.
    val calender = Calendar.getInstance()
    // Stops after the last hour of the day
    run loop@{
        hourlyList.forEachIndexed { i, it ->
            calender.time = Date(it.timestamp * 1000)
            val hour = calender[Calendar.HOUR_OF_DAY]
            var timeText: String = convertHoursToAMPM(hour)
            // The first entry is always labelled "NOW", whatever its hour, but its hour is still
            // checked below. If it falls at hour 23, the result holds only that one entry.
            if (i == 0) {
                timeText = "NOW"
            }
            list.add(
                WeatherDirectionChartModel(
                    windDir = it.windDir,
                    windSpeedMPH = it.windSpeedMPH,
                    hourlyString = timeText
                )
            )

            // The entry is added before this check, so the hour-23 entry is kept. For hours 21,
            // 22, 23 and 0, three models are returned.
            if (hour == 23) {
                return@loop
            }
        }
    }
    return list

}

@Preview
@Composable
private fun WindScreenPreview() {
    ComposeTheme {
    }
}

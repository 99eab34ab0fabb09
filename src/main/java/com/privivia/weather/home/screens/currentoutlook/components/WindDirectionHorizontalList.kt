/*
 * Shows wind readings as a horizontally scrolling strip of fixed-size cells. Each cell stacks a
 * compass-arrow icon, the direction text, the speed and an uppercased hour label. A thin vertical
 * line is drawn between neighbouring cells. The icon comes from mapDirectionStringToIcon, which
 * turns each reading's direction abbreviation into a drawable resource id that painterResource
 * then loads.
 */
package com.privivia.weather.home.screens.currentoutlook.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.privivia.weather.home.activities.ui.theme.ComposeTheme
import com.privivia.weather.home.activities.ui.theme.lightBlue
import com.privivia.weather.home.activities.ui.theme.paleLightGreen
import com.allelia.weather.radar.R

import java.util.Locale

/**
 * Matches the string exactly and case-sensitively against the sixteen compass abbreviations. Any
 * other value, such as "n" or "N " with a trailing space, falls through to empty_image, so an
 * unknown direction draws a blank icon instead of failing the resource lookup.
 */
private fun mapDirectionStringToIcon(windDir: String): Int {
    return when (windDir) {
        "N" -> R.drawable.wind_heading_n
        "E" -> R.drawable.wind_heading_e
        "S" -> R.drawable.wind_heading_s
        "W" -> R.drawable.wind_heading_w
        "NE" -> R.drawable.wind_heading_ne
        "SE" -> R.drawable.wind_heading_se
        "SW" -> R.drawable.wind_heading_sw
        "NW" -> R.drawable.wind_heading_nw
        "NNW" -> R.drawable.wind_heading_nnw
        "NNE" -> R.drawable.wind_heading_nne
        "ENE" -> R.drawable.wind_heading_ene
        "ESE" -> R.drawable.wind_heading_ese
        "SSE" -> R.drawable.wind_heading_sse
        "SSW" -> R.drawable.wind_heading_ssw
        "WSW" -> R.drawable.wind_heading_wsw
        "WNW" -> R.drawable.wind_heading_wnw
        else -> R.drawable.empty_image
    }
}

@Composable
fun WindDirectionHorizontalList(courseList: List<WeatherDirectionChartModel>) {
    LazyRow {
        // The index is taken so the divider can tell whether this cell is the last one; fields are
        // read through courseList[idx] rather than the ignored item parameter.
        itemsIndexed(courseList) { idx, _ ->
            Box(modifier = Modifier
                .height(IntrinsicSize.Min)
                .width(60.dp)) {
                // IntrinsicSize.Min on the enclosing Box sizes it to this Column's height, which
                // gives the divider's fillMaxHeight a bounded height to fill.
                Column(
                    modifier = Modifier.width(70.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The direction abbreviation doubles as the accessibility description, so a
                    // blank icon still has readable text.
                    Image(
                        painter = painterResource(
                            mapDirectionStringToIcon(
                                courseList[idx].windDir
                            )
                        ),
                        contentDescription = courseList[idx].windDir,
                        modifier = Modifier
                            .padding(top = 5.dp)
                            .height(22.dp)
                            .width(22.dp),
                        alignment = Alignment.Center
                    )
                    Spacer(modifier = Modifier.height(5.dp))
                    Text(
                        text = courseList[idx].windDir,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodyLarge.copy(color = paleLightGreen)
                    )
                    // The speed is shown as a bare integer with no unit suffix.
                    Text(
                        text = courseList[idx].windSpeedMPH.toString(),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.headlineLarge
                    )
                    // Locale.ROOT keeps the uppercasing independent of the device locale, so the
                    // label renders identically on every device.
                    Text(
                        text = courseList[idx].hourlyString.uppercase(Locale.ROOT),
                        textAlign = TextAlign.Center,
                    )
                }
                // Separator between items, omitted after the last one
                if (idx < courseList.lastIndex) {
                    // Aligned to CenterEnd, the line sits on the cell's right edge, between this
                    // cell and the next; a list of 14 items gets 13 lines.
                    VerticalDivider(
                        modifier = Modifier
                            .align(Alignment.CenterEnd)
                            .fillMaxHeight(), thickness = 0.5.dp, color = lightBlue
                    )
                }
            }
        }
    }
}

/**
 * Feeds 14 readings covering 14 of the 16 mapped directions, so most icon resources can be checked
 * at a glance.
 */
@Preview
@Composable
fun WindDirectionHorizontalListPreview() {
    // Wrapping in the app theme lets MaterialTheme.typography resolve to the app's text styles in
    // the preview.
    ComposeTheme {
        WindDirectionHorizontalList(
            courseList = listOf(
                WeatherDirectionChartModel("", 0, 0, 0, "N"),
                WeatherDirectionChartModel("", 0, 10, 0, "NE"),
                WeatherDirectionChartModel("", 0, 20, 0, "NW"),
                WeatherDirectionChartModel("", 0, 30, 0, "E"),
                WeatherDirectionChartModel("", 0, 40, 0, "W"),
                WeatherDirectionChartModel("", 0, 50, 0, "S"),
                WeatherDirectionChartModel("", 0, 60, 0, "SW"),
                WeatherDirectionChartModel("", 0, 70, 0, "SE"),
                WeatherDirectionChartModel("", 0, 80, 0, "NNW"),
                WeatherDirectionChartModel("", 0, 90, 0, "NNE"),
                WeatherDirectionChartModel("", 0, 99, 0, "ENE"),
                WeatherDirectionChartModel("", 0, 111, 0, "ESE"),
                WeatherDirectionChartModel("", 0, 122, 0, "SSW"),
                WeatherDirectionChartModel("", 0, 133, 0, "WSW"),
            )
        )
    }
}

/*
 * Draws the air quality parts of the current outlook screen: a fixed legend of six AQI bands and a
 * table of four pollutant readings taken from an AQIType. In the table, each RowItem first draws
 * its value at natural width and reports that width in pixels. PollutionTable keeps only the
 * largest width in one shared state. Once that state is non-zero, every row redraws its value
 * right-aligned at that width so the numbers line up in one column. pollutionCategoryToColor maps
 * each reading's category text onto the same colours the legend uses, which ties the dots in the
 * table to the legend.
 */
package com.privivia.weather.home.screens.currentoutlook.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.privivia.weather.home.activities.ui.theme.androidGreen
import com.privivia.weather.home.activities.ui.theme.artyClickRed
import com.privivia.weather.home.activities.ui.theme.lightBlue
import com.privivia.weather.home.activities.ui.theme.pumpkinOrange
import com.privivia.weather.home.activities.ui.theme.sunGlow
import com.privivia.weather.home.activities.ui.theme.violetRed
import com.privivia.weather.home.activities.ui.theme.wineRed
import com.privivia.weather.home.enums.AQIType
import com.privivia.weather.home.screens.currentoutlook.AirQualityRow
import com.allelia.weather.radar.R

/**
 * Static legend in fixed order from good to hazardous, with a divider between every pair of bands;
 * the index ranges are literal strings and are not computed from any data.
 */
@Composable
fun AirQualityScaleList() {
    Column(
        modifier = Modifier
            .padding(top = 8.dp)
    ) {
        AirQualityRow(
            color = androidGreen,
            stringResId = R.string.good,
            pollutionRange = "0-50"
        )
        HorizontalDivider(
            modifier = Modifier
                .padding(start = 36.dp),
            thickness = 0.5.dp,
            color = lightBlue
        )
        AirQualityRow(
            color = sunGlow,
            stringResId = R.string.moderate,
            pollutionRange = "51-100"
        )
        HorizontalDivider(
            modifier = Modifier
                .padding(start = 36.dp),
            thickness = 0.5.dp,
            color = lightBlue
        )
        AirQualityRow(
            color = pumpkinOrange,
            stringResId = R.string.unhealthy_sensitive_groups,
            pollutionRange = "101-150"
        )
        HorizontalDivider(
            modifier = Modifier
                .padding(start = 36.dp),
            thickness = 0.5.dp,
            color = lightBlue
        )
        AirQualityRow(
            color = artyClickRed,
            stringResId = R.string.unhealthy,
            pollutionRange = "151-200"
        )
        HorizontalDivider(
            modifier = Modifier
                .padding(start = 36.dp),
            thickness = 0.5.dp,
            color = lightBlue
        )
        AirQualityRow(
            color = violetRed,
            stringResId = R.string.very_unhealthy,
            pollutionRange = "201-300"
        )
        HorizontalDivider(
            modifier = Modifier
                .padding(start = 36.dp),
            thickness = 0.5.dp,
            color = lightBlue
        )
        AirQualityRow(
            color = wineRed,
            stringResId = R.string.hazardous,
            pollutionRange = "301-500"
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun AirQualityScaleListPreview() {
    AirQualityScaleList()
}

/**
 * Lowercases before matching, so "USG" and "usg" both give pumpkinOrange. Any category not listed
 * falls back to androidGreen, the same colour as "good".
 */
private fun pollutionCategoryToColor(category: String): Color {
    return when (category.lowercase()) {
        "good" -> androidGreen
        "moderate" -> sunGlow
        "usg" -> pumpkinOrange
        "unhealthy" -> artyClickRed
        "very unhealthy" -> violetRed
        "hazardous" -> wineRed
        else -> androidGreen
    }
}

/**
 * Rows appear in fixed order O₃, NO₂, PM2.5, PM10. Each row shows the reading's valueUGM3 and a
 * dot coloured from its category. lastCellWidth holds pixels, and 0 means no row has been measured
 * yet.
 */
@Composable
fun PollutionTable(aqiItem: AQIType) {

    // Widest measured value cell, shared so all rows align their values
    val lastCellWidth = remember { mutableIntStateOf(0) }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 4.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Every callback only raises the shared width and never lowers it. Reports of 40, 52, 47
        // and 50 px leave 52. Because RowItem reads this state, a change recomposes all four rows.
        RowItem(
            pollutionValue = aqiItem.ozonePollution.valueUGM3,
            pollutionTitle = "O₃",
            color = pollutionCategoryToColor(aqiItem.ozonePollution.category),
            width = lastCellWidth,
            widthCallback = { newWidth ->
                if (newWidth > lastCellWidth.intValue) lastCellWidth.intValue = newWidth
            }
        )
        HorizontalDivider(
            thickness = 0.5.dp,
            color = lightBlue
        )

        RowItem(
            pollutionValue = aqiItem.nitrogenDioxidePollution.valueUGM3,
            pollutionTitle = "NO₂",
            color = pollutionCategoryToColor(aqiItem.nitrogenDioxidePollution.category),
            width = lastCellWidth,
            widthCallback = { newWidth ->
                if (newWidth > lastCellWidth.intValue) lastCellWidth.intValue = newWidth
            }
        )
        HorizontalDivider(
            thickness = 0.5.dp,
            color = lightBlue
        )

        RowItem(
            pollutionValue = aqiItem.pm25Pollution.valueUGM3,
            pollutionTitle = "PM2.5",
            color = pollutionCategoryToColor(aqiItem.pm25Pollution.category),
            width = lastCellWidth,
            widthCallback = { newWidth ->
                if (newWidth > lastCellWidth.intValue) lastCellWidth.intValue = newWidth
            }
        )
        HorizontalDivider(
            thickness = 0.5.dp,
            color = lightBlue
        )

        RowItem(
            pollutionValue = aqiItem.pm10Pollution.valueUGM3,
            pollutionTitle = "PM10",
            color = pollutionCategoryToColor(aqiItem.pm10Pollution.category),
            width = lastCellWidth,
            widthCallback = { newWidth ->
                if (newWidth > lastCellWidth.intValue) lastCellWidth.intValue = newWidth
            }
        )
    }
}

/**
 * The width parameter is in pixels and is read here to pick between the measuring pass and the
 * aligned pass; widthCallback passes a measured pixel width back up to the owner of that state.
 */
@Composable
private fun RowItem(
    pollutionValue: Float,
    pollutionTitle: String,
    color: Color,
    width: MutableState<Int>,
    widthCallback: (Int) -> Unit
) {
    val density = LocalDensity.current
    // Converts the shared pixel width to dp for the width modifier. For example, 52 px at density
    // 2.0 gives 26 dp, and 0 px gives 0 dp, which selects the measuring branch below.
    val toDp = with(density) {
        width.value.toDp()
    }
    Row(
        modifier = Modifier
            .padding(start = 4.dp, top = 4.dp, bottom = 4.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The weighted title column takes all space left over, which pushes the dot and the value
        // to the row's end edge.
        Column(
            modifier = Modifier
                .padding(end = 2.dp)
                .weight(1f)
        ) {
            Text(
                text = pollutionTitle,
                style = MaterialTheme.typography.bodyLarge.copy(
                    fontWeight = FontWeight.Bold
                )
            )
        }
        // The corner radius of 10 dp is more than half the dot's 13 dp side, so the dot is drawn
        // fully rounded.
        Box(
            modifier = Modifier
                .padding(end = 6.dp)
                .size(13.dp)
                .clip(RoundedCornerShape(10.dp))
                .background(color)
        )

        Column() {
            // Measure first, then render with the shared widest width
            if (toDp == 0.dp) {
                // All rows compose with a width of 0 in the same pass, so each one lays out and
                // reports its natural pixel width through onGloballyPositioned before the state
                // change recomposes them into the aligned branch.
                Text(
                    text = stringResource(R.string.pollution_level, pollutionValue),
                    modifier = Modifier
                        .onGloballyPositioned{ coordinates ->
                            widthCallback(coordinates.size.width)
                        }
                )
            } else {
                // Every row now gets the same fixed width, and TextAlign.End pushes each number to
                // the right edge of that shared cell. The result is that shorter values line up
                // under the longest one.
                Text(
                    text = stringResource(R.string.pollution_level, pollutionValue),
                    modifier = Modifier
                        .width(toDp),
                    textAlign = TextAlign.End,
                    style = MaterialTheme.typography.bodyLarge.copy(
                        fontWeight = FontWeight.Light
                    )
                )
            }
        }
    }
}

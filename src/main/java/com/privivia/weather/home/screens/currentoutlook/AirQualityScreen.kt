/*
 * Renders an air-quality page in Jetpack Compose. When an AQI item is present, a gauge filled to
 * the index's share of a 500 ceiling sits beside a pollution table, followed by an ad slot, a
 * colour-scale legend and a radar section. When the item is null, a single error message replaces
 * everything. One file-level gradient brush built from five colour stops paints the gauge fill.
 * AirQualityRow draws a single line made of a coloured dot, a label and a right-aligned range.
 */
package com.privivia.weather.home.screens.currentoutlook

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

import com.privivia.weather.home.activities.ui.theme.ComposeTheme
import com.privivia.weather.home.activities.ui.theme.androidGreen
import com.privivia.weather.home.activities.ui.theme.artyClickRed
import com.privivia.weather.home.activities.ui.theme.pumpkinOrange
import com.privivia.weather.home.activities.ui.theme.sunGlow
import com.privivia.weather.home.activities.ui.theme.violetRed
import com.privivia.weather.home.enums.AQIType
import com.privivia.weather.home.screens.components.RadarStormComponent
import com.privivia.weather.home.screens.currentoutlook.components.AdLoader
import com.privivia.weather.home.screens.currentoutlook.components.AirQualityScaleList
import com.privivia.weather.home.screens.currentoutlook.components.PollutionTable
import com.privivia.weather.home.screens.currentoutlook.components.charts.GaugeChart
import com.privivia.weather.home.screens.currentoutlook.components.helper.removeExtraTextPadding
import com.allelia.weather.ads.AdScreen
import com.allelia.weather.ads.NativeAdIds
import com.allelia.weather.radar.R

/**
 * Denominator for the gauge fraction. An index of 500 fills the gauge fully, and any index above
 * 500 yields a fraction over 1, which GaugeChart receives unchanged.
 */
private const val MAX_AIR_QUALITY_CHART_VALUE = 500f
/**
 * Stop positions are fractions of the gauge width, so with the 500 ceiling they fall near indexes
 * 0, 130, 240, 375 and 500. Positions must rise from 0 to 1 for the gradient to read correctly.
 */
private val colorStops = arrayOf(
    0.00f to androidGreen,     // GOOD
    0.26f to sunGlow,          // MODERATE

    0.48f to pumpkinOrange,    // UNHEALTHY_SENSITIVE
    0.75f to artyClickRed,     // UNHEALTHY
    1.00f to violetRed         // HAZARDOUS
)

/**
 * Built once at file level and shared by every recomposition. The spread operator passes the pairs
 * as vararg colour stops.
 */
private val brush =
    Brush.horizontalGradient(*colorStops)

@Composable
fun AirQualityScreen(
    aqiItem: AQIType?,
    forecastAdId: NativeAdIds,
    adScreen: AdScreen,
) {
    // A null item shows only the fallback message, so in that case no ad loads and no radar
    // section appears.
    if (aqiItem == null) {
        Box() {
            Text(text = stringResource(R.string.something_went_wrong_please_check_back_later))
        }
    } else {
        Column {
            // IntrinsicSize.Min makes the row as tall as its tallest child's minimum intrinsic
            // height. This gives the table column a bounded height to fill and align against.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(IntrinsicSize.Min)
            ) {
                // gauge chart
                Box(
                    modifier = Modifier.weight(0.4f),
                ) {
                    // Example: an aqiIndex of 150 gives 150 / 500 = 0.3, so the fill ends just
                    // past the moderate stop at 0.26.
                    val temperatureProgress =
                        (aqiItem.aqiIndex.toFloat()) / MAX_AIR_QUALITY_CHART_VALUE
                    // The two empty lambdas fill positional slots of GaugeChart that are left
                    // blank here.
                    GaugeChart(
                        centerContent = {
                            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                                Text(
                                    text = stringResource(
                                        R.string.integer,
                                        aqiItem.aqiIndex
                                    ),
                                    fontSize = 36.sp,
                                    style = MaterialTheme.typography.labelLarge,
                                )
                                // Status text appears below the number
                                Text(
                                    text = aqiItem.aqiCategory,
                                    modifier = Modifier.removeExtraTextPadding(),
                                    style = MaterialTheme.typography.labelLarge,
                                )
                            }
                        },
                        { },
                        { },
                        percentage = temperatureProgress,
                        fillBrush = brush,

                        )

                }

                // Empty gap whose weight completes the row. The weights 0.4 + 0.06 + 0.54 sum to
                // 1, so the gauge gets 40% of the width and the table 54%.
                Box(
                    modifier = Modifier.weight(0.06f),
                ) {

                }
                Column(
                    modifier = Modifier
                        .weight(0.54f)
                        .fillMaxHeight(),
                    verticalArrangement = Arrangement.Bottom,
                ) {
                    // Arrangement.Bottom together with fillMaxHeight pins the table to the row's
                    // bottom edge whenever the gauge is taller.
                    PollutionTable(aqiItem)
                }

            }
            // ad
            AdLoader(forecastAdId, adScreen, cacheId = "AirQualityPos0")

            // aqi legend
            Text(
                text = stringResource(R.string.air_quality_scale),
                modifier = Modifier.padding(top = 24.dp),
                style = MaterialTheme.typography.labelLarge,
            )
            AirQualityScaleList()

            Text(
                text = stringResource(R.string.radar_and_storms),
                modifier = Modifier.padding(top = 24.dp),
                style = MaterialTheme.typography.labelLarge,
            )
            Spacer(modifier = Modifier.height(20.dp))
            RadarStormComponent()
        }

    }

}


/**
 * stringResId must name an existing string resource, otherwise stringResource throws at
 * composition time.
 */
@Composable
fun AirQualityRow(color: Color, stringResId: Int, pollutionRange: String) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Padding is applied before size, so the 13dp dot sits inside a 33dp footprint. Clip comes
        // before background so the fill takes the rounded shape, and a 10dp radius on a 13dp box
        // is clamped to a full circle.
        Box(
            modifier = Modifier
                .padding(horizontal = 10.dp, vertical = 10.dp)
                .size(13.dp)
                .clip(RoundedCornerShape(10.dp))
                .background(color)

        )
        Text(
            text = stringResource(stringResId),
            style = MaterialTheme.typography.titleMedium.copy(
                fontWeight = FontWeight.Bold
            ),
            modifier = Modifier.padding(start = 6.dp),
        )
        // weight(1f) hands this text all remaining row width, and TextAlign.End then pushes the
        // range to the right edge.
        Text(
            text = pollutionRange,
            textAlign = TextAlign.End,
            modifier = Modifier.weight(1f),
            style = MaterialTheme.typography.labelLarge,


            )
    }
}


/**
 * Renders only the theme wrapper, with no content inside it.
 */
@Preview(showBackground = false)
@Composable
private fun AirQualityScreenPreview() {
    ComposeTheme() {
    }
}

/**
 * Same empty theme body, shown with a background inside a full device frame.
 */
@Preview(showBackground = true, showSystemUi = true)
@Composable
private fun VisibilityScreenWidePreview() {
    ComposeTheme { }
}

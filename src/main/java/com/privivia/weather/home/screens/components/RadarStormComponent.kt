/*
 * Draws a rounded dark-blue card holding four equal-width shortcut tiles: radar maps, weather
 * alerts, weather news, and storms and watches. RadarStormComponent lays out the row and gives
 * each tile a click lambda that starts another screen. RadarStormItem draws one tile as a
 * clickable icon box above a bold label. All four lambdas capture the Context read once from
 * LocalContext. Three of them first turn that context into an Activity with getActivity and do
 * nothing if the result is null.
 */
package com.privivia.weather.home.screens.components

import android.content.Intent
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.privivia.weather.home.activities.StormsActivity
import com.privivia.weather.home.activities.ui.theme.DarkBlue
import com.privivia.weather.home.activities.ui.theme.DarkerBlue
import com.privivia.weather.home.enums.RadarView
import com.privivia.weather.home.screens.currentoutlook.components.helper.getActivity
import com.allelia.weather.radar.R

@Composable
fun RadarStormComponent(
) {
    val context = LocalContext.current
    // Padding is 12 dp at start, end and bottom and 20 dp at the top. Clip runs before background,
    // so the fill keeps the 16 dp rounded corners.
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(16.dp))
            .background(DarkBlue)
            .padding(12.dp, 20.dp, 12.dp, 12.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Each tile gets weight 1f, so four tiles split the row width equally. Weight only exists
        // inside this RowScope, which is why the modifier is built here and passed down.
        val buttonModifier = Modifier.weight(1f)
        RadarStormItem(
            buttonModifier,
            R.drawable.ic_radar_maps,
            R.string.radar_maps,
            onClick = {
                // open radar
                val activity = context.getActivity()
                activity?.let {
                    // The last argument is the enum's ordinal, so reordering RadarView's constants
                    // changes the number this screen receives.
                    com.privivia.weather.home.activities.WeatherDetailActivity.openRadarScreen(
                        it, "live_radar", RadarView.SHOW_PACKAGES.ordinal
                    )
                }
            }
        )
        // This tile passes the plain context straight through and, unlike the other three, does
        // not look up an Activity.
        RadarStormItem(
            buttonModifier,
            R.drawable.ic_weather_alerts,
            R.string.weather_alerts_,
            onClick = {
                // open alerts
                com.privivia.weather.home.activities.AlertsActivity.startActivity(
                    context,
                    false,
                    false
                )
            }
        )
        RadarStormItem(
            buttonModifier,
            R.drawable.ic_weather_news,
            R.string.weather_news,
            onClick = {
                // open news activity
                val intent = Intent(context, com.privivia.weather.home.activities.MainAppWeatherActivity::class.java).apply {
                    // Page index 1 is passed under "viewpager_pos" for the started activity to
                    // read.
                    putExtra("viewpager_pos", 1)
                }
                val activity = context.getActivity()
                activity?.let {
                    it.startActivity(intent)
                    // Finishing right after starting takes the current activity off the back
                    // stack, so Back does not return here from the news page.
                    it.finish()
                }
            }
        )
        RadarStormItem(
            buttonModifier,
            R.drawable.ic_storms_watches,
            R.string.storms_and_watches,
            onClick = {
                // go to storms
                val activity = context.getActivity()
                activity?.let {
                    // The intent is built from the resolved activity and carries no extras.
                    val intent = Intent(it, StormsActivity::class.java)
                    activity.startActivity(intent)
                }
            }
        )
    }
}

@Composable
private fun RadarStormItem(
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int,
    @StringRes title: Int,
    onClick: () -> Unit
) {
    // Four dp on each side puts 8 dp between neighbouring tiles.
    Column(
        modifier = modifier.padding(horizontal = 4.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Only this 62 dp box takes taps; the label below it is not clickable.
        Box(
            modifier = Modifier
                .clickable(onClick = onClick)
                .size(ICON_SIZE.dp)
                .clip(RoundedCornerShape(10.dp))
                .background(DarkerBlue)
        ) {
            // A 40 dp image centred in the 62 dp box leaves 11 dp on each side. The description is
            // null because the label under it names the tile.
            Image(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier
                    .size(40.dp)
                    .align(Alignment.Center)
            )
        }
        Spacer(
            modifier = Modifier.height(4.dp)
        )
        // The label is at least as wide as the icon and at most 68 dp, which is 6 dp wider than
        // the icon. Longer titles wrap inside that width.
        Text(
            stringResource(title),
            modifier = Modifier.widthIn(min = ICON_SIZE.dp, max = 68.dp),
            color = Color.White,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleSmall.copy(fontWeight = FontWeight.Bold)
        )
    }
}

@Composable
@Preview
private fun RadarStormItemPreview() {
    // Uses the default Modifier, so the preview shows a tile without the row's weight.
    RadarStormItem(
        icon = R.drawable.ic_radar_maps,
        title = R.string.radar_maps,
        onClick = {}
    )
}

@Composable
@Preview
private fun RadarStormComponentPreview() {
    RadarStormComponent()
}

private const val ALLOWED_TEXT_BEYOND_ICON = 6
/**
 * Sets the icon box size and the label's minimum width, both in dp.
 */
private const val ICON_SIZE = 62

/*
 * Shows a "live radar" heading above a blurred, rounded radar preview image with a centred "view
 * radar" label on top of it. Tapping the image opens the radar screen through
 * WeatherDetailActivity, passing a source tag and a radar view mode. All state comes from
 * resources and the current Context, so the component takes no parameters.
 */
package com.privivia.weather.home.screens.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.allelia.weather.radar.R
import com.privivia.weather.home.activities.WeatherDetailActivity
import com.privivia.weather.home.activities.ui.theme.DarkerBlue
import com.privivia.weather.home.enums.RadarView
import com.privivia.weather.home.screens.currentoutlook.components.helper.getActivity

@Composable
fun LiveRadarView() {
    // The Context is read here, during composition, because LocalContext can't be read inside the
    // click lambda; the lambda captures this value.
    val context = LocalContext.current
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Text(
            text = stringResource(id = R.string.live_radar),
            modifier = Modifier.padding(top = 24.dp),
            color = Color.White,
            style = MaterialTheme.typography.labelLarge
        )
        // Box stacks its children, so the label box declared second is drawn over the image.
        Box(modifier = Modifier.padding(top = 20.dp), contentAlignment = Alignment.TopStart) {
            // The modifier order matters: shadow comes before clip so the shadow is drawn outside
            // the rounded clip, and clip comes before blur so the blur stays inside the 16dp
            // corners; blur needs RenderEffect, so it only shows on Android 12 and later.
            Image(
                painter = painterResource(R.drawable.us_radar),
                contentDescription = "Activate Radar Image",
                modifier = Modifier
                    .shadow(
                        elevation = 6.dp,
                        shape = RoundedCornerShape(16.dp)
                    )
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(16.dp))
                    .blur(10.dp)
                    .clickable(onClick = {
                        val activity = context.getActivity()
                        if (activity != null) {
                            // The mode is passed as SHOW_AD's ordinal, so reordering RadarView's
                            // constants changes the number sent; if getActivity returns null, the
                            // tap does nothing.
                            WeatherDetailActivity.openRadarScreen(
                                activity,
                                "live_radar",
                                RadarView.SHOW_AD.ordinal
                            )
                        }
                    }),
                contentScale = ContentScale.Crop
            )
            // The label is sized to its text plus padding and centred over the image; it has no
            // click handler of its own.
            Box(
                modifier = Modifier
                    .align(Alignment.Center)
                    .clip(shape = RoundedCornerShape(10.dp))
                    .background(DarkerBlue)
                    .padding(horizontal = 32.dp, vertical = 6.dp),
                contentAlignment = Alignment.TopStart,

                ) {
                Text(
                    text = stringResource(id = R.string.view_radar),
                    color = Color.White,
                    style = MaterialTheme.typography.titleSmall.copy(fontWeight = FontWeight.Bold),
                )
            }
        }
    }
}

/**
 * Renders the component in the IDE preview.
 */
@Preview
@Composable
private fun LiveRadarViewPreview() {
    LiveRadarView()
}

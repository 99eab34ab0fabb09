/*
 * Renders a full-screen, scrollable detail view for one weather alert, taking every shown value
 * from alert.properties. A rounded header band holds a back button, a centered title, the sender
 * name and an event-and-certainty line. That band sits on a darker rounded card that also holds a
 * progress bar built from the effective and expiry times. The alert description and a native ad
 * slot follow below the card. The only state held here is the scroll position; the caller handles
 * going back through onBackClick.
 */
package com.privivia.weather.home.screens.alerts

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.privivia.weather.home.activities.ui.theme.AlertProgress
import com.privivia.weather.home.activities.ui.theme.DarkerBlue
import com.privivia.weather.home.models.alerts.Feature
import com.privivia.weather.home.screens.alerts.components.AlertInfo
import com.privivia.weather.home.screens.alerts.components.AlertProgressBar
import com.privivia.weather.home.screens.currentoutlook.components.AdLoader
import com.allelia.weather.ads.AdScreen
import com.allelia.weather.ads.NativeAdIds
import com.allelia.weather.radar.R

/**
 * onBackClick goes straight to the back button, and nothing else in this composable reacts to it.
 */
@Composable
fun AlertDetails(
    alert: Feature,
    onBackClick: () -> Unit
) {
    // The background painter comes before verticalScroll in the modifier chain, so the stretched
    // image fills the viewport and stays put while the content scrolls over it.
    // navigationBarsPadding comes after the scroll, so it pads the scrolled content and lets the
    // last item scroll clear of the navigation bar.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .paint(
                painter = painterResource(R.drawable.ic_weather_bg),
                contentScale = ContentScale.FillBounds
            )
            .verticalScroll(rememberScrollState())
            .navigationBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // This outer card and the inner header clip the same bottom corners, so the header shows
        // as a rounded band on top of a darker card that continues down around the progress bar.
        Column(
            modifier = Modifier
                .clip(RoundedCornerShape(bottomEnd = 15.dp, bottomStart = 15.dp))
                .background(color = DarkerBlue),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // statusBarsPadding is applied after the background, so the header colour runs up
            // behind the status bar while its content starts below it.
            Column(
                modifier = Modifier
                    .clip(RoundedCornerShape(bottomEnd = 15.dp, bottomStart = 15.dp))
                    .background(color = AlertProgress)
                    .statusBarsPadding(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The full-width Box lets the back button and the title share one row, with each
                // placed by its own alignment.
                Box(
                    modifier = Modifier
                        .fillMaxWidth(),
                    contentAlignment = Alignment.TopStart
                ) {
                    TextButton(
                        onClick = onBackClick,
                        modifier = Modifier
                            .padding(horizontal = 15.dp, vertical = 8.dp)
                            .size(50.dp),
                        content = {
                            Icon(
                                imageVector = ImageVector.vectorResource(id = R.drawable.backarrow_icon),
                                contentDescription = "",
                                tint = Color.White,
                                modifier = Modifier
                                    .size(28.dp)
                                    .align(Alignment.CenterVertically)
                            )
                        }
                    )
                    // The title gets its own Box aligned to the center of the full-width parent,
                    // so it is centered across the whole screen width no matter how wide the back
                    // button is.
                    Box(modifier = Modifier.align(Alignment.Center)){
                        Text(
                            stringResource(R.string.weather_alerts_details),
                            color = Color.White,
                            fontSize = 21.sp,
                            fontWeight = FontWeight.W700
                        )
                    }
                }
                Spacer(modifier = Modifier.height(24.dp))
                Text(
                    text = alert.properties.senderName,
                    color = Color.White,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.W600,
                    lineHeight = 30.sp
                )
                // Joins the two fields with " - ", so an event "Flood Warning" with certainty
                // "Likely" reads "Flood Warning - Likely".
                Text(
                    text = "${alert.properties.event} - ${alert.properties.certainty}",
                    color = Color.White,
                    fontSize = 15.sp,
                    lineHeight = 23.sp
                )
                Spacer(modifier = Modifier.height(24.dp))
            }
            // The progress bar sits outside the header column but inside the darker card, so it
            // appears on the darker strip just under the header.
            AlertProgressBar(
                modifier = Modifier
                    .padding(start = 12.dp, top = 14.dp, end = 15.dp, bottom = 18.dp),
                effectiveDate = alert.properties.effective,
                expiryDate = alert.properties.expires
            )
        }
        Spacer(modifier = Modifier.height(20.dp))
        AlertInfo(
            modifier = Modifier
                .padding(horizontal = 15.dp),
            alert.properties.description
        )
        Spacer(modifier = Modifier.height(20.dp))
        Box(modifier = Modifier.padding(15.dp), contentAlignment = Alignment.TopStart) {
            // This is the last item in the scrolling column, so the navigation-bar padding above
            // keeps it reachable. It uses a fixed cacheId together with the small primary ad id
            // and the weather-alerts screen.
            AdLoader(
                forecastAdId = NativeAdIds.PrimarySmall,
                adScreen = AdScreen.WeatherAlerts,
                cacheId = "AlertDetailsPos0"
            )
        }
    }
}

/*
 * Renders the weather alerts screen from an AlertsViewModel.AlertsState. It draws a header row
 * with a back button and a title, then picks one of three bodies from the state. While loading it
 * shows a spinner. With alerts it lists them grouped by the map's keys, each group under a
 * location label, with one native ad inserted. Otherwise it shows the state's error text. Clicks
 * go up through onAlertClick and onBackClick, so the composable keeps no state of its own.
 */
package com.privivia.weather.home.screens.alerts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.privivia.weather.home.activities.ui.theme.alertRed
import com.privivia.weather.home.models.alerts.Feature
import com.privivia.weather.home.screens.alerts.components.AlertItem
import com.privivia.weather.home.screens.alerts.components.LocationItem
import com.privivia.weather.home.screens.currentoutlook.components.AdLoader
import com.privivia.weather.home.utils.LauncherConstants
import com.privivia.weather.home.viewmodels.AlertsViewModel
import com.allelia.weather.ads.AdScreen
import com.allelia.weather.ads.NativeAdIds
import com.allelia.weather.radar.R

@Composable
fun WeatherAlerts(
    alertsState: AlertsViewModel.AlertsState,
    onAlertClick: (Feature) -> Unit,
    onBackClick: () -> Unit,
) {
    // The background image is stretched with FillBounds over the whole screen, and
    // systemBarsPadding keeps the header and body clear of the status and navigation bars.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .paint(
                painterResource(id = R.drawable.ic_weather_bg),
                contentScale = ContentScale.FillBounds
            )
            .systemBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The back button sits at TopStart while the title is centered in the same full-width box,
        // so the title stays centered on the screen whatever the button's width.
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier
                .fillMaxWidth()
        ) {
            TextButton(
                modifier = Modifier
                    .padding(
                        horizontal = 15.dp,
                        vertical = 8.dp
                    )
                    .size(50.dp),
                onClick = onBackClick,
                content = {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_arrow_left),
                        contentDescription = null,
                        tint = Color.White
                    )
                }
            )
            Box(modifier = Modifier.align(Alignment.Center)) {
                Text(
                    text = stringResource(id = R.string.weather_alerts_),
                    fontSize = 21.sp,
                    fontWeight = FontWeight.Bold,
                    color = Color.White
                )
            }
        }
        // Loading is checked first, so the spinner shows even if alertsMap still holds entries. An
        // empty map with loading false falls through to the error branch.
        if (alertsState.loading) {
            Spacer(modifier = Modifier.height(20.dp))
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                color = alertRed
            )
        } else if (alertsState.alertsMap.isNotEmpty()) {
            LazyColumn(
                modifier = Modifier.padding(horizontal = 15.dp),
                contentPadding = PaddingValues(top = 16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Each map entry becomes one header item plus one item per alert. The index i is
                // the entry's position in the map's iteration order and is used only to decide
                // where the ad goes.
                alertsState.alertsMap.entries.forEachIndexed { i, (key, alertList) ->
                    item {
                        // A key missing from LauncherConstants.stateMap is labelled "Unknown"
                        // rather than left blank.
                        LocationItem(
                            modifier = Modifier.padding(vertical = 8.dp),
                            location = LauncherConstants.stateMap[key] ?: "Unknown"
                        )
                    }
                    // The lambda's index is local to this entry's list, so it restarts at 0 for
                    // every location.
                    items(alertList.size) {
                        val alert = alertList[it]
                        // Native ad after the first alert of the first location only
                        if (it == 1 && i == 0) {
                            // This branch runs only when it is 1 and i is 0, so the ad id resolves
                            // to PrimarySmall and the cache id to "WeatherAlertPos1". If the first
                            // location has a single alert, no ad is shown.
                            AdLoader(
                                forecastAdId = if (i == 0) NativeAdIds.PrimarySmall else NativeAdIds.SecondarySmall,
                                adScreen = AdScreen.WeatherAlerts,
                                0.dp,
                                cacheId = "WeatherAlertPos$it"
                            )
                            // The ad and the second alert share one lazy item, and spacedBy only
                            // spaces separate items, so this spacer provides the gap between them.
                            Spacer(modifier = Modifier.height(8.dp))
                        }
                        // The sender name is shown as the title and the event as the headline. A
                        // click passes the whole Feature up rather than just these fields.
                        AlertItem(
                            title = alert.properties.senderName,
                            headline = alert.properties.event,
                            effectiveDate = alert.properties.effective,
                            onClick = { onAlertClick(alert) }
                        )
                    }
                }
            }
        } else {
            Spacer(modifier = Modifier.height(20.dp))
            // A null error, such as an empty map with no failure recorded, falls back to the
            // general_error string.
            Text(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(horizontal = 15.dp),
                text = alertsState.error?.asString(LocalContext.current)
                    ?: stringResource(id = R.string.general_error),
                color = Color.White,
                textAlign = TextAlign.Center,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }
}

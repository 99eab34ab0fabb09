/*
 * Draws one storm as a rounded, semi-transparent dark-blue card with three stacked parts. The top
 * is a map image of the storm's surroundings, built from the storm's coordinates and the map
 * credentials that FirebaseConfigManager holds. The middle is a header with the category number
 * drawn over a storm icon, next to the storm's name and a fixed "Active" tag. The bottom is a row
 * of three chips for category, place and distance. The distance chip is the only part that uses
 * the user's own location, which is read from AppSettings each time the card composes.
 */
package com.privivia.weather.home.screens.storms.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.privivia.weather.home.FirebaseConfigManager
import com.privivia.weather.home.activities.ui.theme.darkBlue
import com.privivia.weather.home.models.storms.StormResponseItem
import com.bumptech.glide.integration.compose.GlideImage
import com.allelia.weather.radar.R
import com.allelia.weather.radar.util.AppSettings

@Composable
fun StormItem(stormResponseItem: StormResponseItem, onClick: () -> Unit) {
    // The location comes from the app's saved settings, not from the storm item, and only the
    // distance chip at the bottom uses it.
    val settings = AppSettings.get()
    val lat = settings.lat
    val long = settings.long
    // Clip comes before background so the 70%-alpha fill follows the 10 dp corners, and the map
    // image's top corners are clipped too; with the order swapped, the fill would show square
    // corners.
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(10.dp))
            .background(darkBlue.copy(alpha = .7f)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // 382x220 map snapshot centred on the storm position; the system property api.base.url, as in
        // ApiClient, replaces the host
        GlideImage(
            model = "${System.getProperty("api.base.url", "https://maps.api.xweather.com/")}${FirebaseConfigManager.getAerisApiClientId()}_${FirebaseConfigManager.getAerisApiClientSecret()}/flat,admin,roads,rivers,tropical-cyclones/382x220/${stormResponseItem.position.loc.lat},${stormResponseItem.position.loc.long},5/current.png",
            contentDescription = "",
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(382f / 220f),
            contentScale = ContentScale.FillBounds
        )

        Row(
            modifier = Modifier.padding(15.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The Box sizes itself to the 28 dp icon, so centring the Text lays the number over
            // the icon's middle.
            Box(
                modifier = Modifier,
                contentAlignment = Alignment.TopStart
            ) {
                Image(
                    painterResource(id = R.drawable.ic_storm_category),
                    contentDescription = "",
                    modifier = Modifier.size(28.dp)
                )
                // The end and bottom padding shift the number slightly left and up from the true
                // centre of the icon.
                Text(
                    text = "${stormResponseItem.getCategory()}",
                    modifier = Modifier
                        .align(Alignment.Center)
                        .padding(start = 0.dp, top = 0.dp, end = 2.dp, bottom = 1.dp),
                    color = Color.White,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.W700
                )
            }
            Spacer(modifier = Modifier.width(8.dp))
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The 21 sp line height keeps a wrapped name tight above the status row.
                Text(
                    text = stormResponseItem.getName(),
                    color = Color.White,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.W700,
                    lineHeight = 21.sp,
                )
                // The status row does not depend on the item; every card shows the same icon and
                // "Active" text.
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(painterResource(id = R.drawable.ic_storm_activity), "")
                    Spacer(modifier = Modifier.width(3.dp))
                    Text(
                        text = "Active",
                        color = Color.White,
                        fontSize = 10.sp,
                        lineHeight = 12.sp
                    )
                }
            }
        }

        // The chip row pads only its start edge and puts 15 dp between chips.
        Row(
            modifier = Modifier
                .padding(start = 15.dp),
            horizontalArrangement = Arrangement.spacedBy(15.dp),
            verticalAlignment = Alignment.Top
        ) {
            // The category appears twice on the card: as a bare number over the header icon and
            // here with the "Category " prefix.
            StormItemChip(
                text = "Category ${stormResponseItem.getCategory()}",
                R.drawable.ic_storms_watches
            )
            StormItemChip(
                text = stormResponseItem.getPlace(), R.drawable.ic__loc_icon
            )
            // Both lat and long are asserted non-null, so a location must already be saved in
            // settings before this card composes; whatever getDistance returns is printed before "
            // miles away".
            StormItemChip(
                text = "${stormResponseItem.getDistance(lat!!,long!!)} miles away",
                R.drawable.ic_storm_distance
            )
        }
        // The chip row has no bottom padding, so this spacer supplies the 15 dp gap above the
        // card's bottom edge.
        Spacer(modifier = Modifier.height(15.dp))
    }
}

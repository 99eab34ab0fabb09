/*
 * Shows one sponsored article as a clickable Compose tile and places it inside an existing
 * ComposeView. applyTaboolaTile is the entry point for view-based screens. It reads a remote
 * config flag. When the flag is off it hides the view; when it is on it sets TaboolaAdTile as the
 * view's content. TaboolaAdTile holds no state and only draws the article's thumbnail, author,
 * title and a "Read more" badge. All click behaviour comes in through onClick, so the caller
 * decides what a tap does.
 */
package com.privivia.weather.home.screens.components

import android.app.Activity
import android.view.View
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.privivia.weather.home.FirebaseAnalyticsManager
import com.privivia.weather.home.FirebaseConfigManager
import com.privivia.weather.home.activities.ui.theme.yellow
import com.privivia.weather.home.data.cache.TaboolaAdCache
import com.privivia.weather.home.models.ArticlesItem
import com.privivia.weather.home.utils.BrowserUtils
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.allelia.weather.radar.AppObject
import com.allelia.weather.radar.R

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun TaboolaAdTile(
    articlesItem: ArticlesItem,
    onClick: () -> Unit
) {
    // Modifier order matters here. The clip comes first, so both the click ripple and the gradient
    // are cut to the rounded corners. The padding comes last, so the whole tile stays tappable
    // while its content is inset by 8dp.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(15.dp))
            .clickable {
                onClick()
            }
            .background(
                brush = Brush.verticalGradient(
                    listOf(Color(0xFF97123A), Color(0xFFFF0808))
                )
            )
            .padding(8.dp)
    ) {
        // The thumbnail is a fixed 100dp square. Crop scaling fills it whatever the image's aspect
        // ratio, with the same rounded corners as the tile.
        GlideImage(
            contentDescription = "",
            contentScale = ContentScale.Crop,
            model = articlesItem.thumbnailURL,
            modifier = Modifier
                .clip(RoundedCornerShape(15.dp))
                .size(100.dp)
        )
        Spacer(modifier = Modifier.width(8.dp))
        // The fixed height gives the weighted spacer below a bounded space to fill. This keeps the
        // sponsor row pinned to the bottom of every tile.
        Column(
            Modifier
                .height(112.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The author is capped at two lines.
            Text(
                text = articlesItem.author,
                color = yellow,
                lineHeight = 14.sp,
                fontWeight = FontWeight(700),
                maxLines = 2,
                style = MaterialTheme.typography.bodySmall,
            )
            // minLines and maxLines are both 3, so the title always takes three lines. Short and
            // long titles therefore give tiles of the same layout.
            Text(
                text = articlesItem.title,
                color = Color.White,
                fontSize = 20.sp,
                lineHeight = 21.sp,
                fontWeight = FontWeight(600),
                maxLines = 3,
                minLines = 3,
                style = MaterialTheme.typography.titleLarge,
            )
            // The weight takes up whatever height the author and title leave unused in the 112dp
            // column. This pushes the following row to the bottom.
            Spacer(modifier = Modifier.weight(1f))
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween,
                modifier = Modifier.fillMaxWidth()
            ) {
                Text(
                    text = "Sponsored by Taboola",
                    color = yellow,
                    lineHeight = 14.sp,
                    fontWeight = FontWeight(700),
                    style = MaterialTheme.typography.bodySmall
                )
                // The badge background is a drawable stretched with FillBounds to exactly 88x24dp.
                // The 11dp start padding only offsets the "Read more" label inside it.
                Box(
                    modifier = Modifier
                        .height(24.dp)
                        .width(88.dp)
                        .paint(
                            painterResource(id = R.drawable.bg_taboola_ad_read_more),
                            contentScale = ContentScale.FillBounds
                        )
                        .padding(start = 11.dp, top = 0.dp, end = 0.dp, bottom = 0.dp),
                    contentAlignment = Alignment.CenterStart
                ) {
                    Text(
                        text = "Read more",
                        color = Color.White,
                        fontSize = 12.sp,
                        fontWeight = FontWeight(700),
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
        }
    }
}

/**
 * Needs an Activity so the click handler can open the browser from it.
 */
fun applyTaboolaTile(
    activity: Activity,
    composeView: ComposeView,
    articlesItem: ArticlesItem
) {
    // The flag is read on every call. When it is off, the view is set to GONE and returns before
    // any content is set.
    if (!FirebaseConfigManager.getShowTaboolaTile()) {
        composeView.visibility = View.GONE
        return
    }
    // setContent replaces whatever this ComposeView showed before. Calling the function again with
    // another article swaps the tile.
    composeView.setContent {
        // On a tap, the ad cache is cleared first. Then the article's click URL opens in a custom
        // tab, and finally a sponsored-click event is logged for SCREEN_1.
        TaboolaAdTile(articlesItem, onClick = {
            TaboolaAdCache.clearCache()
            BrowserUtils.launchUrlCustomTabs(activity, articlesItem.clickURL)
            AppObject.get().firebaseAnalyticsManager.onTaboolaSponsoredClick(
                FirebaseAnalyticsManager.Screen.SCREEN_1
            )
        })
    }
}

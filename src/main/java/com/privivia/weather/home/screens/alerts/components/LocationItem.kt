/*
 * Draws one horizontal row that pairs a location icon with the location name in bold white text,
 * plus a preview that feeds it a sample city.
 */
package com.privivia.weather.home.screens.alerts.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.allelia.weather.radar.R

@Composable
fun LocationItem(
    modifier: Modifier = Modifier,
    location: String
) {
    // The caller's modifier is applied only to the Row, and the children build fresh modifiers, so
    // outer padding or size applies to the whole row rather than to the icon.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Height is pinned to 24dp and FillHeight scales the drawable to that height, so its width
        // follows the image's own aspect ratio.
        Image(
            painter = painterResource(id = R.drawable.ic__loc_icon),
            contentDescription = "Location icon",
            modifier = Modifier
                .height(24.dp),
            contentScale = ContentScale.FillHeight
        )
        // A fixed 10dp gap keeps the text from touching the icon.
        Spacer(modifier = Modifier.width(10.dp))
        Text(
            text = location,
            color = Color.White,
            fontSize = 18.sp,
            fontWeight = FontWeight.W700
        )
    }
}

@Composable
@Preview
private fun LocationItemPreview() {
    LocationItem(location = "New York")
}

/*
 * Lays out one full-width row with sunrise on the left and sunset on the right. Each side shows a
 * 40dp icon, a localized label and the caller's time string, in white 14sp text. The two groups
 * are built the same way, and a weighted spacer between them takes the leftover width so they sit
 * at opposite edges.
 */
package com.privivia.weather.home.screens.currentoutlook.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.allelia.weather.radar.R

/**
 * Both times are shown exactly as passed in, so any formatting or localization of the time must be
 * done by the caller.
 */
@Composable
fun SunriseSunsetTime(sunriseTime: String, sunsetTime: String) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Left group: icon, label and time side by side, top-aligned, with 5dp gaps between them.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_sunrise),
                contentDescription = "",
                modifier = Modifier.size(40.dp)
            )
            Spacer(modifier = Modifier.width(5.dp))
            // Because children are aligned to the top, the 12dp top padding moves the text down
            // from the icon's top edge. Keep the same padding on every label and time so all four
            // texts stay on one line.
            Text(
                text = stringResource(R.string.sunrise),
                modifier = Modifier.padding(top = 12.dp),
                color = Color.White,
                fontSize = 14.sp
            )
            Spacer(modifier = Modifier.width(5.dp))
            Text(
                text = sunriseTime,
                modifier = Modifier.padding(top = 12.dp),
                color = Color.White,
                fontSize = 14.sp
            )
        }

        // Inside a Row, weight(1f) gives this spacer all the width left after both groups are
        // measured. It pushes the sunset group to the right edge only because the outer row fills
        // the full width.
        Spacer(modifier = Modifier.weight(1f))

        // Right group mirrors the left one, using the sunset icon and label.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_sunset),
                contentDescription = "",
                modifier = Modifier.size(40.dp)
            )
            Spacer(modifier = Modifier.width(5.dp))
            Text(
                text = stringResource(R.string.sunset),
                modifier = Modifier.padding(top = 12.dp),
                color = Color.White,
                fontSize = 14.sp
            )
            Spacer(modifier = Modifier.width(5.dp))
            Text(
                text = sunsetTime,
                modifier = Modifier.padding(top = 12.dp),
                color = Color.White,
                fontSize = 14.sp
            )
        }

    }
}

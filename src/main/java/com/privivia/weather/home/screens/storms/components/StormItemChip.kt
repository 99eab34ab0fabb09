/*
 * Draws a small pill-shaped label: a fixed-size icon followed by short white text on a lightBlue2
 * background. The caller passes the text and a drawable resource id, which painterResource loads
 * on each composition. The chip keeps no state and has no click handling.
 */
package com.privivia.weather.home.screens.storms.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.privivia.weather.home.activities.ui.theme.lightBlue2

@Composable
fun StormItemChip(text: String, icon: Int) {
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(100))
            .background(lightBlue2)
            .padding(start = 7.dp, end = 12.dp, top = 7.dp, bottom = 7.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = icon),
            contentDescription = "",
            modifier = Modifier.size(15.dp)
        )

        Spacer(Modifier.width(5.dp))

        Text(
            text = text,
            color = Color.White,
            fontSize = 10.sp
        )
    }
}

/*
 * Shows sunrise, first light, sunset and last light in a rounded card, in that order, one row
 * each. Each row pairs an icon and a localized label with a time string from the caller. The
 * strings are shown exactly as given, with no parsing or formatting. Sizes, padding and colors are
 * fixed inside the function.
 */
package com.privivia.weather.home.screens.currentoutlook.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.privivia.weather.home.activities.ui.theme.DarkBlue
import com.allelia.weather.radar.R

@Composable
fun SunTimeCard(sunriseTime: String, sunsetTime: String, firstLightTime: String, lastLightTime: String) {
    Box {
        Card(
            modifier = Modifier.wrapContentSize(),
            shape = RoundedCornerShape(8.dp),
        ) {
            // Modifiers wrap from left to right, so the DarkBlue background is drawn outside the
            // alpha layer and stays opaque. Only the rows inside fade to 70 percent opacity.
            Column(modifier = Modifier
                .background(DarkBlue)
                .alpha(0.7f)) {
                // The top padding repeats on every row, so rows are spaced 10dp apart. The 25dp
                // end padding keeps each time away from the card's right edge.
                Row(modifier = Modifier.padding(start = 10.dp, top = 10.dp, end = 25.dp)) {
                    Image(painterResource(R.drawable.ic_sunrise), "", modifier = Modifier
                        .size(40.dp)
                        .padding(start = 5.dp), alignment = Alignment.CenterStart)
                    Spacer(modifier = Modifier.width(10.dp))
                    Text(stringResource(R.string.sunrise), modifier = Modifier.padding(top = 10.dp), color = Color.White, fontSize = 18.sp)
                    // The weighted spacer fills the leftover row width, which pushes the time text
                    // to the end of the row so all four times line up on the right.
                    Spacer(modifier = Modifier.weight(1f))
                    Text(sunriseTime, modifier = Modifier.padding(top = 10.dp), color = Color.White, fontSize = 16.sp)
                }
                Row(modifier = Modifier.padding(start = 10.dp, top = 10.dp, end = 25.dp)) {
                    // The added top padding of 10dp sits inside the 40dp size, which shrinks the
                    // drawn icon compared with the sunrise icon.
                    Image(painterResource(R.drawable.first_light), "", modifier = Modifier
                        .size(40.dp)
                        .padding(start = 5.dp, top = 10.dp), alignment = Alignment.CenterStart)
                    Spacer(modifier = Modifier.width(10.dp))
                    Text(stringResource(R.string.first_light), modifier = Modifier.padding(top = 10.dp), color = Color.White, fontSize = 18.sp)
                    Spacer(modifier = Modifier.weight(1f))
                    Text(firstLightTime, modifier = Modifier.padding(top = 10.dp), color = Color.White, fontSize = 16.sp)
                }
                Row(modifier = Modifier.padding(start = 10.dp, top = 10.dp, end = 25.dp)) {
                    Image(painterResource(R.drawable.ic_sunset), "", modifier = Modifier
                        .size(40.dp)
                        .padding(start = 5.dp), alignment = Alignment.CenterStart)
                    Spacer(modifier = Modifier.width(10.dp))
                    Text(stringResource(R.string.sunset), modifier = Modifier.padding(top = 10.dp), color = Color.White, fontSize = 18.sp)
                    Spacer(modifier = Modifier.weight(1f))
                    Text(sunsetTime, modifier = Modifier.padding(top = 10.dp), color = Color.White, fontSize = 16.sp)
                }
                // This is the only row with bottom padding, and it gives the card its 10dp bottom
                // margin.
                Row(modifier = Modifier.padding(start = 10.dp, top = 10.dp, end = 25.dp, bottom = 10.dp)) {
                    // This icon is 30dp instead of 40dp, with a 12dp start inset. Together with
                    // the 15dp spacer and the label's 5dp start padding, this keeps the label near
                    // the column used by the rows above.
                    Image(painterResource(R.drawable.last_light), "", modifier = Modifier
                        .size(30.dp)
                        .padding(start = 12.dp, top = 10.dp), alignment = Alignment.CenterStart)
                    Spacer(modifier = Modifier.width(15.dp))
                    Text(stringResource(R.string.last_light), modifier = Modifier.padding(start = 5.dp, top = 5.dp), color = Color.White, fontSize = 18.sp)
                    Spacer(modifier = Modifier.weight(1f))
                    Text(lastLightTime, modifier = Modifier.padding(top = 5.dp), color = Color.White, fontSize = 16.sp)

                }
            }
        }
    }
}

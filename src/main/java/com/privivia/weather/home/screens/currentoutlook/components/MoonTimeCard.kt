/*
 * Renders a rounded card with four moon rows: rise, set, age and illumination. Each row shows an
 * icon, a localized label and a value from the caller, with the value pushed to the right end. The
 * composable does no formatting or calculation, so units, time formats and rounding all come from
 * the caller. The rows are stacked top to bottom in one dark blue column and share the same
 * padding, font sizes and white text.
 */
package com.privivia.weather.home.screens.currentoutlook.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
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

import com.privivia.weather.home.activities.ui.theme.darkBlue
import com.allelia.weather.radar.R

/**
 * Each parameter is shown exactly as passed in. An empty string leaves that value slot blank,
 * while the icon and label still appear.
 */
@Composable
fun MoonTimeCard(
    moonriseTime: String, moonsetTime: String, moonAge: String,
    illumination: String
) {
    Box {
        Card(modifier = Modifier.wrapContentSize(), shape = RoundedCornerShape(8.dp)) {

            // The background comes before alpha in the modifier chain. So the dark blue fill is
            // drawn at full strength, and only the icons and text inside are faded to 70 percent
            // opacity.
            Column(
                Modifier
                    .background(darkBlue)
                    .alpha(0.7f), Arrangement.Top, Alignment.Start
            ) {

                // Alignment.Top pins each child to the top of the row. The label and value carry a
                // 10dp top padding, so they sit 10dp lower than the top of the icon's box.
                Row(
                    Modifier
                        .padding(start = 10.dp, top = 10.dp, end = 25.dp), Arrangement.Start, Alignment.Top
                ) {
                    // Padding applied after size shrinks the drawn area inside the fixed box. A
                    // 40dp box with a 5dp start inset leaves a 35 by 40dp area for the icon.
                    Image(
                        painterResource(R.drawable.moon_rise),
                        contentDescription = stringResource(R.string.moon_rise),
                        modifier = Modifier
                            .size(40.dp)
                            .padding(start = 5.dp),
                        alignment = Alignment.CenterStart
                    )
                    Spacer(Modifier.width(10.dp))
                    Text(
                        text = stringResource(R.string.moon_rise),
                        fontSize = 18.sp,
                        color = Color.White,
                        modifier = Modifier.padding(top = 10.dp)
                    )
                    // This weighted spacer takes all the row width that is left, which pushes the
                    // value to the row's end. Because the row has a weighted child, it expands to
                    // the full width it is offered, so the value ends at the 25dp end padding.
                    Spacer(Modifier.weight(1f))
                    Text(
                        text = moonriseTime,
                        fontSize = 16.sp,
                        color = Color.White,
                        modifier = Modifier.padding(top = 10.dp)
                    )
                }

                Row(
                    Modifier
                        .padding(start = 10.dp, top = 10.dp, end = 25.dp), Arrangement.Start, Alignment.Top
                ) {
                    // Unlike the rise icon, this one also insets 10dp from the top. That leaves a
                    // 35 by 30dp drawn area inside its 40dp box.
                    Image(
                        painterResource(R.drawable.moon_set),
                        contentDescription = stringResource(R.string.moon_set),
                        modifier = Modifier
                            .size(40.dp)
                            .padding(start = 5.dp, top = 10.dp),
                        alignment = Alignment.CenterStart,
                    )
                    Spacer(Modifier.width(10.dp))
                    Text(
                        text = stringResource(R.string.moon_set),
                        fontSize = 18.sp,
                        color = Color.White,
                        modifier = Modifier.padding(top = 10.dp)
                    )
                    Spacer(Modifier.weight(1f))
                    Text(
                        text = moonsetTime,
                        fontSize = 16.sp,
                        color = Color.White,
                        modifier = Modifier.padding(top = 10.dp)
                    )
                }

                // This row follows the same icon, label and value pattern, but builds its icon
                // from two stacked images.
                Row(
                    Modifier
                        .padding(start = 10.dp, top = 10.dp, end = 25.dp), Arrangement.Start, Alignment.Top
                ) {
                    // The Box stacks both images from its top-start corner, and the second is
                    // drawn over the first. Its size comes from the larger 40dp image.
                    Box {
                        Image(
                            painterResource(R.drawable.moon_age_first),
                            contentDescription = stringResource(R.string.moon_age),
                            modifier = Modifier
                                .size(40.dp)
                                .padding(start = 6.dp, top = 5.dp),
                            alignment = Alignment.CenterStart
                        )
                        // With an 18dp start inset and a 12dp top inset inside 30dp, this layer
                        // draws in a 12 by 18dp area. That area sits offset toward the lower right
                        // of the first image.
                        Image(
                            painterResource(R.drawable.moon_age_second),
                            contentDescription = stringResource(R.string.moon_age),
                            modifier = Modifier
                                .size(30.dp)
                                .padding(start = 18.dp, top = 12.dp),
                            alignment = Alignment.Center
                        )
                    }
                    Spacer(Modifier.width(10.dp))
                    Text(
                        text = stringResource(R.string.moon_age),
                        fontSize = 18.sp,
                        color = Color.White,
                        modifier = Modifier.padding(top = 10.dp)
                    )
                    Spacer(Modifier.weight(1f))
                    Text(
                        text = moonAge,
                        fontSize = 16.sp,
                        color = Color.White,
                        modifier = Modifier.padding(top = 10.dp)
                    )
                }

                // Only this last row adds 15dp of bottom padding, which gives the sole spacing
                // between the final row and the bottom edge of the card.
                Row(
                    Modifier
                        .padding(start = 10.dp, top = 10.dp, end = 25.dp, bottom = 15.dp),
                    Arrangement.Start, Alignment.Top
                ) {
                    // An 8dp start inset and a 10dp top inset leave a 32 by 30dp area for the
                    // illumination icon.
                    Image(
                        painterResource(R.drawable.illumination),
                        contentDescription = stringResource(R.string.illumination),
                        modifier = Modifier
                            .size(40.dp)
                            .padding(start = 8.dp, top = 10.dp),
                        alignment = Alignment.CenterStart
                    )
                    Spacer(Modifier.width(10.dp))
                    Text(
                        text = stringResource(R.string.illumination),
                        fontSize = 18.sp,
                        color = Color.White,
                        modifier = Modifier.padding(top = 10.dp)
                    )
                    Spacer(Modifier.weight(1f))
                    // The illumination text is shown as given, with no percent sign or rounding
                    // added here.
                    Text(
                        text = illumination,
                        fontSize = 16.sp,
                        color = Color.White,
                        modifier = Modifier.padding(top = 10.dp)
                    )
                }
            }
        }
    }
}

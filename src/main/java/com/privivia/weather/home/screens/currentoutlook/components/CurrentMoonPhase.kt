/*
 * Shows the current moon phase as a layered picture beside its localized name. The incoming phase
 * string is matched by exact equality against the private constants at the bottom. Each match
 * picks both an overlay drawable and a label string resource. Any string that matches none of them
 * gets the empty overlay and the new-moon label. The overlay sits on a fixed new-moon disc, and
 * each phase uses its own size and padding to place its artwork on that disc.
 */
package com.privivia.weather.home.screens.currentoutlook.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.allelia.weather.radar.R

@Composable
fun CurrentMoonPhase(moonPhase: String) {
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Box draws its children in declaration order, so the new-moon disc declared first
            // always sits beneath whichever overlay the following when adds; both are centered,
            // then shifted by their padding.
            Box(contentAlignment = Alignment.Center) {
                // The new moon disc is always drawn as the background; the phase image is layered on top of it.
                Image(
                    painter = painterResource(id = R.drawable.new_moon),
                    contentDescription = stringResource(R.string.moonphase),
                    modifier = Modifier
                        .size(150.dp)
                        .padding(start = 3.dp)
                )
                // Five phases have their own branch because each needs a distinct size or padding;
                // the remaining cases share one Image call in the else branch.
                when (moonPhase) {
                    WAXING_GIBBOUS -> {
                        Image(
                            painter = painterResource(id = R.drawable.waxing_gibbous),
                            contentDescription = stringResource(R.string.moonphase),
                            modifier = Modifier
                                .size(140.dp)
                                .padding(start = 5.dp)
                        )
                    }
                    FULL_MOON -> {
                        Image(
                            painter = painterResource(id = R.drawable.full_moon),
                            contentDescription = stringResource(R.string.moonphase),
                            modifier = Modifier.size(150.dp)
                        )
                    }
                    // Padding is applied inside the 145.dp size, so the artwork is drawn in a 142
                    // by 140 dp area, nudged right and up.
                    WAINING_GIBBOUS -> {
                        Image(
                            painter = painterResource(id = R.drawable.waning_gibbous),
                            contentDescription = stringResource(R.string.moonphase),
                            modifier = Modifier
                                .size(145.dp)
                                .padding(start = 3.dp, bottom = 5.dp)
                        )
                    }
                    // With end padding 13.dp inside 138.dp, the drawing area is 125 dp wide and
                    // starts at the left edge, so the artwork shifts left of center.
                    LAST_QUARTER -> {
                        Image(
                            painter = painterResource(id = R.drawable.last_quarter),
                            contentDescription = stringResource(R.string.moonphase),
                            modifier = Modifier
                                .size(138.dp)
                                .padding(end = 13.dp)
                        )
                    }
                    WAINING_CRESCENT -> {
                        Image(
                            painter = painterResource(id = R.drawable.waining_crescent),
                            contentDescription = stringResource(R.string.moonphase),
                            modifier = Modifier
                                .size(138.dp)
                                .padding(end = 13.dp)
                        )
                    }
                    else -> {
                        // New moon and any unrecognised string both resolve to empty_image, so
                        // only the background disc is visible; waxing crescent and first quarter
                        // use their own artwork.
                        val painter = when (moonPhase) {
                            NEW_MOON -> painterResource(id = R.drawable.empty_image)
                            WAXING_CRESCENT -> painterResource(id = R.drawable.waxing_crescent)
                            FIRST_QUARTER -> painterResource(id = R.drawable.first_quarter)
                            else -> painterResource(id = R.drawable.empty_image)
                        }
                        // The shared modifier gives a 138.dp box whose start padding of 20.dp
                        // leaves a 118 dp wide drawing area shifted right.
                        Image(
                            painter = painter,
                            contentDescription = stringResource(R.string.moonphase),
                            modifier = Modifier
                                .size(138.dp)
                                .padding(start = 20.dp)
                        )
                    }
                }
            }
            Spacer(modifier = Modifier.width(30.dp))
            // The label uses the same phase matching as the images, and its else branch also falls
            // back to the new-moon string, so the label and the empty overlay agree for unknown
            // input.
            Text(
                text = when (moonPhase) {
                    FIRST_QUARTER -> stringResource(R.string.first_quarter)
                    WAXING_CRESCENT -> stringResource(R.string.waxing_crescent)
                    WAINING_CRESCENT -> stringResource(R.string.waning_crescent)
                    FULL_MOON -> stringResource(R.string.full_moon)
                    WAXING_GIBBOUS -> stringResource(R.string.waxing_gibbous)
                    WAINING_GIBBOUS -> stringResource(R.string.waning_gibbous)
                    LAST_QUARTER -> stringResource(R.string.last_quarter)
                    NEW_MOON -> stringResource(R.string.new_moon)
                    else -> stringResource(R.string.new_moon)
                },
                modifier = Modifier.width(150.dp),
                fontSize = 30.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                lineHeight = 35.sp,
                maxLines = 2,
                minLines = 2
            )
        }
    }
}

/**
 * These literals are the only values that select a specific phase; because they are private,
 * callers must pass exactly this lowercase text.
 */
private const val NEW_MOON = "new moon"
private const val WAXING_CRESCENT = "waxing crescent"
private const val FIRST_QUARTER = "first quarter"
private const val WAXING_GIBBOUS = "waxing gibbous"
private const val FULL_MOON = "full moon"
private const val WAINING_GIBBOUS = "waning gibbous"
private const val LAST_QUARTER = "last quarter"
private const val WAINING_CRESCENT = "waning crescent"

/*
 * Renders one alert as a tappable card row: a red accent bar on the left, then a column with the
 * title above a line holding a warning icon, the headline and the formatted effective date. The
 * caller passes plain strings and a click callback. The only processing is turning effectiveDate
 * into display text through DateUtils during composition, so a date that cannot be formatted fails
 * while the row is drawn.
 */
package com.privivia.weather.home.screens.alerts.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.privivia.weather.home.activities.ui.theme.AlertRed
import com.privivia.weather.home.activities.ui.theme.DarkBlue
import com.privivia.weather.home.utils.DateUtils
import com.allelia.weather.radar.R

@Composable
fun AlertItem(
    title: String,
    headline: String,
    effectiveDate: String,
    onClick: () -> Unit = {},
) {
    // clip comes before background and clickable so the fill and the press ripple both follow the
    // rounded right-hand corners; padding comes last, so the end padding also responds to taps.
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(topEnd = 15.dp, bottomEnd = 15.dp))
            .background(DarkBlue.copy(alpha = 0.9f))
            .clickable(onClick = onClick)
            .padding(end = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The bar is a fixed 72dp tall whatever the text length, and the text column is centered
        // vertically against the row it sets.
        Box(
            modifier = Modifier
                .width(5.dp)
                .height(72.dp)
                .background(AlertRed),
        )

        Spacer(modifier = Modifier.width(11.dp))

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = title,
                color = Color.White,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 21.sp,
            )

            Spacer(Modifier.height(10.dp))

            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_alert_warning),
                    contentDescription = null,
                    modifier = Modifier.height(14.dp),
                    contentScale = ContentScale.FillHeight,
                )
                Spacer(Modifier.width(8.dp))

                Text(
                    text = headline,
                    color = Color.White,
                    fontSize = 12.sp,
                    lineHeight = 14.sp,
                )
                // The inner row fills the width, so this weighted spacer takes all leftover space
                // and pushes the date to the end edge.
                Spacer(Modifier.weight(1f))
                // The effective date string is parsed, turned into epoch seconds and formatted
                // with the pattern. The !! throws a NullPointerException if getTimeFromMilis
                // returns null, and any parse exception also propagates out of composition.
                Text(
                    text = DateUtils.getTimeFromMilis(
                        DateUtils.parseNOAADate(
                            effectiveDate
                        ).toEpochSecond(),
                        "MMM d, yyyy h:mm a"
                    )!!, color = Color.White, fontSize = 10.sp, lineHeight = 12.sp
                )
            }
        }
    }
}

@Preview
@Composable
private fun AlertItemPreview() {
    // The sample date carries an explicit offset, giving the parse call inside AlertItem a value
    // to format when the preview renders.
    AlertItem(
        title = "Preview title",
        headline = "Warning",
        effectiveDate = "2024-08-01T16:00:00+02:00",
    )
}

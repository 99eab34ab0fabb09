/*
 * Draws a weather alert's lifetime as a progress bar between its effective and expiry instants,
 * both parsed from date strings. The parsed instants, the minutes left, the hour count and the
 * elapsed fraction are each kept with remember and no keys. They are computed on first composition
 * against the UTC system clock and then kept as they are, even if the arguments change. Above the
 * bar is a header row. Below it, two rows give the start date and time, the remaining-time
 * wording, and the end date and time.
 */
package com.privivia.weather.home.screens.alerts.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.privivia.weather.home.activities.ui.theme.ComposeTheme
import com.privivia.weather.home.activities.ui.theme.alertProgress
import com.privivia.weather.home.activities.ui.theme.darkBlue
import com.privivia.weather.home.activities.ui.theme.darkerBlue
import com.privivia.weather.home.utils.DateUtils
import com.allelia.weather.radar.R

import org.threeten.bp.Clock
import org.threeten.bp.ZonedDateTime

import kotlin.math.abs

@Composable
fun AlertProgressBar(
    modifier: Modifier = Modifier,
    effectiveDate: String,
    expiryDate: String
) {

    // Parsed once per composition entry; only the epoch seconds of the two results are used
    // afterwards.
    val effective = remember {
        DateUtils.parseNOAADate(effectiveDate)
    }
    val expiry = remember {
        DateUtils.parseNOAADate(expiryDate)
    }

    // Not remembered, but it depends only on the remembered instants. Integer division drops
    // leftover seconds, so a span of 90 min 59 s gives 90.
    val totalMinutes = (expiry.toEpochSecond() - effective.toEpochSecond()) / 60

    // Becomes negative once the alert has expired. Division truncates toward zero, so 30 seconds
    // past expiry still gives 0.
    val leftToExpiration = remember {
        val current = ZonedDateTime.now(Clock.systemUTC())
        (expiry.toEpochSecond() - current.toEpochSecond()) / 60
    }

    // Also truncates toward zero: 119 minutes gives 1 hour, and -59 minutes gives 0.
    val leftToExpirationInHours = remember {
        (leftToExpiration / 60)
    }

    // Minutes are shown whenever less than a full hour separates now and expiry, on either side of
    // it. abs keeps the count positive after expiry; the text at the middle of the upper row
    // supplies the expired wording. For example, 45 left gives the minutes plural with 45, and 150
    // left gives the hours plural with 2.
    val leftToExpirationLabel = if(leftToExpirationInHours == 0L){
        pluralStringResource(id = R.plurals.minutes, count = abs(leftToExpiration).toInt(), abs(leftToExpiration))
    } else {
        pluralStringResource(id = R.plurals.hours, count = abs(leftToExpirationInHours).toInt(), abs(leftToExpirationInHours))
    }

    // Share of the alert's duration that has already elapsed
    val progress = remember {
        // Elapsed minutes: total 120 with 30 left gives 90/120 = 0.75. Before the effective time
        // this is negative, and after expiry it exceeds 1. A zero-length alert divides 0 by 0 and
        // yields NaN.
        val realTotalMinutes = (totalMinutes - leftToExpiration).toFloat()
        realTotalMinutes / totalMinutes
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Text(text = stringResource(R.string.effective), color = Color.White, fontSize = 12.sp, fontWeight = FontWeight.Bold)
            Text(text = stringResource(R.string.expires), color = Color.White, fontSize = 12.sp, fontWeight = FontWeight.Bold)
        }

        Spacer(modifier = Modifier.height(10.dp))
        // The lambda hands the indicator the remembered fraction.
        LinearProgressIndicator(
            progress = {
                progress
            },
            modifier = Modifier
                .fillMaxWidth(),
            color = alertProgress,
            trackColor = darkBlue,
            strokeCap = StrokeCap.Round
        )
        Spacer(modifier = Modifier.height(14.dp))

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // The !! throws if the formatter returns null.
            Text(
                text = DateUtils.getTimeFromMilis(effective.toEpochSecond(), "MMM d")!!,
                color = Color.White,
                fontSize = 10.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 12.sp
            )
            // A positive remainder picks expires_in; zero or negative picks expired_before.
            Text(
                text = if(leftToExpiration > 0) stringResource(R.string.expires_in) else stringResource(
                    R.string.expired_before),
                color = Color.White,
                fontSize = 10.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 12.sp
            )
            Text(
                text =  DateUtils.getTimeFromMilis(expiry.toEpochSecond(), "MMM d")!!,
                color = Color.White,
                fontSize = 10.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 12.sp
            )
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // Times of day sit under the matching dates, with the remaining-time label between
            // them.
            Text(
                text = DateUtils.getTimeFromMilis(effective.toEpochSecond(), "h:mm a")!!,
                color = Color.White,
                fontSize = 10.sp,
                lineHeight = 12.sp
            )
            Text(
                text = leftToExpirationLabel,
                color = Color.White,
                fontSize = 10.sp,
                lineHeight = 12.sp
            )
            Text(
                text = DateUtils.getTimeFromMilis(expiry.toEpochSecond(), "h:mm a")!!,
                color = Color.White,
                fontSize = 10.sp,
                lineHeight = 12.sp
            )
        }

    }

}

@Composable
@Preview(showSystemUi = false, showBackground = true)
private fun AlertProgressBarPreview(){
    ComposeTheme(surfaceColor = darkerBlue) {

    }
}

/*
 * Renders alert text as a bulleted list inside a rounded, translucent dark-blue panel. The text is
 * split on blank lines, so each paragraph becomes one bullet row with a fixed-width gap between
 * the bullet and its text.
 */
package com.privivia.weather.home.screens.alerts.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.privivia.weather.home.activities.ui.theme.DarkBlue

@Composable
fun AlertInfo(modifier: Modifier = Modifier, text: String) {
    // The split is cached across recompositions. For example, "* A\n\n* B" gives ["* A", "* B"],
    // and text with no blank line yields a single element.
    val descriptionText = remember { text.split("\n\n") }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
            .clip(RoundedCornerShape(15.dp))
            .background(DarkBlue.copy(alpha = 0.7f))
            .padding(
                vertical = 20.dp,
                horizontal = 15.dp
            ),
    ) {
        // Draws one Row per paragraph. An empty text still splits into one empty element, so a
        // single bullet is drawn.
        for (desc in descriptionText) {
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start,
            ) {
                // Uses the same font size and line height as the paragraph text, which keeps the
                // bullet level with the first line.
                Text(
                    text = "\u2022",
                    color = Color.White,
                    fontSize = 14.sp,
                    lineHeight = 20.sp
                )
                Spacer(modifier = Modifier.width(8.dp))

                // Removes a leading "* " marker so it does not repeat the drawn bullet. The
                // appended newline leaves a blank line under each paragraph as spacing.
                Text(
                    text = "${desc.removePrefix("* ")}\n",
                    textAlign = TextAlign.Start,
                    color = Color.White,
                    fontSize = 14.sp,
                    lineHeight = 20.sp
                )
            }
        }
    }
}

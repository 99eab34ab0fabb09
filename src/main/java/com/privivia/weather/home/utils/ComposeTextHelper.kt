/*
 * Fills a string resource with a one-decimal number and makes that number semi-bold inside the
 * resulting text.
 */
package com.privivia.weather.home.utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight

@Composable
fun textWithBoldValue(id: Int, value: Float): AnnotatedString {
    // Formats with the default locale, e.g. 12.345f gives "12.3", or "12,3" where a comma is the
    // decimal mark.
    val formattedFloat = String.format("%.1f", value)
    val text =
            stringResource(id = id, formattedFloat)
    // The span starts at the first match of the number. For example, "Wind 12.3 km/h" bolds
    // indices 5 to 9.
    val startIndex = text.indexOf(formattedFloat)

    return AnnotatedString(
        text = text,
        spanStyles = listOf(
            AnnotatedString.Range(
                SpanStyle(fontWeight = FontWeight.SemiBold),
                start = startIndex,
                end = startIndex + formattedFloat.length
            )
        )
    )
}

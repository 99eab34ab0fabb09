/*
 * Renders the monthly_average string resource as one bold white 18sp text, with no modifier or
 * layout of its own.
 */
package com.privivia.weather.home.screens.currentoutlook.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.allelia.weather.radar.R

@Composable
fun MonthlyAverage() {
    Text(
        text = stringResource(R.string.monthly_average),
        fontSize = 18.sp,
        color = Color.White,
        fontWeight = FontWeight.Bold
    )
}

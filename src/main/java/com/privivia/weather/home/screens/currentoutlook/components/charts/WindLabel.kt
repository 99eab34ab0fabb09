package com.privivia.weather.home.screens.currentoutlook.components.charts

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.sp

/**
 * Unit label for wind speeds in metres per second.
 */
const val W_ACC_UNIT_MS = "m/s"

/**
 * The value in large type with its unit beneath, for the centre of the wind chart.
 */
@Composable
fun WindLabel(labelToShow: String, unit: String) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // The explicit 36.sp overrides the font size of labelLarge. The unit text keeps the
        // default style.
        Text(text = labelToShow, fontSize = 36.sp, style = MaterialTheme.typography.labelLarge)
        Text(text = unit)
    }
}

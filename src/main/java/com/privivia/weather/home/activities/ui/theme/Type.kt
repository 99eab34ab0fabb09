package com.privivia.weather.home.activities.ui.theme

import androidx.compose.material3.Typography

/**
 * The Material 3 type scale as it comes; ComposeTheme passes it to MaterialTheme.
 */
val Typography = Typography()

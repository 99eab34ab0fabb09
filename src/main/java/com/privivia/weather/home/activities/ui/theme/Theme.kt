/*
 * Wraps Compose content in a Material 3 dark theme whose surface color callers may override,
 * defaulting to DarkBlue.
 */
package com.privivia.weather.home.activities.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

private val DarkColorScheme = darkColorScheme(
    primary = Purple80,
    secondary = PurpleGrey80,
    tertiary = Pink80,
    background = Color.Transparent,
    surface = DarkBlue,

    )

@Composable
fun ComposeTheme(
    surfaceColor: Color = DarkBlue,
    content: @Composable () -> Unit
) {
    MaterialTheme(
        colorScheme = DarkColorScheme.copy(surface = surfaceColor),
        typography = Typography,
        content = content
    )
}

/*
 * Declares the app palette as top-level Compose colors written as ARGB hex longs; a few
 * sun-specific names reuse earlier colors instead of defining new ones.
 */
package com.privivia.weather.home.activities.ui.theme

import androidx.compose.ui.graphics.Color

val Purple80 = Color(0xFFD0BCFF)
val PurpleGrey80 = Color(0xFFCCC2DC)
val Pink80 = Color(0xFFEFB8C8)
/**
 * Leading byte 0xB7 is alpha, about 72% opacity, so this black lets content behind it partly show.
 */
val DarkBlackTransparent = Color(0xB7000000)
val DarkBlue = Color(0xFF124E97)
val DarkerBlue = Color(0xFF0F1C54)
val MarinerBlue = Color(0xFF226EC8)
val PureOrange = Color(0xFFFF5C00)
val LightOrange = Color(0xFFFFBE40)
val BlackBlue = Color(0xFF001936)
val LightBlue = Color(0xFF56A3FF)
val LightBlue2 = Color(0xFF1D68C2)
val Heliotrope = Color(0xFFDB7EFF)
val PaleLightGreen = Color(0xFFA8FFB6)
val AndroidGreen = Color(0xFF8BC53B)
val SunGlow = Color(0xFFFDCA23)
val PumpkinOrange = Color(0xFFF96F0C)
val ArtyClickRed = Color(0xFFFD0002)
val VioletRed = Color(0xFFA7014D)
val WineRed = Color(0xFF7C011D)
val Aquamarine = Color(0xFF91F7D2)
val BrightSkyBlue = Color(0xFF22C9F6)
val LightAquaMarine = Color(0xFF99FFF0)
val DarkTurquoise = Color(0xFF00C9D6)
val RubyRed = Color(0xFFFF1F00)
val VividViolet = Color(0xFF8F00FF)
val sunOrange = Color(0xFFFF9900)
val sunYellow = Color(0xFFFFEE94)
/**
 * Aliases LightBlue, so editing LightBlue recolors the sun graph line as well.
 */
val sunGraphLine = LightBlue
val sunGraphLightLine = Color(0xFF91D2FF)
/**
 * Same value as DarkBlue, which is also the default theme surface.
 */
val sunCard = DarkBlue

val alertRed = Color(0xFFF54448)
/**
 * Alpha 0xF4 makes this red very slightly translucent.
 */
val alertProgress = Color(0xF4FF4444)
val yellow = Color(0xFFFEC213)

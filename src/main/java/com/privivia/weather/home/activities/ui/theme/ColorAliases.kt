package com.privivia.weather.home.activities.ui.theme

/**
 * Aliases under the spellings that the screens import; each is the same color as its namesake in
 * Color.kt. They live in their own file because a getter named like its namesake's would clash
 * inside Color.kt's class.
 */
val darkBlackTransparent = DarkBlackTransparent
val darkBlue = DarkBlue
val darkerBlue = DarkerBlue
val marinerBlue = MarinerBlue
val pureOrange = PureOrange
val lightOrange = LightOrange
val lightBlue = LightBlue
val lightBlue2 = LightBlue2
val heliotrope = Heliotrope
val paleLightGreen = PaleLightGreen
val androidGreen = AndroidGreen
val sunGlow = SunGlow
val pumpkinOrange = PumpkinOrange
val artyClickRed = ArtyClickRed
val violetRed = VioletRed
val wineRed = WineRed
val aquamarine = Aquamarine
val brightSkyBlue = BrightSkyBlue
val lightAquaMarine = LightAquaMarine
val darkTurquoise = DarkTurquoise
val rubyRed = RubyRed
val vividViolet = VividViolet
/**
 * From here the direction reverses: capitalized aliases for lowercase originals, so both spellings
 * exist. Renaming either side breaks the screens that import the other.
 */
val SunOrange = sunOrange
val SunYellow = sunYellow
val AlertRed = alertRed
val AlertProgress = alertProgress

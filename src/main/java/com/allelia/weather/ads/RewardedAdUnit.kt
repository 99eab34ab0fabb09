/*
 * Rewarded ad placements, each holding only its AdMob ad unit id string.
 */
package com.allelia.weather.ads

enum class RewardedAdUnit(
    val adMob: String,
) {
    PrimaryWallpaper(
        adMob = "ca-app-pub-0000000000000000/0000000008",
    ),
    PrimaryRadar(
        adMob = "ca-app-pub-0000000000000000/0000000009",
    ),
}

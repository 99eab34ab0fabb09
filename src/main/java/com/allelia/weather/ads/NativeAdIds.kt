/*
 * Lists the native ad placements, each pairing an AdMob ad unit id with an ironSource placement
 * name and a NovoNativeAd size.
 */
package com.allelia.weather.ads

import com.allelia.ads.NovoNativeAd

/**
 * Every entry here uses the same ironSource value, so only the AdMob id and size differ between
 * placements.
 */
enum class NativeAdIds(
    val adMob: String,
    val ironSource: String,
    val size: NovoNativeAd.Size,
) {
    PrimarySmall(
        adMob = "ca-app-pub-0000000000000000/0000000001",
        ironSource = "Main_Menu",
        size = NovoNativeAd.Size.REGULAR,
    ),
    /**
     * Only PrimaryBig and SecondaryBig use the BIG size; every other entry uses REGULAR.
     */
    PrimaryBig(
        adMob = "ca-app-pub-0000000000000000/0000000002",
        ironSource = "Main_Menu",
        size = NovoNativeAd.Size.BIG,
    ),
    PrimaryMinusOne(
        adMob = "ca-app-pub-0000000000000000/0000000003",
        ironSource = "Main_Menu",
        size = NovoNativeAd.Size.REGULAR,
    ),
    PrimaryNewsSmall(
        adMob = "ca-app-pub-0000000000000000/0000000004",
        ironSource = "Main_Menu",
        size = NovoNativeAd.Size.REGULAR,
    ),
    PrimarySearchSmall(
        adMob = "ca-app-pub-0000000000000000/0000000005",
        ironSource = "Main_Menu",
        size = NovoNativeAd.Size.REGULAR,
    ),
    SecondarySmall(
        adMob = "ca-app-pub-0000000000000000/0000000006",
        ironSource = "Main_Menu",
        size = NovoNativeAd.Size.REGULAR,
    ),
    SecondaryBig(
        adMob = "ca-app-pub-0000000000000000/0000000007",
        ironSource = "Main_Menu",
        size = NovoNativeAd.Size.BIG,
    )
}

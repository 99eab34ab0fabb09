/*
 * Gathers the string values for ad units, SDK keys, display labels and feed settings into one
 * singleton object, grouped into primary, secondary and minus-one sets. It holds only compile-time
 * constants, with no mutable state, methods or required call order, so any code can read them
 * directly.
 */
package com.privivia.weather.home

/**
 * Every member is a const val of type String, so the compiler copies each value into the code that
 * reads it. After a value is edited, every module that uses it must be rebuilt, or that module
 * keeps the old text.
 */
object FlavorConstants {
    const val TEST_NATIVE_AD_ID = "ca-app-pub-3940256099942544/2247696110"
    const val TEST_BANNER_AD_ID = "ca-app-pub-3940256099942544/6300978111"
    const val IN_MOBI_SDK_KEY = "YOUR_INMOBI_SDK_KEY"
    const val META_SDK_KEY = ""
    const val APPS_FLYER_KEY = "YOUR_APPSFLYER_DEV_KEY"
    const val GOOGLE_API_KEY = "YOUR_GOOGLE_API_KEY"
    //Primary
    const val PRIMARY_BIG_ADMOB = "YOUR_ADMOB_PRIMARY_BIG_AD_UNIT_ID"
    const val PRIMARY_SMALL_ADMOB = "YOUR_ADMOB_PRIMARY_SMALL_AD_UNIT_ID"
    const val PRIMARY_NEWS_SMALL_ADMOB = "YOUR_ADMOB_PRIMARY_NEWS_SMALL_AD_UNIT_ID"
    const val PRIMARY_SEARCH_SMALL_ADMOB = "YOUR_ADMOB_PRIMARY_SEARCH_SMALL_AD_UNIT_ID"
    const val REWARDED_PRIMARY_ADMOB = "YOUR_ADMOB_REWARDED_PRIMARY_AD_UNIT_ID"
    const val PRIMARY_BIG_APPLOVIN = "YOUR_APPLOVIN_PRIMARY_BIG_AD_UNIT_ID"
    const val PRIMARY_SMALL_APPLOVIN = "YOUR_APPLOVIN_PRIMARY_SMALL_AD_UNIT_ID"
    const val PRIMARY_NEWS_SMALL_APPLOVIN = "YOUR_APPLOVIN_PRIMARY_NEWS_SMALL_AD_UNIT_ID"
    const val PRIMARY_SEARCH_SMALL_APPLOVIN = "YOUR_APPLOVIN_PRIMARY_SEARCH_SMALL_AD_UNIT_ID"
    const val REWARDED_PRIMARY_APPLOVIN = "YOUR_APPLOVIN_REWARDED_PRIMARY_AD_UNIT_ID"
    const val REWARDED_PRIMARY_WALLPAPER_APPLOVIN ="YOUR_APPLOVIN_REWARDED_WALLPAPER_AD_UNIT_ID"
    const val PRIMARY_INTERSTITIAL_LOAD_FLOW = "YOUR_APPLOVIN_INTERSTITIAL_AD_UNIT_ID"
    const val PRIMARY_INTERSTITIAL_LOAD_FLOW_IRON_SOURCE = "YOUR_IRONSOURCE_INTERSTITIAL_AD_UNIT_ID"

    const val APP_OPEN_PRIMARY_ADMOB = "YOUR_ADMOB_APP_OPEN_AD_UNIT_ID"
    const val APP_OPEN_PRIMARY_APPLOVIN = "YOUR_APPLOVIN_APP_OPEN_AD_UNIT_ID"

    //Secondary
    const val SECONDARY_BIG_ADMOB = "YOUR_ADMOB_SECONDARY_BIG_AD_UNIT_ID"
    const val SECONDARY_SMALL_ADMOB = "YOUR_ADMOB_SECONDARY_SMALL_AD_UNIT_ID"
    const val SECONDARY_BIG_APPLOVIN = "YOUR_APPLOVIN_SECONDARY_BIG_AD_UNIT_ID"
    const val SECONDARY_SMALL_APPLOVIN = "YOUR_APPLOVIN_SECONDARY_SMALL_AD_UNIT_ID"

    //Minus One
    const val MINUS_ONE_PRIMARY_ADMOB = "YOUR_ADMOB_MINUS_ONE_AD_UNIT_ID"
    const val MINUS_ONE_PRIMARY_APPLOVIN = "YOUR_APPLOVIN_MINUS_ONE_AD_UNIT_ID"
    /**
     * Constants whose names end in NAME hold readable labels, such as "News Web page Thin Native
     * Ad", rather than unit identifiers.
     */
    const val NEWS_WEBVIEW_NATIVE_AD_NAME = "News Web page Thin Native Ad"

    //Minus One Screen
    const val MINUS_ONE_SCREEN_DEFAULT = "YOUR_APPLOVIN_MINUS_ONE_SCREEN_AD_UNIT_ID"
    const val WEATHER_FORECAST_AD = "YOUR_APPLOVIN_WEATHER_FORECAST_AD_UNIT_ID"
    const val HOURLY_APP_SCREEN_DEFAULT_NAME = "Hourly App Screen Default Ad"
    const val HOURLY_DETAIL_SCREEN_DEFAULT_NAME= "Hourly Detail Screen Default Ad"
    const val MINUS_ONE_SCREEN_DEFAULT_NAME = "Minus One Screen Default Ad"
    const val MINUS_ONE_SCREEN_DEFAULT_NAME_1 = "Minus One Screen Default Ad 1"
    const val MINUS_ONE_SCREEN_DEFAULT_NAME_2 = "Minus One Screen Default Ad 2"
    const val NEWS_APP_SCREEN_DEFAULT_NAME = "News App Screen Default Ad"

    const val SEARCH_APP_SCREEN_DEFAULT_NAME = "Search Screen Default Ad"
    const val FLASHLIGHT_APP_SCREEN_DEFAULT_NAME = "Flashlight App Screen Default Ad"

    /**
     * These two hold labels ending in Main_Mid and Main_Top. N_MINUS_ONE carries the Top label, so
     * by value it pairs with N_MINUS_ONE_TOP below rather than with N_MINUS_MID.
     */
    const val N_MINUS_MID = "N_Minus_One_Main_Mid"
    const val N_MINUS_ONE = "N_Minus_One_Main_Top"

    const val N_MINUS_ONE_MID = "YOUR_APPLOVIN_N_MINUS_ONE_MID_AD_UNIT_ID"
    const val N_MINUS_ONE_TOP = "YOUR_APPLOVIN_N_MINUS_ONE_TOP_AD_UNIT_ID"

    // Iron Source
    const val IRON_SOURCE_APP_KEY = "YOUR_IRONSOURCE_APP_KEY"

    //taboola
    const val TABOOLA_PUBLISHER_NAME = "YOUR_TABOOLA_PUBLISHER_NAME"
    /**
     * Placement and mode are kept as exact text, spaces and hyphens included, so any change in
     * spelling gives a different value wherever they are read.
     */
    const val TABOOLA_PLACEMENT = "Below Homepage Thumbnails"
    const val TABOOLA_MODE = "thumbs-feed-01"

    const val REVENUECAT_GOOGLE_API_KEY = "YOUR_REVENUECAT_GOOGLE_API_KEY"
}

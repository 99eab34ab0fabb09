/*
 * Translates each AdScreen into the analytics screen constant reported with ad events. The when
 * has no else branch, so adding an AdScreen constant fails to compile until it is mapped here.
 */
package com.allelia.weather.ads

import com.privivia.weather.home.FirebaseAnalyticsManager

fun AdScreen.toScreen(): FirebaseAnalyticsManager.Screen {
    return when (this) {
        AdScreen.MinusOne -> FirebaseAnalyticsManager.Screen.SCREEN_1

        AdScreen.CurrentOutlook -> FirebaseAnalyticsManager.Screen.WEATHER_OUTLOOK_SCREEN
        AdScreen.Flashlight -> FirebaseAnalyticsManager.Screen.FLASH_LIGHT_SCREEN
        AdScreen.WeatherHourlyDetailed -> FirebaseAnalyticsManager.Screen.HOURLY_FRAGMENT_SCREEN
        AdScreen.Weather -> FirebaseAnalyticsManager.Screen.WEATHER_FRAGMENT_SCREEN
        AdScreen.Wallpapers -> FirebaseAnalyticsManager.Screen.WALLPAPER_SCREEN
        AdScreen.WeatherAlerts -> FirebaseAnalyticsManager.Screen.ALERTS_SCREEN
        AdScreen.WeatherMainScreen -> FirebaseAnalyticsManager.Screen.WEATHER_MAIN_SCREEN_1
        AdScreen.WeatherForecast -> FirebaseAnalyticsManager.Screen.WEATHER_FORECAST

        AdScreen.Storms -> FirebaseAnalyticsManager.Screen.STORMS_SCREEN
        // CurrentOutlook and the ten detail screens from AirQuality to Daily all report
        // WEATHER_OUTLOOK_SCREEN. Analytics therefore cannot tell these eleven screens apart by
        // screen value.
        AdScreen.AirQuality -> FirebaseAnalyticsManager.Screen.WEATHER_OUTLOOK_SCREEN
        AdScreen.Humidity -> FirebaseAnalyticsManager.Screen.WEATHER_OUTLOOK_SCREEN
        AdScreen.Precipitation -> FirebaseAnalyticsManager.Screen.WEATHER_OUTLOOK_SCREEN
        AdScreen.Pressure -> FirebaseAnalyticsManager.Screen.WEATHER_OUTLOOK_SCREEN
        AdScreen.Sun -> FirebaseAnalyticsManager.Screen.WEATHER_OUTLOOK_SCREEN
        AdScreen.UV -> FirebaseAnalyticsManager.Screen.WEATHER_OUTLOOK_SCREEN
        AdScreen.Visibility -> FirebaseAnalyticsManager.Screen.WEATHER_OUTLOOK_SCREEN
        AdScreen.Wind -> FirebaseAnalyticsManager.Screen.WEATHER_OUTLOOK_SCREEN
        AdScreen.Moon -> FirebaseAnalyticsManager.Screen.WEATHER_OUTLOOK_SCREEN
        AdScreen.Daily -> FirebaseAnalyticsManager.Screen.WEATHER_OUTLOOK_SCREEN

        AdScreen.News -> FirebaseAnalyticsManager.Screen.NEWS_FRAGMENT_SCREEN
        // Radar reports MAP_SCREEN and WeatherWeeklyDetailed reports WEATHER_DETAIL_SCREEN, names
        // that differ from their enum constants.
        AdScreen.WeatherWeeklyDetailed -> FirebaseAnalyticsManager.Screen.WEATHER_DETAIL_SCREEN
        AdScreen.Radar -> FirebaseAnalyticsManager.Screen.MAP_SCREEN
    }
}

/*
 * Lists the app screens an ad wrapper or tracker is tied to. toScreen translates each one into an
 * analytics screen for event reporting.
 */
package com.allelia.weather.ads

enum class AdScreen {
    CurrentOutlook,
    Flashlight,
    WeatherHourlyDetailed,
    Weather,
    WeatherMainScreen,
    WeatherForecast,
    MinusOne,
    Wallpapers,
    WeatherAlerts,
    Storms,
    AirQuality,
    Humidity,
    Precipitation,
    Pressure,
    Sun,
    UV,
    Visibility,
    Wind,
    Moon,
    Daily,
    News,
    WeatherWeeklyDetailed,
    Radar
}

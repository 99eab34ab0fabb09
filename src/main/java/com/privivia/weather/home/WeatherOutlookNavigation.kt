/*
 * Shows a full-screen weather detail view that switches between per-metric screens (UV, humidity,
 * wind, air quality, visibility, pressure, precipitation, sun and moon) inside a Compose NavHost.
 * The caller passes a route string, and getScreenFromRoute turns it into the Screens object used
 * as both the start destination and the header's initial selection. Picking a metric in the header
 * navigates to its route with popUpToTop applied. The live back-stack route picks the title. Every
 * destination reads the same daily and hourly lists, and the sun and moon destinations fall back
 * to centered text when their data is null.
 */
package com.privivia.weather.home

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController

import com.privivia.weather.home.activities.ui.Screens
import com.privivia.weather.home.enums.AQIType
import com.privivia.weather.home.models.WeatherData
import com.privivia.weather.home.models.aeris.MoonItem
import com.privivia.weather.home.models.aeris.SunItem
import com.privivia.weather.home.screens.currentoutlook.AirQualityScreen
import com.privivia.weather.home.screens.currentoutlook.HumidityScreen
import com.privivia.weather.home.screens.currentoutlook.MoonScreen
import com.privivia.weather.home.screens.currentoutlook.PrecipitationScreen
import com.privivia.weather.home.screens.currentoutlook.PressureScreen
import com.privivia.weather.home.screens.currentoutlook.SunScreen
import com.privivia.weather.home.screens.currentoutlook.UVScreen
import com.privivia.weather.home.screens.currentoutlook.VisibilityScreen
import com.privivia.weather.home.screens.currentoutlook.WindScreen
import com.privivia.weather.home.screens.currentoutlook.components.CurrentOutlookHolder
import com.privivia.weather.home.screens.currentoutlook.components.OutlookHeader
import com.privivia.weather.home.utils.popUpToTop
import com.allelia.weather.ads.AdScreen
import com.allelia.weather.ads.NativeAdIds
import com.allelia.weather.radar.R

/**
 * The dailyList and hourlyList are shared by several destinations. sunItem, moonItem and
 * airQualityType may be null: Sun and Moon check for null themselves, and AirQuality receives the
 * value unchanged.
 */
@Composable
fun WeatherOutlookNavigation(
    initialScreen: String,
    city: String,
    dailyList: List<WeatherData>,
    hourlyList: List<WeatherData>,
    sunItem: SunItem?,
    moonItem: MoonItem?,
    airQualityType: AQIType?,
    onClosePage: () -> Unit
) {
    // remember has no keys, so the route is resolved only once while this composable stays in
    // composition, and later changes to initialScreen are ignored. This keeps the NavHost start
    // destination stable and runs the reflection lookup only once.
    val startingDestination = remember { getScreenFromRoute(initialScreen) }

    val navController = rememberNavController()
    // Observing the back stack as state makes this function recompose on every navigation, which
    // keeps route and title current. Before the first entry exists, route is null.
    val navBackStack by navController.currentBackStackEntryAsState()
    val route = navBackStack?.destination?.route

    // For example, a route equal to Screens.Precipitation.route gives
    // hourly_precipitation_probability. Any other route, including null, gives current.
    val title =
        if (route ==
            Screens.Precipitation.route
        ) {
            R.string.hourly_precipitation_probability
        } else {
            R.string.current
        }

    Scaffold(
        topBar = {
            OutlookHeader(startingDestination, onClosePage) { newWeather ->
                navController.navigate(newWeather.route) {
                    // popUpToTop runs inside the navigate options builder for every header
                    // selection.
                    popUpToTop(navController)
                }
            }
        }
    ) { innerPadding ->
        Box(modifier = Modifier.padding(innerPadding)) {
            CurrentOutlookHolder(city, title) {
                // startDestination always comes from getScreenFromRoute, so it is either a sealed
                // Screens object's route or the Humidity route. Every destination below passes
                // NativeAdIds.PrimarySmall together with its own AdScreen value.
                NavHost(navController, startDestination = startingDestination.route) {
                    composable(Screens.UV.route) {
                        UVScreen(
                            hourlyList = hourlyList,
                            forecastAdId = NativeAdIds.PrimarySmall,
                            adScreen = AdScreen.UV
                        )
                    }
                    composable(Screens.Humidity.route) {
                        HumidityScreen(
                            dailyList = dailyList,
                            hourlyList = hourlyList,
                            forecastAdId = NativeAdIds.PrimarySmall,
                            adScreen = AdScreen.Humidity
                        )
                    }
                    composable(Screens.Wind.route) {
                        WindScreen(
                            hourlyList = hourlyList,
                            forecastAdId = NativeAdIds.PrimarySmall,
                            adScreen = AdScreen.Wind
                        )
                    }
                    composable(Screens.AirQuality.route) {
                        AirQualityScreen(
                            aqiItem = airQualityType,
                            forecastAdId = NativeAdIds.PrimarySmall,
                            adScreen = AdScreen.AirQuality
                        )
                    }
                    composable(Screens.Visibility.route) {
                        VisibilityScreen(
                            hourlyList = hourlyList,
                            forecastAdId = NativeAdIds.PrimarySmall,
                            adScreen = AdScreen.Visibility
                        )
                    }
                    composable(Screens.Pressure.route) {
                        PressureScreen(
                            hourlyList = hourlyList,
                            forecastAdId = NativeAdIds.PrimarySmall,
                            adScreen = AdScreen.Pressure
                        )
                    }
                    // This is the only destination whose route changes the title computed above.
                    composable(Screens.Precipitation.route) {
                        PrecipitationScreen(
                            precipitationDailyList = dailyList,
                            precipitationHourlyList = hourlyList,
                            forecastAdId = NativeAdIds.PrimarySmall,
                            adScreen = AdScreen.Precipitation
                        )
                    }
                    composable(Screens.Sun.route) {
                        // The null check sits inside the destination, so the Sun route can still
                        // be navigated to without data. In that case the message fills the area
                        // and is centered.
                        if (sunItem != null) {
                            SunScreen(
                                sunriseTime = sunItem.rise,
                                sunsetTime = sunItem.set,
                                firstLightTime = sunItem.rise,
                                lastLightTime = sunItem.set,
                                month = sunItem.setISO,
                                forecastAdId = NativeAdIds.PrimarySmall,
                                adScreen = AdScreen.Sun
                            )
                        } else {
                            Text(
                                "Sun data is unavailable",
                                Modifier
                                    .fillMaxSize()
                                    .wrapContentSize(Alignment.Center)
                            )
                        }
                    }
                    composable(Screens.Moon.route) {
                        // Mirrors the Sun destination: MoonScreen gets the whole moonItem when
                        // present, otherwise a centered message is shown.
                        if (moonItem != null) {
                            MoonScreen(
                                moonItem,
                                forecastAdId = NativeAdIds.PrimarySmall,
                                adScreen = AdScreen.Moon
                            )
                        } else {
                            Text(
                                "Moon data is unavailable",
                                Modifier
                                    .fillMaxSize()
                                    .wrapContentSize(Alignment.Center)
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Scans the direct sealed subclasses of Screens through Kotlin reflection. objectInstance is null
 * for subclasses that are not objects, so those never match. If two objects share a route, the
 * first in sealedSubclasses order wins. For example, initialScreen equal to Screens.Wind.route
 * returns Screens.Wind, while an empty or unknown string matches nothing and returns
 * Screens.Humidity.
 */
fun getScreenFromRoute(initialScreen: String): Screens =
    Screens::class.sealedSubclasses
        .firstOrNull { subclass ->
            subclass.objectInstance?.route == initialScreen
        }?.objectInstance
        ?: Screens.Humidity

/**
 * The preview body is empty, so it renders nothing.
 */
@Preview
@Composable
private fun WeatherOutlookNavigationPreview() {
}

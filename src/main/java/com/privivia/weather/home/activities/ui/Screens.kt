/*
 * Defines a closed set of navigation destinations, each pairing a route string with its own
 * integer adPos.
 */
package com.privivia.weather.home.activities.ui

sealed class Screens(val route: String, val adPos: Int) {
    /**
     * adPos runs consecutively from 10 for UV to 18 for Moon, so no two screens share a value.
     */
    data object UV : Screens("uv", 10)
    data object Humidity : Screens("humidity", 11)
    data object Wind : Screens("wind", 12)
    data object AirQuality : Screens("air_quality", 13)
    data object Visibility : Screens("visibility", 14)
    data object Pressure : Screens("pressure", 15)
    data object Precipitation : Screens("precipitation", 16)
    data object Sun : Screens("sun", 17)
    data object Moon : Screens("moon", 18)

}

/*
 * Models one storm from the storms response and derives display values from it. It gives the
 * distance in whole miles from given coordinates and a category from the profile's maximum wind in
 * mph. It also gives a name that prefers the current position's storm name, and region and ocean
 * labels mapped from the basin code.
 */
package com.privivia.weather.home.models.storms

import android.location.Location
import android.util.Range

data class StormResponseItem(
    val id: String,
    val profile: Profile,
    val position: Position,
    val track: List<Track>,
    val forecast: List<Forecast>,
    val breakPointAlerts: List<BreakPointAlert>?,
    val errorCone: Any?,
    val relativeTo: RelativeTo
) {

    fun isActive(): Boolean {
        return profile.isActive
    }

    fun getDistance(lat: Double, lng:Double): Int {
        val results = FloatArray(1)
//        Will be between 0 and 20,000,000 meters
        Location.distanceBetween(this.position.loc.lat, this.position.loc.`long`, lat, lng, results)
        // Meters are truncated to Int before dividing, so 16,093.4 m becomes 16,093, then 9.99,
        // and is returned as 9 miles.
        val miles: Float = (results.firstOrNull()?.toInt() ?: -1) / 1609.34f
        return miles.toInt()
    }

    fun getCategory(): Int {
        val windRange1: Range<Int> = Range(0,95)
        val windRange2: Range<Int> = Range(96,110)
        val windRange3: Range<Int> = Range(111,129)
        val windRange4: Range<Int> = Range(130,156)
        // The bounds of each Range are inclusive. For example, 120 mph falls in 111..129 and gives
        // 3, and anything above 156 gives 5.
        var categoryNumber = when (this.profile.windSpeed.maxMPH) {
            in windRange1 -> 1
            in windRange2 -> 2
            in windRange3 -> 3
            in windRange4 -> 4
            else -> 5
        }
        return categoryNumber
    }

    fun getName(): String {
        position.details.stormName?.let {
            return it
        }
        return profile.name
    }

    fun getPlace(): String {
        return when (profile.basinOrigin) {
            "EP" -> " Eastern Pacific"
            "WP" -> " Western Pacific"
            "CP" -> "Central Pacific"
            "IO" -> "Indian Ocean"
            "SH" -> "Southern Hemisphere"
            "AL" -> "Atlantic"
            else -> ""
        }
    }

    fun getOcean(): String {
        // The three Pacific basin codes share one label, and unknown codes give an empty string.
        return when (profile.basinOrigin) {
            "EP" -> "Pacific"
            "WP" -> "Pacific"
            "CP" -> "Pacific"
            "IO" -> "Indian"
            "SH" -> "Southern"
            "AL" -> "Atlantic"
            else -> ""
        }
    }
}

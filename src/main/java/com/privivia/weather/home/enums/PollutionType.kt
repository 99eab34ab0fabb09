/*
 * Lists pollutant kinds, each tied to a short string code. Gson uses the code through
 * SerializedName, and fromValue uses it to map a code back to a constant.
 */
package com.privivia.weather.home.enums

import com.google.gson.annotations.SerializedName

enum class PollutionType(val value: String) {
    @SerializedName("o3")Ozone("o3"),
    @SerializedName("pm2.5")PM25("pm2.5"),
    @SerializedName("pm10")PM10("pm10"),
    @SerializedName("co")CarbonMonoxide("co"),
    @SerializedName("no2")NitrogenDioxide("no2"),
    @SerializedName("so2")SulfurDioxide("so2"),
    @SerializedName("other")Other("other");

    companion object {
        /**
         * Matching is exact and case-sensitive, so null, "PM10" or any unlisted code returns Other
         * and the result is never null.
         */
        fun fromValue(value: String?): PollutionType {
            return when (value) {
                "o3" -> Ozone
                "pm2.5" -> PM25
                "pm10" -> PM10
                "co" -> CarbonMonoxide
                "no2" -> NitrogenDioxide
                "so2" -> SulfurDioxide
                else -> Other
            }
        }
    }
}

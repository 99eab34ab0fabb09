/*
 * Launches and hosts a Compose weather outlook screen. The companion's newInstance turns daily and
 * hourly forecast periods into parcelable WeatherData lists and puts them in a Bundle with the
 * location, unit, caller class name and serializable AQI, moon and sun items. It then starts the
 * activity either directly or through LoadingActivity. onCreate reads the same keys back, builds
 * an AQIType and passes everything to WeatherOutlookNavigation. That screen's close callback goes
 * through onBackPressed, which can reopen MainAppWeatherActivity. Keys written in newInstance must
 * match the keys read in onCreate.
 */
package com.privivia.weather.home.activities

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import com.privivia.weather.home.WeatherOutlookNavigation
import com.privivia.weather.home.activities.ui.Screens
import com.privivia.weather.home.activities.ui.theme.ComposeTheme
import com.privivia.weather.home.enums.AQIType
import com.privivia.weather.home.enums.PollutantItem
import com.privivia.weather.home.enums.PollutionType
import com.privivia.weather.home.models.WeatherData
import com.privivia.weather.home.models.aeris.MoonItem
import com.privivia.weather.home.models.aeris.PeriodsItem
import com.privivia.weather.home.models.aeris.SunItem
import com.privivia.weather.home.screens.currentoutlook.components.helper.getActivity
import com.allelia.weather.ads.AdScreen
import com.allelia.weather.ads.LoadingActivity
import com.allelia.weather.radar.activity.HomeActivity
import java.io.Serializable

class WeatherForecastActivity : AppCompatActivity() {

    companion object {
        /**
         * Runs inside with(context), so startActivity and getActivity resolve against the given
         * context. The caller does not receive an Intent back.
         */
        fun newInstance(
            context: Context,
            initialScreen: String,
            weatherDataDaily: List<PeriodsItem>,
            weatherDataHourly: List<PeriodsItem>,
            tempUnitValue: String?,
            location: String?,
            aqiItem: PeriodsItem?,
            moonItem: MoonItem?,
            sunItem: SunItem?,
            showInterstitial: Boolean
        ) = with(context) {
            val bundle = Bundle()

            bundle.putString("outlook_initial_screen", initialScreen)
            bundle.putParcelableArrayList(
                "weather_items_daily", ArrayList(
                    weatherDataDaily.map {
                        // Only the fields listed here are copied from each PeriodsItem. Any other
                        // period data is not available to the screen.
                        WeatherData(
                            timestamp = it.timestamp,
                            dateTimeISO = it.dateTimeISO,
                            humidity = it.humidity,
                            dewpointF = it.dewpointF,
                            dewpointC = it.dewpointC,
                            avgTempF = it.avgTempF,
                            avgTempC = it.avgTempC,
                            windDir = it.windDir,
                            windSpeedMPH = it.windSpeedMPH,
                            windGustMPH = it.windGustMPH,
                            windDirDEG = it.windDirDEG,
                            pressureIN = it.pressureIN,
                            visibilityMI = it.visibilityMI,
                            uvi = it.uvi,
                            precip = it.precip
                        )
                    }
                )
            )
            bundle.putParcelableArrayList(
                "weather_items_hourly", ArrayList(
                    weatherDataHourly.map {
                        // Every hourly period is mapped first and then truncated. For example, 48
                        // periods give the first 24, and 10 periods give all 10. Daily items are
                        // never truncated.
                        WeatherData(
                            timestamp = it.timestamp,
                            dateTimeISO = it.dateTimeISO,
                            humidity = it.humidity,
                            dewpointF = it.dewpointF,
                            dewpointC = it.dewpointC,
                            avgTempF = it.avgTempF,
                            avgTempC = it.avgTempC,
                            windDir = it.windDir,
                            windSpeedMPH = it.windSpeedMPH,
                            windGustMPH = it.windGustMPH,
                            windDirDEG = it.windDirDEG,
                            pressureIN = it.pressureIN,
                            visibilityMI = it.visibilityMI,
                            uvi = it.uvi,
                            precip = it.precip
                        )
                    }.take(HOURLY_ITEMS_NEEDED)
                )
            )
            // Records the launching activity's class name for onBackPressed. If the context is not
            // backed by an activity, this stores null and the relaunch branch never fires.
            bundle.putString("parent_activity", getActivity()?.javaClass?.name)
            bundle.putString("temp_unit", tempUnitValue)
            bundle.putString("location", location)
            // Serializable args
            bundle.putSerializable("aqi_item", aqiItem)
            bundle.putSerializable("moon_item", moonItem)
            bundle.putSerializable("sun_item", sunItem)

            // With an interstitial, LoadingActivity receives the same bundle and the target class
            // instead of this activity being started directly.
            if (showInterstitial) {
                LoadingActivity.startActivity(
                    this,
                    bundle,
                    WeatherForecastActivity::class.java,
                    false,
                    AdScreen.WeatherForecast
                )
            } else {
                startActivity(Intent(this, WeatherForecastActivity::class.java).putExtras(bundle))
            }
        }
    }

    /**
     * Sends the Compose close action down the same path as the system back button, so the relaunch
     * rule below applies to both.
     */
    fun closeActivity() {
        this.onBackPressed()
    }

    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
        // Reopens MainAppWeatherActivity only when the recorded launcher class name equals
        // HomeActivity's.
        if (HomeActivity::class.java.name == intent.getStringExtra("parent_activity")) {
            startActivity(Intent(this, MainAppWeatherActivity::class.java))
        }
    }

    /**
     * Copies a parcelable list extra into a list of WeatherData.
     */
    private fun getData(intent: Intent, key: String): List<WeatherData> {
        val list: ArrayList<WeatherData> = ArrayList()

        val dataList = intent.getParcelableArrayListExtra<Parcelable>(key)
        // A missing key leaves dataList null, so the method returns an empty list rather than
        // failing.
        val iterator = dataList?.iterator()
        if (iterator != null) {
            while (iterator.hasNext()) {
                // The cast throws a ClassCastException if the extra holds a different Parcelable
                // type.
                val item = iterator.next() as WeatherData
                list.add(item)
            }
        }

        return list
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Opens the UV route when no screen was requested.
        val initialScreen =
            intent.getStringExtra("outlook_initial_screen") ?: Screens.UV.route
        val weatherDataDaily = getData(intent, "weather_items_daily")
        val weatherDataHourly =
            getData(intent, "weather_items_hourly")
        // The AQI item is read as a PeriodsItem because newInstance stored a PeriodsItem under
        // this key.
        val aqiPeriodsItem = getSerializable("aqi_item", PeriodsItem::class.java)
        val aqiItem = aqiPeriodsItem.getParsedAQIType()
        val moonItem = getSerializable("moon_item", MoonItem::class.java)
        // A missing location becomes an empty city name, not null.
        val location = intent.getStringExtra("location") ?: ""
        val sunItem = getSerializable("sun_item", SunItem::class.java)

        setContent {
            ComposeTheme {
                WeatherOutlookNavigation(
                    initialScreen = initialScreen,
                    city = location,
                    dailyList = weatherDataDaily,
                    hourlyList = weatherDataHourly,
                    sunItem = sunItem,
                    moonItem = moonItem,
                    airQualityType = aqiItem
                ) {
                    closeActivity()
                }
            }
        }
    }

    /**
     * On API 33 and above, this uses the typed getSerializableExtra overload; older versions use
     * the untyped call. Both return null when the key is absent.
     */
    private fun <T : Serializable> getSerializable(
        name: String,
        clazz: Class<T>
    ): T? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        intent.getSerializableExtra(name, clazz)
    else @Suppress("DEPRECATION") intent.getSerializableExtra(name) as? T


    // Builds the AQI model only when all four pollutants are present
    private fun PeriodsItem?.getParsedAQIType(): AQIType? {
        if (this == null) return null
        val aqi = this.aqi
        val aqiCategory = this.aqiCategory
        val pollutants = this.pollutants
        // The first pollutant of each type is used. If any of the four lookups finds nothing, the
        // whole result is null, so the screen gets no AQI even when the aqi value itself is
        // present.
        val ozone = pollutants.find { it.type == PollutionType.Ozone } ?: return null
        val pm10 = pollutants.find { it.type == PollutionType.PM10 } ?: return null
        val pm25 = pollutants.find { it.type == PollutionType.PM25 } ?: return null
        val nitrogenDioxide =
            pollutants.find { it.type == PollutionType.NitrogenDioxide }
                ?: return null
        return AQIType(
            aqi,
            aqiCategory,
            ozone,
            pm10,
            pm25,
            nitrogenDioxide
        )
    }
}

/*
 * Keeps a Room cache of weather data filled from one batched remote call and exposes that cache as
 * LiveData. refreshData fetches four endpoints together. Each successful part is written as JSON
 * under its own fixed row id, and the getters parse each row back into the shape that was stored.
 */
package com.privivia.weather.home.utils.weather

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.privivia.weather.home.FirebaseConfigManager
import com.privivia.weather.home.models.aeris.PeriodsItem
import com.privivia.weather.home.models.aeris.ResponseItem
import com.privivia.weather.home.models.aeris.WeatherData
import com.privivia.weather.home.models.aeris.WeatherDataBatchType
import com.privivia.weather.home.network.ApiClient
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.allelia.weather.radar.AppObject
import com.allelia.weather.radar.util.AppSettings
import java.util.ArrayList

class WeatherRepository {
    private val apiDao = WeatherDatabaseInstance.getDatabase(AppObject.get()).weatherCacheDataDao()
    private val prefs = AppSettings.get()

    fun getDailyWeatherData(): LiveData<ResponseItem?> {
        val dailyWeatherData = apiDao.getDailyWeatherDataLive()
        // Emits null while no daily row exists; otherwise it parses the single ResponseItem that
        // storeDailyData wrote, on every emission.
        return dailyWeatherData.map { dataCache ->
            dataCache?.let {
                Gson().fromJson(it.dataJson, ResponseItem::class.java)
            }
        }
    }

    fun getHourlyWeatherData(): LiveData<ArrayList<PeriodsItem>> {
        // The hourly row holds only the periods array, so it is read back as a list rather than a
        // ResponseItem.
        val periodsType = object : TypeToken<List<PeriodsItem>>() {}.type
        val data = apiDao.getHourlyWeatherDataLive()
        // Falls back to an empty list when nothing is cached yet
        return data.map { dataCache ->
            dataCache?.let {
                Gson().fromJson<ArrayList<PeriodsItem>>(it.dataJson, periodsType)
            } ?: ArrayList()
        }
    }

    fun getSunMoonData(): LiveData<ResponseItem?> {
        return apiDao.getSunMoonDataLive().map { dataCache ->
            dataCache?.let {
                Gson().fromJson(it.dataJson, ResponseItem::class.java)
            }
        }
    }

    fun getAqiWeatherData(): LiveData<WeatherData?> {
        // The AQI row holds the whole WeatherData, not its first response item, so it is parsed as
        // WeatherData.
        return apiDao.getAQIDataLive().map { dataCache ->
            dataCache?.let {
                Gson().fromJson(it.dataJson, WeatherData::class.java)
            }
        }
    }

    /**
     * Used by the store methods; the getters create a new Gson for each emission.
     */
    val gson: Gson by lazy {
        Gson()
    }

    suspend fun refreshData(): WeatherDataBatchType {
        // The order of the requests sets each result's index: air quality 0, sun/moon 1, daily
        // forecasts 2 and hourly forecasts 3. The encoded query asks for 1-hour periods, up to 168
        // of them.
        val apiResponse = ApiClient.apiService.getBatchData(
            latitude = prefs.lat, longg = prefs.long, format = "json",
            requests = "/airquality,/sunmoon,/forecasts,/forecasts%3Ffilter=1hr%26limit=168",
            client_id = FirebaseConfigManager.getAerisApiClientId(),
            client_secret = FirebaseConfigManager.getAerisApiClientSecret()
        )
        // The response is returned whether or not anything was cached, so callers can check
        // success themselves.
        cacheIfSuccessFull(apiResponse)
        return apiResponse
    }

    /**
     * If the batch fails, nothing is written and the rows cached earlier stay unchanged.
     */
    private suspend fun cacheIfSuccessFull(apiResponse: WeatherDataBatchType) {
        if (!apiResponse.success)
            return

        // Batch responses come back in the order of the requested endpoints
        val aqiData = apiResponse.response.responses[0]
        val sunMoonData = apiResponse.response.responses[1]
        val dailyWeatherData = apiResponse.response.responses[2]
        val hourlyWeatherData = apiResponse.response.responses[3]
        // Each store method checks its own part's isSuccess, so a failed endpoint skips only its
        // own row. responses must hold at least four items, or the indexing above throws.
        storeHourlyData(hourlyWeatherData)
        storeDailyData(dailyWeatherData)
        storeAqiData(aqiData)
        storeSunMoonData(sunMoonData)
    }

    private suspend fun storeAqiData(aqiData: WeatherData) {
        if (!aqiData.isSuccess)
            return
        val json = gson.toJson(aqiData, WeatherData::class.java)
        val weatherDataCacheType = WeatherDataCacheType(
            id = "aqi_index", dataJson = json,
            lastUpdated = System.currentTimeMillis()
        )
        apiDao.insertData(weatherDataCacheType)
    }

    private suspend fun storeSunMoonData(sunMoonData: WeatherData) {
        if (!sunMoonData.isSuccess)
            return
        // Only the first response item is kept, which matches the ResponseItem that getSunMoonData
        // parses.
        val json = gson.toJson(sunMoonData.response[0], ResponseItem::class.java)
        val weatherDataCacheType = WeatherDataCacheType(
            id = "sunmoon", dataJson = json,
            lastUpdated = System.currentTimeMillis()
        )
        apiDao.insertData(weatherDataCacheType)
    }

    private suspend fun storeDailyData(dailyWeatherData: WeatherData) {
        if (!dailyWeatherData.isSuccess)
            return
        // As with sun/moon, only response[0] is stored, and getDailyWeatherData reads it back.
        val json = gson.toJson(dailyWeatherData.response[0], ResponseItem::class.java)
        val weatherDataCacheType = WeatherDataCacheType(
            id = "forecasts_daily", dataJson = json,
            lastUpdated = System.currentTimeMillis()
        )
        apiDao.insertData(weatherDataCacheType)
    }

    private suspend fun storeHourlyData(hourlyWeatherData: WeatherData) {
        if (!hourlyWeatherData.isSuccess)
            return
        val periodsType = object : TypeToken<ArrayList<PeriodsItem>>() {}.type
        val json =
            gson.toJson(hourlyWeatherData.response[0].periods, periodsType)
        val weatherDataCacheType = WeatherDataCacheType(
            id = "forecasts_hourly", dataJson = json,
            lastUpdated = System.currentTimeMillis()
        )
        apiDao.insertData(weatherDataCacheType)
    }
}

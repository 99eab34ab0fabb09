/*
 * Declares a Room data-access interface over the weather_cached_data table. It has one
 * upsert-style insert and several LiveData readers keyed by fixed string ids; Room re-queries and
 * re-emits each LiveData after writes to that table, so observers see new cache rows without
 * polling.
 */
package com.privivia.weather.home.interfaces

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.privivia.weather.home.utils.weather.WeatherDataCacheType

const val FORECASTS_DAILY_CACHE_KEY = "forecasts_daily"
const val FORECASTS_HOURLY_CACHE_KEY = "forecasts_hourly"
const val SUN_MOON_INDEX_CACHE_KEY = "sunmoon"
const val AIR_QUALITY_INDEX_CACHE_KEY = "aqi_index"


@Dao
interface WeatherCacheDao {

    /**
     * REPLACE makes an insert whose key conflicts with a stored row overwrite that row instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertData(cache: WeatherDataCacheType)

    @Query("SELECT * FROM weather_cached_data WHERE id = :id")
    fun getWeatherDataLive(id: String): LiveData<WeatherDataCacheType>

    /**
     * The nullable result emits null while no row with this key has been stored.
     */
    @Query("SELECT * FROM weather_cached_data WHERE id = \"${FORECASTS_DAILY_CACHE_KEY}\"")
    fun getDailyWeatherDataLive(): LiveData<WeatherDataCacheType?>

    @Query("SELECT * FROM weather_cached_data WHERE id = \"${FORECASTS_HOURLY_CACHE_KEY}\"")
    fun getHourlyWeatherDataLive(): LiveData<WeatherDataCacheType?>

    @Query("SELECT * FROM weather_cached_data WHERE id = \"${SUN_MOON_INDEX_CACHE_KEY}\"")
    fun getSunMoonDataLive(): LiveData<WeatherDataCacheType?>

    @Query("SELECT * FROM weather_cached_data WHERE id = \"${AIR_QUALITY_INDEX_CACHE_KEY}\"")
    fun getAQIDataLive(): LiveData<WeatherDataCacheType?>

}

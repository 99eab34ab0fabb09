/*
 * Declares the version 1 Room database over the weather_cached_data table and exposes its one DAO.
 */
package com.privivia.weather.home.utils.weather

import androidx.room.Database
import androidx.room.RoomDatabase
import com.privivia.weather.home.interfaces.WeatherCacheDao

@Database(entities = [WeatherDataCacheType::class], version = 1, exportSchema = false)
abstract class WeatherCacheDatabase : RoomDatabase() {
    abstract fun weatherCacheDataDao(): WeatherCacheDao
}

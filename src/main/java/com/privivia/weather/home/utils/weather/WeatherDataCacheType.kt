/*
 * Room row of the cache table: a string key, stored JSON text and its write time.
 */
package com.privivia.weather.home.utils.weather

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "weather_cached_data")
data class WeatherDataCacheType(
    @PrimaryKey val id: String,
    val dataJson: String,
    val lastUpdated: Long
)

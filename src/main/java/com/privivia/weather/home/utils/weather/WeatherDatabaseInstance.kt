/*
 * Builds the Room database lazily and keeps it in a volatile field for reuse, using the
 * application context so that no activity is held.
 */
package com.privivia.weather.home.utils.weather

import android.content.Context
import androidx.room.Room

object WeatherDatabaseInstance {
    @Volatile
    private var INSTANCE: WeatherCacheDatabase? = null
    fun getDatabase(context: Context): WeatherCacheDatabase {
        // Once the field is set, it is returned without locking; the build itself runs inside
        // synchronized(this).
        return INSTANCE ?: synchronized(this) {
            val instance =
                Room.databaseBuilder(context.applicationContext, WeatherCacheDatabase::class.java, WEATHER_DB_NAME)
                    .build()
            INSTANCE = instance
            instance
        }
    }
}

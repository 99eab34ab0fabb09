/*
 * Names the database file that WeatherDatabaseInstance passes to Room.
 */
package com.privivia.weather.home.utils.weather

const val WEATHER_DB_NAME = "weather_database"

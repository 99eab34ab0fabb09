/*
 * Channel and notification ids for WeatherWorker's foreground notification.
 */
package com.privivia.weather.home.utils.weather

const val WEATHER_UPDATE_CHANNEL_ID = "weather_update_channel_id"

const val WEATHER_UPDATE_NOTIFICATION_ID = 1004

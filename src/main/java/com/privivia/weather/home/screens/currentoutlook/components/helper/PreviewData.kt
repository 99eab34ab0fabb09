/*
 * Fixed sample weather and air-quality values for previews.
 */
package com.privivia.weather.home.screens.currentoutlook.components.helper

import com.privivia.weather.home.enums.AQIType
import com.privivia.weather.home.enums.PollutantItem
import com.privivia.weather.home.enums.PollutionType
import com.privivia.weather.home.models.WeatherData

/**
 * Two hourly samples spaced 3,600,000 apart in their timestamp values.
 */
val weatherListPreview = listOf(
    WeatherData(
        timestamp = 1717768800000L,
        timezone = "2024-06-07T07:00:00-07:00",
        humidity = 59,
        temperature = 44.0f,
        luxUnits = 10.44f,
        realFeelTemperature = 56.0f,
        feelLikeTemperature = 16.0f,
        windDirection = "NE",
        windGustSpeedMph = 15,
        windSpeedMph = 13.0f,
        windSpeedKmph = 320.0f,
        temperature_max = 30.1f,
        temperature_min = 9.1f,
        weatherNumber = 4,
        uvIndex = "10",
    ),
    WeatherData(
        timestamp = 1717772400000L,
        timezone = "2024-06-07T08:00:00-07:00",
        humidity = 55,
        temperature = 42.0f,
        luxUnits = 9.44f,
        realFeelTemperature = 54.0f,
        feelLikeTemperature = 13.0f,
        windDirection = "NW",
        windGustSpeedMph = 13,
        windSpeedMph = 16.0f,
        windSpeedKmph = 20.0f,
        temperature_max = 31.2f,
        temperature_min = 11.2f,
        weatherNumber = 7,
        uvIndex = "20",
    ),
)

/**
 * Each of the four pollutant arguments is built by its own previewPollutantItem call when this
 * value is first initialised.
 */
val aqiPreview =
    AQIType(
        2,
        "Moderate",
        previewPollutantItem(),
        previewPollutantItem(),
        previewPollutantItem(),
        previewPollutantItem(),
    )

/**
 * level and max are drawn independently from [0, 14), so level can exceed max, and each call
 * returns different numbers.
 */
fun previewPollutantItem() = PollutantItem(
    pollutionType = PollutionType.PM10,
    measurementUnit = "",
    level = Math.random().toFloat() * 14f,
    max = Math.random().toFloat() * 14f,
    graphImage = 3,
    pollutionTypeName = "Moderate",
)

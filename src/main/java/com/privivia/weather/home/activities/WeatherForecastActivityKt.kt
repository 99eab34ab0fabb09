/*
 * Caps how many hourly forecast entries the outlook screen receives.
 */
package com.privivia.weather.home.activities

const val HOURLY_ITEMS_NEEDED = 24

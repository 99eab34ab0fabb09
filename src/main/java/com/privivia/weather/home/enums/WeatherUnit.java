/*
 * Two measurement systems; the constants are lowercase, so name() yields lowercase text.
 */
package com.privivia.weather.home.enums;

public enum WeatherUnit {
    imperial,metric
}

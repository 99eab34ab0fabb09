/*
 * Three values naming what a radar area shows: live radar, an ad, or packages.
 */
package com.privivia.weather.home.enums;

public enum RadarView {
    ACTIVE_RADAR, SHOW_AD, SHOW_PACKAGES,
}

/*
 * Holds fixed integer identifiers, one per named property such as isDay or viewmodel, numbered
 * consecutively from 0.
 */
package com.allelia.weather.radar;

public class BR {
  /**
   * _all takes 0; the other names follow in alphabetical order from 1 to 12.
   */
  public static final int _all = 0;

  public static final int aqiItem = 1;

  public static final int isDay = 2;

  public static final int listener = 3;

  public static final int loadAd = 4;

  public static final int location = 5;

  public static final int model = 6;

  public static final int packageName = 7;

  public static final int place = 8;

  public static final int position = 9;

  public static final int unit = 10;

  public static final int view = 11;

  public static final int viewmodel = 12;
}

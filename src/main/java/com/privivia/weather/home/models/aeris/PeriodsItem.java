/*
 * Serializable Gson model of one weather period, filled from the JSON keys in its annotations.
 * Most getters return a field unchanged. Some turn fields into display strings: temperature
 * getters pick Fahrenheit or Celsius from a unit string, date getters pass timestamp through
 * DateUtils, and getAqiCategory capitalizes. getDefaultPeriodItem builds a placeholder stamped
 * with the current time, so callers can still get an object when no parsed period exists.
 */
package com.privivia.weather.home.models.aeris;

import com.privivia.weather.home.enums.PollutantItem;
import com.privivia.weather.home.utils.DateUtils;
import com.privivia.weather.home.utils.LauncherConstants;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.List;

public class PeriodsItem implements Serializable {

    @SerializedName("avgDewpointF")
    private float avgDewpointF;

    @SerializedName("maxCoverage")
    private String maxCoverage;

    @SerializedName("precipIN")
    private float precipIN;

    /**
     * Filled from the JSON key category, not aqiCategory; read it through getAqiCategory, which
     * capitalizes it.
     */
    @SerializedName("category")
    private String aqiCategory;

    @SerializedName("windSpeedMinKPH")
    private float windSpeedMinKPH;

    @SerializedName("dewpointF")
    private float dewpointF;

    @SerializedName("windGust80mKTS")
    private float windGust80mKTS;

    @SerializedName("maxDewpointC")
    private float maxDewpointC;

    @SerializedName("windSpeedMin80mMPH")
    private float windSpeedMin80mMPH;

    @SerializedName("solradWM2")
    private float solradWM2;

    @SerializedName("avgTempC")
    private float avgTempC;

    @SerializedName("windSpeedMin80mKTS")
    private float windSpeedMin80mKTS;

    @SerializedName("windDirDEG")
    private float windDirDEG;

    @SerializedName("windDirMin")
    private String windDirMin;

    @SerializedName("minHumidity")
    private float minHumidity;

    @SerializedName("windSpeedMaxKTS")
    private float windSpeedMaxKTS;

    @SerializedName("visibilityKM")
    private double visibilityKM;

    @SerializedName("windDirMin80m")
    private String windDirMin80m;

    @SerializedName("windDir")
    private String windDir;

    @SerializedName("maxFeelslikeC")
    private float maxFeelslikeC;

    @SerializedName("dateTimeISO")
    private String dateTimeISO;

    /**
     * Gson maps the JSON key isDay here; the getter is named isIsDay.
     */
    @SerializedName("isDay")
    private boolean isDay;

    @SerializedName("avgTempF")
    private float avgTempF;

    @SerializedName("windSpeedMaxMPH")
    private float windSpeedMaxMPH;

    @SerializedName("windSpeedMaxKPH")
    private float windSpeedMaxKPH;

    @SerializedName("feelslikeC")
    private float feelslikeC;

    @SerializedName("maxFeelslikeF")
    private float maxFeelslikeF;

    @SerializedName("iceaccumMM")
    private float iceaccumMM;

    @SerializedName("iceaccumIN")
    private float iceaccumIN;

    @SerializedName("minTempF")
    private float minTempF;

    @SerializedName("visibilityMI")
    private float visibilityMI;

    @SerializedName("feelslikeF")
    private float feelslikeF;

    @SerializedName("weather")
    private String weather;

    @SerializedName("windDir80m")
    private String windDir80m;

    @SerializedName("maxHumidity")
    private float maxHumidity;

    @SerializedName("windDirMax80m")
    private String windDirMax80m;

    @SerializedName("weatherPrimary")
    private String weatherPrimary;

    @SerializedName("minTempC")
    private float minTempC;

    @SerializedName("windGust80mKPH")
    private float windGust80mKPH;

    @SerializedName("avgDewpointC")
    private float avgDewpointC;

    @SerializedName("windSpeedMax80mKTS")
    private float windSpeedMax80mKTS;

    @SerializedName("aqi")
    private int aqi;

    @SerializedName("windDirMinDEG")
    private float windDirMinDEG;

    @SerializedName("snowIN")
    private float snowIN;

    @SerializedName("avgFeelslikeC")
    private float avgFeelslikeC;

    @SerializedName("windSpeed80mKTS")
    private float windSpeed80mKTS;

    @SerializedName("sunriseISO")
    private String sunriseISO;

    @SerializedName("sunsetISO")
    private String sunsetISO;

    @SerializedName("cloudsCoded")
    private String cloudsCoded;

    @SerializedName("minDewpointF")
    private float minDewpointF;

    @SerializedName("windSpeedKTS")
    private float windSpeedKTS;

    @SerializedName("sunset")
    private long sunset;

    @SerializedName("maxDewpointF")
    private float maxDewpointF;

    @SerializedName("precipMM")
    private float precipMM;

    @SerializedName("solradMinWM2")
    private float solradMinWM2;

    @SerializedName("windGustKPH")
    private float windGustKPH;

    @SerializedName("windSpeedMinMPH")
    private float windSpeedMinMPH;

    /**
     * An int field, so Gson rejects a fractional JSON value here and the whole parse fails.
     */
    @SerializedName("humidity")
    private int humidity;

    @SerializedName("uvi")
    private int uvi;

    /**
     * Typed as Object, so Gson stores a JSON number as a Double by default and leaves the field
     * null when the key is absent; callers must cast what getTempC returns.
     */
    @SerializedName("tempC")
    private Object tempC;

    @SerializedName("icon")
    private String icon;

    @SerializedName("windDirMaxDEG")
    private float windDirMaxDEG;

    @SerializedName("pressureIN")
    private float pressureIN;

    @SerializedName("windGustKTS")
    private float windGustKTS;

    @SerializedName("windSpeedMin80mKPH")
    private float windSpeedMin80mKPH;

    @SerializedName("avgFeelslikeF")
    private float avgFeelslikeF;

    @SerializedName("sky")
    private float sky;

    @SerializedName("windDirMax")
    private String windDirMax;

    @SerializedName("iceaccum")
    private float iceaccum;

    /**
     * Stays null when the JSON has no pollutants key.
     */
    @SerializedName("pollutants")
    private List<PollutantItem> pollutants;

    @SerializedName("dewpointC")
    private float dewpointC;

    @SerializedName("windSpeedMPH")
    private int windSpeedMPH;

    /**
     * The one time source for every date getter below, so changing its unit affects all of them at
     * once.
     */
    @SerializedName("timestamp")
    private long timestamp;

    @SerializedName("snowCM")
    private float snowCM;

    @SerializedName("windDir80mDEG")
    private float windDir80mDEG;

    @SerializedName("minDewpointC")
    private float minDewpointC;

    @SerializedName("windGustMPH")
    private float windGustMPH;

    @SerializedName("solradMaxWM2")
    private float solradMaxWM2;

    @SerializedName("windSpeedMax80mKPH")
    private float windSpeedMax80mKPH;

    /**
     * Elements keep whatever shape Gson gives untyped JSON values, so callers must inspect or cast
     * them.
     */
    @SerializedName("weatherCoded")
    private List<Object> weatherCoded;

    @SerializedName("windSpeed80mKPH")
    private float windSpeed80mKPH;

    @SerializedName("sunrise")
    private long sunrise;

    @SerializedName("windGust80mMPH")
    private float windGust80mMPH;

    @SerializedName("weatherPrimaryCoded")
    private String weatherPrimaryCoded;

    /**
     * Boxed Integer, so a missing tempF stays null; getDialogDate uses that null to choose its
     * pattern.
     */
    @SerializedName("tempF")
    private Integer tempF;

    @SerializedName("windSpeed80mMPH")
    private float windSpeed80mMPH;

    @SerializedName("validTime")
    private String validTime;

    @SerializedName("windDirMax80mDEG")
    private float windDirMax80mDEG;

    @SerializedName("maxTempC")
    private float maxTempC;

    /**
     * Unlike pressureIN, this is an int, so a fractional JSON value fails the parse.
     */
    @SerializedName("pressureMB")
    private int pressureMB;

    @SerializedName("minFeelslikeF")
    private float minFeelslikeF;

    @SerializedName("windDirMin80mDEG")
    private float windDirMin80mDEG;

    @SerializedName("maxTempF")
    private float maxTempF;

    @SerializedName("minFeelslikeC")
    private float minFeelslikeC;

    @SerializedName("pop")
    private float pop;

    @SerializedName("windSpeedKPH")
    private float windSpeedKPH;

    @SerializedName("windSpeedMax80mMPH")
    private float windSpeedMax80mMPH;

    @SerializedName("windSpeedMinKTS")
    private float windSpeedMinKTS;


    public String getDateTimeISO() {
        return dateTimeISO;
    }

    public String getWindDirMin80m() {
        return windDirMin80m;
    }

    public float getWindDirMin80mDEG() {
        return windDirMin80mDEG;
    }


    public float getFeelslikeC() {
        return feelslikeC;
    }

    public float getVisibilityMI() {
        return visibilityMI;
    }

    public float getWindSpeedMaxMPH() {
        return windSpeedMaxMPH;
    }

    public float getWindDirDEG() {
        return windDirDEG;
    }

    public String getWindDir() {
        return windDir;
    }

    public String getSunriseISO() {
        return sunriseISO;
    }

    public float getIceaccumMM() {
        return iceaccumMM;
    }

    public float getWindSpeedMaxKTS() {
        return windSpeedMaxKTS;
    }

    public float getIceaccumIN() {
        return iceaccumIN;
    }

    public float getMinTempF() {
        return minTempF;
    }

    public float getSnowIN() {
        return snowIN;
    }

    public String getWeather() {
        return weather;
    }

    public String getSunsetISO() {
        return sunsetISO;
    }

    public float getMaxFeelslikeC() {
        return maxFeelslikeC;
    }

    public int getHumidity() {
        return humidity;
    }

    public String getWindDir80m() {
        return windDir80m;
    }

    public float getMaxFeelslikeF() {
        return maxFeelslikeF;
    }

    public float getPrecipMM() {
        return precipMM;
    }

    public float getSky() {
        return sky;
    }

    public float getWindGust80mMPH() {
        return windGust80mMPH;
    }

    public float getWindSpeedMax80mMPH() {
        return windSpeedMax80mMPH;
    }

    public String getWeatherPrimary() {
        return weatherPrimary;
    }

    public float getWindGust80mKPH() {
        return windGust80mKPH;
    }

    public float getAvgDewpointF() {
        return avgDewpointF;
    }


    public float getWindSpeedMax80mKPH() {
        return windSpeedMax80mKPH;
    }

    public float getWindGust80mKTS() {
        return windGust80mKTS;
    }

    public float getAvgDewpointC() {
        return avgDewpointC;
    }

    public float getPrecipIN() {
        return precipIN;
    }

    /**
     * Formats precipMM, the millimetre value, with the LauncherConstants.HASH pattern; precipIN is
     * not used here.
     */
    public String getPrecip() {
        if (new DecimalFormat(LauncherConstants.HASH).format(precipMM) == null) {
            return "";
        } else {
            return new DecimalFormat(LauncherConstants.HASH).format(precipMM);
        }
    }

    public float getWindSpeedMax80mKTS() {
        return windSpeedMax80mKTS;
    }

    public float getWindDirMinDEG() {
        return windDirMinDEG;
    }

    public float getWindSpeedMaxKPH() {
        return windSpeedMaxKPH;
    }

    public float getWindSpeedMin80mKTS() {
        return windSpeedMin80mKTS;
    }

    public float getFeelslikeF() {
        return feelslikeF;
    }

    /**
     * Only the exact string F selects feelslikeF. Any other value, including null or lowercase f,
     * falls through to feelslikeC, and "F".equals avoids a NullPointerException when tempUnit is
     * null.
     */
    public String getFeelsLike(String tempUnit) {
        if ("F".equals(tempUnit)) {
            return new DecimalFormat(LauncherConstants.HASH).format(feelslikeF);

        } else {
            return new DecimalFormat(LauncherConstants.HASH).format(feelslikeC);

        }
    }

    public String getValidTime() {
        return validTime;
    }

    public float getWindSpeedMin80mMPH() {
        return windSpeedMin80mMPH;
    }

    public float getSolradMaxWM2() {
        return solradMaxWM2;
    }


    public float getAvgTempC() {
        return avgTempC;
    }

    public float getWindSpeedMin80mKPH() {
        return windSpeedMin80mKPH;
    }

    public String getWeatherPrimaryCoded() {
        return weatherPrimaryCoded;
    }

    public long getSunrise() {
        return sunrise;
    }

    public float getAvgTempF() {
        return avgTempF;
    }

    public String getWindDirMin() {
        return windDirMin;
    }

    public String getMaxCoverage() {
        return maxCoverage;
    }

    public String getIcon() {
        return icon;
    }

    public float getMinFeelslikeC() {
        return minFeelslikeC;
    }

    public float getDewpointC() {
        return dewpointC;
    }

    public String getCloudsCoded() {
        return cloudsCoded;
    }

    public float getMinFeelslikeF() {
        return minFeelslikeF;
    }

    public float getMinHumidity() {
        return minHumidity;
    }

    public float getDewpointF() {
        return dewpointF;
    }

    public float getWindSpeed80mKTS() {
        return windSpeed80mKTS;
    }

    public float getPop() {
        return pop;
    }

    public float getSnowCM() {
        return snowCM;
    }

    public String getWindDirMax() {
        return windDirMax;
    }

    public float getWindSpeed80mMPH() {
        return windSpeed80mMPH;
    }

    public float getWindSpeed80mKPH() {
        return windSpeed80mKPH;
    }

    public float getWindDir80mDEG() {
        return windDir80mDEG;
    }

    public float getMaxTempC() {
        return maxTempC;
    }

    public int getPressureMB() {
        return pressureMB;
    }

    public double getVisibilityKM() {
        return visibilityKM;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public float getMaxTempF() {
        return maxTempF;
    }

    /**
     * Uses the same unit rule as getFeelsLike: exactly F gives maxTempF, anything else gives
     * maxTempC, both formatted with the HASH pattern.
     */
    public String getMaxTemp(String tempUnit) {
        if ("F".equals(tempUnit)) {
            return new DecimalFormat(LauncherConstants.HASH).format(maxTempF);

        } else {
            return new DecimalFormat(LauncherConstants.HASH).format(maxTempC);

        }
    }

    /**
     * The parameter minMax carries the unit: exactly F formats minTempF, any other value formats
     * minTempC.
     */
    public String getMinTemp(String minMax) {
        if ("F".equals(minMax)) {
            return new DecimalFormat(LauncherConstants.HASH).format(minTempF);

        } else {
            return new DecimalFormat(LauncherConstants.HASH).format(minTempC);

        }
    }


    /**
     * Returns null for periods parsed without tempF and for the placeholder from
     * getDefaultPeriodItem, so callers must check before unboxing.
     */
    public Integer getTempF() {
        return tempF;
    }

    /**
     * Formats avgTempF or avgTempC, chosen by the same F rule, so it reads the average fields and
     * never the tempF or tempC fields.
     */
    public String getTempWithoutDecibel(String tempUnit) {
        if ("F".equals(tempUnit)) {
            return new DecimalFormat(LauncherConstants.HASH).format(avgTempF);

        } else {
            return new DecimalFormat(LauncherConstants.HASH).format(avgTempC);

        }
    }

    /**
     * Always formats the miles field; no unit parameter is taken, so kilometre users still get
     * visibilityMI.
     */
    public String getVisibility() {
        return new DecimalFormat(LauncherConstants.HASH).format(visibilityMI);
    }

    public float getMinDewpointC() {
        return minDewpointC;
    }

    public float getSolradMinWM2() {
        return solradMinWM2;
    }

    public float getWindSpeedMinKTS() {
        return windSpeedMinKTS;
    }

    public float getWindDirMax80mDEG() {
        return windDirMax80mDEG;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it change this period.
     */
    public List<Object> getWeatherCoded() {
        return weatherCoded;
    }

    public float getWindGustKTS() {
        return windGustKTS;
    }

    public float getWindSpeedMinKPH() {
        return windSpeedMinKPH;
    }

    public float getMaxDewpointF() {
        return maxDewpointF;
    }

    public float getWindSpeedMinMPH() {
        return windSpeedMinMPH;
    }

    public float getAvgFeelslikeC() {
        return avgFeelslikeC;
    }

    public int getUvi() {
        return uvi;
    }

    public String getWindDirMax80m() {
        return windDirMax80m;
    }

    public float getMaxDewpointC() {
        return maxDewpointC;
    }

    public float getPressureIN() {
        return pressureIN;
    }

    public float getAvgFeelslikeF() {
        return avgFeelslikeF;
    }

    public float getIceaccum() {
        return iceaccum;
    }

    /**
     * Defaults to false when the JSON lacks isDay.
     */
    public boolean isIsDay() {
        return isDay;
    }

    public float getMinTempC() {
        return minTempC;
    }

    public float getMinDewpointF() {
        return minDewpointF;
    }

    public float getWindSpeedKTS() {
        return windSpeedKTS;
    }

    public long getSunset() {
        return sunset;
    }

    /**
     * Passes timestamp to the DateUtils helper; getFullDay below does the same with a different
     * helper, so both describe the same moment.
     */
    public String getDay() {
        return DateUtils.getDayFromMilis(timestamp);
    }

    public String getFullDay() {
        return DateUtils.getFullDayFromMillis(timestamp);
    }

    /**
     * Spaces in the formatted text become line breaks, so a result such as Monday 3/05 turns into
     * Monday on one line and 3/05 on the next.
     */
    public String getDate() {
        return DateUtils.getTimeFromMilis(timestamp, "EEEE M/dd").replace(" ", "\n");
    }

    /**
     * A null tempF selects the weekday-only pattern EEEE; any tempF value adds the hour, as in h
     * a,EEEE. The placeholder from getDefaultPeriodItem therefore shows only a weekday.
     */
    public String getDialogDate() {
        return DateUtils.getTimeFromMilis(timestamp, tempF == null ? "EEEE" : "h a,EEEE");
    }

    /**
     * Pattern M-dd-yyyy pads the day but not the month, for example 3-05-2024.
     */
    public String getFullDateDashed() {
        return DateUtils.getTimeFromMilis(timestamp, "M-dd-yyyy");
    }

    /**
     * Lowercases the h a result, so text such as 3 PM becomes 3 pm.
     */
    public String getTime() {
        return DateUtils.getTimeFromMilis(timestamp, "h a").toLowerCase();
    }

    /**
     * Parses the two-digit 24-hour text from pattern HH, so 07 gives 7 and 23 gives 23;
     * Integer.parseInt throws NumberFormatException if DateUtils returns non-numeric text.
     */
    public int getHour() {
        return Integer.parseInt(DateUtils.getTimeFromMilis(timestamp, "HH"));
    }

    public float getSolradWM2() {
        return solradWM2;
    }

    public float getWindSpeedKPH() {
        return windSpeedKPH;
    }

    public float getWindGustMPH() {
        return windGustMPH;
    }

    public float getMaxHumidity() {
        return maxHumidity;
    }

    public int getWindSpeedMPH() {
        return windSpeedMPH;
    }

    public float getWindGustKPH() {
        return windGustKPH;
    }

    public float getWindDirMaxDEG() {
        return windDirMaxDEG;
    }

    /**
     * The result is an untyped Object, typically a Double or null, as described on the field.
     */
    public Object getTempC() {
        return tempC;
    }

    public int getAqi() {
        return aqi;
    }

    /**
     * Uppercases only the first character and keeps the rest, so good becomes Good.
     */
    public String getAqiCategory() {
        // Null, empty and one-character values skip this branch and are returned unchanged, so a
        // is not uppercased and null stays null.
        if (aqiCategory != null && aqiCategory.length() > 1) {
            return aqiCategory.substring(0, 1).toUpperCase() + aqiCategory.substring(1);
        } else {
            return aqiCategory;
        }
    }

    /**
     * May return null; there is no fallback to an empty list like the one ResponseItem.getPeriods
     * uses.
     */
    public List<PollutantItem> getPollutants() {
        return pollutants;
    }

    // Placeholder period built from the given values and the current time
    private PeriodsItem(float precipInch, int humidity, int windSpeedMPH) {
        // Gson finds no no-arg constructor, so it creates parsed periods without running this one;
        // these assignments reach only the placeholder.
        this.precipMM = precipInch;
        this.humidity = humidity;
        this.windSpeedMPH = windSpeedMPH;
        // The timestamp is the creation time in seconds, as the getters read it, so every date
        // getter reports the current moment for this placeholder.
        timestamp = System.currentTimeMillis() / 1000;
        // Set so the placeholder gives an empty string rather than null for weatherPrimary; other
        // string fields, such as icon and aqiCategory, stay null.
        weatherPrimary = "";
        feelslikeF = 0;
        feelslikeC = 0;
        sunset = 0;
        uvi = 0;
        pressureIN = 0;
    }

    /**
     * Builds a period with zero precipitation, humidity and wind speed; tempF stays null and
     * pollutants stays null, so getters that read them return null.
     */
    public static PeriodsItem getDefaultPeriodItem() {
        return new PeriodsItem(0, 0, 0);
    }

}

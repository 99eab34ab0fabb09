/*
 * Reads and writes the app's settings in the default SharedPreferences through one shared
 * instance. Each getter passes its own default, so a key that was never written, or was removed by
 * resetSettings, reads as that default. Most setters use apply, which changes the in-memory values
 * at once and writes to disk later; a few use commit, which writes before returning. String lists
 * and the radar model are stored as Gson JSON strings, and coordinates as the raw bits of a double
 * in a long.
 */
package com.allelia.weather.radar.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

import androidx.preference.PreferenceManager;

import com.allelia.weather.radar.AppObject;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.privivia.weather.home.models.RadarModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * The app's settings, kept in the default SharedPreferences (shared with the settings screens).
 */
public class AppSettings {
    /**
     * Built on the first call to get(); the public constructor can make more instances, and these
     * read and write the same preferences file.
     */
    private static AppSettings _instance;

    // Launcher
    private static final String DESKTOP_BACKGROUND_COLOR = "desktop_background_color";
    private static final String DESKTOP_INSET_COLOR = "desktop_inset_color";
    private static final String DOCK_COLOR = "dock_color";
    private static final String DESKTOP_FULLSCREEN = "desktop_fullscreen";
    private static final String DESKTOP_LOCK = "desktop_lock";
    private static final String DESKTOP_SHOW_INDICATOR = "desktop_show_indicator";
    private static final String DOCK_ENABLE = "dock_enable";
    private static final String SEARCH_BAR_ENABLE = "search_bar_enable";
    private static final String NOTIFICATION_STATUS = "notification_status";
    private static final String DRAWER_SHOW_LABEL = "drawer_show_label";
    private static final String DESKTOP_ORIENTATION_MODE = "desktop_orientation_mode";
    private static final String DESKTOP_CURRENT_PAGE_AS_HOME = "desktop_current_page_as_home";
    private static final String DESKTOP_INDICATOR_MODE = "desktop_indicator_mode";
    private static final String ICON_SIZE = "icon_size";
    private static final String LANGUAGE = "language";
    private static final String DESKTOP_COLUMN_COUNT = "desktop_column_count";
    private static final String DESKTOP_ROW_COUNT = "desktop_row_count";
    private static final String DOCK_COLUMN_COUNT = "dock_column_count";
    private static final String DOCK_ROW_COUNT = "dock_row_count";
    /**
     * Settings from here on are not in LAUNCHER_SETTINGS, so resetSettings keeps them.
     */
    private static final String REMOVE_SHORTCUTS = "remove_shortcuts";
    private static final String APP_RESTART_REQUIRED = "app_restart_required";
    private static final String WALLPAPER_APP_ADDED = "wallpaper_app_added";
    private static final String DEFAULT_SETTING = "default_setting";
    private static final String APP_SHOW_INTRO = "app_show_intro";

    // What resetSettings puts back to the defaults
    private static final String[] LAUNCHER_SETTINGS = {
            DESKTOP_BACKGROUND_COLOR, DESKTOP_INSET_COLOR, DOCK_COLOR, DESKTOP_FULLSCREEN, DESKTOP_LOCK,
            DESKTOP_SHOW_INDICATOR, DOCK_ENABLE, SEARCH_BAR_ENABLE, NOTIFICATION_STATUS, DRAWER_SHOW_LABEL,
            DESKTOP_ORIENTATION_MODE, DESKTOP_CURRENT_PAGE_AS_HOME, DESKTOP_INDICATOR_MODE, ICON_SIZE,
            LANGUAGE, DESKTOP_COLUMN_COUNT, DESKTOP_ROW_COUNT, DOCK_COLUMN_COUNT, DOCK_ROW_COUNT
    };

    // Flow flags
    private static final String APP_FIRST_LAUNCH = "app_first_launch";
    private static final String SHOW_RATE_US_DIALOG = "show_rate_us_dialog";
    private static final String SHOW_NOTIFICATION_PERMISSION = "show_notification_permission";
    private static final String APP_FIRST_WEATHER_DATA_FETCHED = "app_first_weather_data_fetched";
    /**
     * Holds a yyyy-MM-dd string written by setInstallDate.
     */
    private static final String INSTALL_DATE = "install_date";
    private static final String FIRST_SEARCH_EXECUTE = "first_search_execute";

    // Counters and fired-event lists
    private static final String NEWS_ARTICLE_CLICKS = "news_article_clicks";
    private static final String SEARCH_DONE_AMOUNT = "search_done_amount";
    private static final String NEW_INTERSTITIAL_ACTION_COUNT = "new_interstitial_action_count";
    private static final String NATIVE_ADS_CLICK_COUNT = "native_ads_click_count";
    private static final String USER_ADS_CLICK_COUNT = "user_ads_click_count";
    private static final String USER_SEARCH_TIMES_COUNT = "user_search_times_count";
    private static final String NATIVE_ADS_AND_SEARCH_FIRED_EVENTS = "native_ads_and_search_fired_events";
    private static final String ADS_AND_SEARCH_FIRED_EVENTS = "ads_and_search_fired_events";
    private static final String DEFAULT_LAUNCHER_AND_SEARCH_FIRED_EVENTS = "default_launcher_and_search_fired_events";

    // Weather
    private static final String LAT = "lat";
    /**
     * Like LAT, this key holds the bits of a double in a long, not a double.
     */
    private static final String LONG = "long";
    private static final String CURRENT_CITY = "current_city";
    private static final String TEMP_UNIT = "temp_unit";
    private static final String LAST_NEWS_UPDATE_TIME = "last_news_update_time";
    private static final String RADAR_ENABLE_MODEL = "radar_enable_model";
    private static final String INFO_WINDOW_CHECK = "info_window_check";

    // Until a location is chosen the weather is for New York
    private static final double DEFAULT_LAT = 40.7128;
    private static final double DEFAULT_LONG = -74.0060;
    private static final String DEFAULT_CITY = "New York, NY, US";

    /**
     * Used only to turn a string resource id into a key in setString.
     */
    private final Context _context;
    private final SharedPreferences _prefs;
    private final Gson _gson = new Gson();

    /**
     * The settings of the running application.
     */
    public static AppSettings get() {
        // The first call builds the instance from the application object; later calls return that
        // same instance.
        if (_instance == null) {
            _instance = new AppSettings(AppObject.get());
        }
        return _instance;
    }

    public AppSettings(Context context) {
        _context = context;
        _prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * The key is a string resource id turned into its text first, so this writes whatever key that
     * resource holds, not one of the constants here.
     */
    public void setString(int resKey, String value) {
        _prefs.edit().putString(_context.getString(resKey), value).apply();
    }

    /**
     * The keys are removed rather than written with defaults, so each getter falls back to its
     * coded default; for example, after a reset getDesktopColumnCount returns 4. All removals go
     * out in one apply.
     */
    public void resetSettings() {
        SharedPreferences.Editor editor = _prefs.edit();
        for (String key : LAUNCHER_SETTINGS) {
            editor.remove(key);
        }
        editor.apply();
    }

    // ---- launcher

    public int getDesktopBackgroundColor() {
        // Color.TRANSPARENT is 0, so an unset color reads as fully transparent.
        return _prefs.getInt(DESKTOP_BACKGROUND_COLOR, Color.TRANSPARENT);
    }

    public int getDesktopInsetColor() {
        return _prefs.getInt(DESKTOP_INSET_COLOR, Color.TRANSPARENT);
    }

    public int getDockColor() {
        return _prefs.getInt(DOCK_COLOR, Color.TRANSPARENT);
    }

    public boolean getDesktopFullscreen() {
        return _prefs.getBoolean(DESKTOP_FULLSCREEN, false);
    }

    public boolean getDesktopLock() {
        return _prefs.getBoolean(DESKTOP_LOCK, false);
    }

    public boolean getDesktopShowIndicator() {
        return _prefs.getBoolean(DESKTOP_SHOW_INDICATOR, true);
    }

    public boolean getDockEnable() {
        return _prefs.getBoolean(DOCK_ENABLE, true);
    }

    public boolean getSearchBarEnable() {
        return _prefs.getBoolean(SEARCH_BAR_ENABLE, true);
    }

    public boolean getNotificationStatus() {
        return _prefs.getBoolean(NOTIFICATION_STATUS, false);
    }

    public boolean getDrawerShowLabel() {
        return _prefs.getBoolean(DRAWER_SHOW_LABEL, true);
    }

    /**
     * 0 portrait, 1 follows the sensor, 2 landscape.
     */
    public int getDesktopOrientationMode() {
        return _prefs.getInt(DESKTOP_ORIENTATION_MODE, 0);
    }

    public int getDesktopCurrentPageAsHome() {
        return _prefs.getInt(DESKTOP_CURRENT_PAGE_AS_HOME, 0);
    }

    public int getDesktopIndicatorMode() {
        return _prefs.getInt(DESKTOP_INDICATOR_MODE, 0);
    }

    public int getIconSize() {
        return _prefs.getInt(ICON_SIZE, 52);
    }

    /**
     * Empty means the system language.
     */
    public String getLanguage() {
        return _prefs.getString(LANGUAGE, "");
    }

    /**
     * Unset grids are 4 columns by 5 rows on the desktop and 5 by 1 in the dock.
     */
    public int getDesktopColumnCount() {
        return _prefs.getInt(DESKTOP_COLUMN_COUNT, 4);
    }

    public int getDesktopRowCount() {
        return _prefs.getInt(DESKTOP_ROW_COUNT, 5);
    }

    public int getDockColumnCount() {
        return _prefs.getInt(DOCK_COLUMN_COUNT, 5);
    }

    public int getDockRowCount() {
        return _prefs.getInt(DOCK_ROW_COUNT, 1);
    }

    public boolean getRemoveShortcuts() {
        return _prefs.getBoolean(REMOVE_SHORTCUTS, false);
    }

    public void setRemoveShortcuts(boolean value) {
        _prefs.edit().putBoolean(REMOVE_SHORTCUTS, value).apply();
    }

    public boolean getAppRestartRequired() {
        return _prefs.getBoolean(APP_RESTART_REQUIRED, false);
    }

    public void setAppRestartRequired(boolean value) {
        // Committed at once: a restart may follow right away
        _prefs.edit().putBoolean(APP_RESTART_REQUIRED, value).commit();
    }

    public boolean isWallpaperAppAdded() {
        return _prefs.getBoolean(WALLPAPER_APP_ADDED, false);
    }

    public void setWallpaperAppAdded() {
        _prefs.edit().putBoolean(WALLPAPER_APP_ADDED, true).apply();
    }

    public boolean getDefaultSetting() {
        return _prefs.getBoolean(DEFAULT_SETTING, false);
    }

    public void setDefaultSetting(boolean value) {
        _prefs.edit().putBoolean(DEFAULT_SETTING, value).apply();
    }

    public void setAppShowIntro(boolean value) {
        _prefs.edit().putBoolean(APP_SHOW_INTRO, value).apply();
    }

    // ---- flow flags

    public boolean getAppFirstLaunch() {
        // Reads true until setAppFirstLaunch(false) has been called.
        return _prefs.getBoolean(APP_FIRST_LAUNCH, true);
    }

    public void setAppFirstLaunch(boolean value) {
        // Written with commit, so the flag is on disk when the call returns.
        _prefs.edit().putBoolean(APP_FIRST_LAUNCH, value).commit();
    }

    public boolean getShowRateUsDialog() {
        return _prefs.getBoolean(SHOW_RATE_US_DIALOG, true);
    }

    public boolean getShowNotificationPermisson() {
        return _prefs.getBoolean(SHOW_NOTIFICATION_PERMISSION, true);
    }

    public void setShowNotificationPermission(boolean value) {
        _prefs.edit().putBoolean(SHOW_NOTIFICATION_PERMISSION, value).apply();
    }

    public boolean getAppFirstWeatherDataFetched() {
        return _prefs.getBoolean(APP_FIRST_WEATHER_DATA_FETCHED, false);
    }

    public void setAppFirstWeatherDataFetched() {
        _prefs.edit().putBoolean(APP_FIRST_WEATHER_DATA_FETCHED, true).apply();
    }

    /**
     * Keeps today's date (yyyy-MM-dd) as the install date.
     */
    public void setInstallDate() {
        // Locale.US keeps the digits ASCII whatever the device language is. The date comes from
        // the device's default time zone, with a four-digit year and a two-digit month and day.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        _prefs.edit().putString(INSTALL_DATE, today).apply();
    }

    public String getInstallDate() {
        // Empty until setInstallDate has run.
        return _prefs.getString(INSTALL_DATE, "");
    }

    public boolean getFirstSearchExecute() {
        return _prefs.getBoolean(FIRST_SEARCH_EXECUTE, true);
    }

    public void setFirstSearchExecute(boolean value) {
        _prefs.edit().putBoolean(FIRST_SEARCH_EXECUTE, value).apply();
    }

    // ---- counters

    public int getNewsArticleClicks() {
        return _prefs.getInt(NEWS_ARTICLE_CLICKS, 0);
    }

    public void setNewsArticleClicks(int value) {
        _prefs.edit().putInt(NEWS_ARTICLE_CLICKS, value).apply();
    }

    public void setSearchDoneAmount(int value) {
        _prefs.edit().putInt(SEARCH_DONE_AMOUNT, value).apply();
    }

    public int getNewInterstitialActionCount() {
        return _prefs.getInt(NEW_INTERSTITIAL_ACTION_COUNT, 0);
    }

    public void setNewInterstitialActionCount(int value) {
        _prefs.edit().putInt(NEW_INTERSTITIAL_ACTION_COUNT, value).apply();
    }

    public int incrementNativeAdsClickCount() {
        return increment(NATIVE_ADS_CLICK_COUNT);
    }

    public int getNativeAdsClickCount() {
        return _prefs.getInt(NATIVE_ADS_CLICK_COUNT, 0);
    }

    public int incrementUserAdsClickCount() {
        return increment(USER_ADS_CLICK_COUNT);
    }

    public int getUserClickAdsCount() {
        return _prefs.getInt(USER_ADS_CLICK_COUNT, 0);
    }

    public int incrementSearchTimesCount() {
        return increment(USER_SEARCH_TIMES_COUNT);
    }

    public int getUserSearchTimesCount() {
        return _prefs.getInt(USER_SEARCH_TIMES_COUNT, 0);
    }

    /**
     * Synchronized on this instance, so two increments through it cannot read the same old value.
     * apply changes the in-memory value at once, so the next read sees the new count. For example,
     * a stored 2 is written and returned as 3; a missing key gives 1.
     */
    private synchronized int increment(String key) {
        int count = _prefs.getInt(key, 0) + 1;
        _prefs.edit().putInt(key, count).apply();
        return count;
    }

    public ArrayList<String> getNativeAdsAndSearchFiredEventList() {
        return getList(NATIVE_ADS_AND_SEARCH_FIRED_EVENTS);
    }

    public void setNativeAdsAndSearchFiredEventList(ArrayList<String> list) {
        setList(NATIVE_ADS_AND_SEARCH_FIRED_EVENTS, list);
    }

    public ArrayList<String> getAdsAndSearchFiredEventList() {
        return getList(ADS_AND_SEARCH_FIRED_EVENTS);
    }

    public void setAdsAndSearchFiredEventList(ArrayList<String> list) {
        setList(ADS_AND_SEARCH_FIRED_EVENTS, list);
    }

    public ArrayList<String> getDefaultLauncherAndSearchFiredEventList() {
        return getList(DEFAULT_LAUNCHER_AND_SEARCH_FIRED_EVENTS);
    }

    public void setDefaultLauncherAndSearchedFiredEventList(ArrayList<String> list) {
        setList(DEFAULT_LAUNCHER_AND_SEARCH_FIRED_EVENTS, list);
    }

    /**
     * A missing key gives a new empty list. The TypeToken keeps the element type as String when
     * the JSON is parsed. Each call returns a new list, so changes stay in memory until they are
     * passed to the matching setter.
     */
    private ArrayList<String> getList(String key) {
        String json = _prefs.getString(key, null);
        if (json == null) return new ArrayList<>();
        return _gson.fromJson(json, new TypeToken<ArrayList<String>>() {
        }.getType());
    }

    private void setList(String key, ArrayList<String> list) {
        // The whole list is written as one JSON array string and replaces the earlier value; for
        // example, a list of "a" and "b" is stored as ["a","b"].
        _prefs.edit().putString(key, _gson.toJson(list)).apply();
    }

    // ---- weather

    public double getLat() {
        // SharedPreferences has no double type, so the value is kept as its long bit pattern;
        // doubleToLongBits and longBitsToDouble give back exactly the stored double.
        return Double.longBitsToDouble(_prefs.getLong(LAT, Double.doubleToLongBits(DEFAULT_LAT)));
    }

    public double getLong() {
        return Double.longBitsToDouble(_prefs.getLong(LONG, Double.doubleToLongBits(DEFAULT_LONG)));
    }

    public void setLat(double lat) {
        _prefs.edit().putLong(LAT, Double.doubleToLongBits(lat)).apply();
    }

    public void setLong(double lon) {
        _prefs.edit().putLong(LONG, Double.doubleToLongBits(lon)).apply();
    }

    /**
     * "city, region, country".
     */
    public String getCurrentCity() {
        // Falls back to DEFAULT_CITY until setCurrentCity is called.
        return _prefs.getString(CURRENT_CITY, DEFAULT_CITY);
    }

    public void setCurrentCity(String city) {
        _prefs.edit().putString(CURRENT_CITY, city).apply();
    }

    /**
     * "F" or "C".
     */
    public String getTempUnit() {
        // Reads "F" until a unit is stored.
        return _prefs.getString(TEMP_UNIT, "F");
    }

    public void setTempUnit(String unit) {
        _prefs.edit().putString(TEMP_UNIT, unit).apply();
    }

    public ArrayList<LauncherAction.ActionDisplayItem> getMinibarArrangement() {
        // Not stored in preferences: it returns a new list holding the same elements as
        // LauncherAction.actionDisplayItems, so adding to or removing from it leaves that list as
        // it is, but the elements are shared.
        return new ArrayList<>(LauncherAction.actionDisplayItems);
    }

    public long getLastNewsUpdateTime() {
        // 0 until a time has been stored.
        return _prefs.getLong(LAST_NEWS_UPDATE_TIME, 0);
    }

    public void setLastNewsUpdateTime(long time) {
        _prefs.edit().putLong(LAST_NEWS_UPDATE_TIME, time).apply();
    }

    /**
     * The radar unlock, null until one was stored.
     */
    public RadarModel getRadarEnableModel() {
        String json = _prefs.getString(RADAR_ENABLE_MODEL, null);
        return json == null ? null : _gson.fromJson(json, RadarModel.class);
    }

    public void setRadarEnableModel(RadarModel model) {
        // Written with commit, so the model is on disk when the call returns.
        _prefs.edit().putString(RADAR_ENABLE_MODEL, _gson.toJson(model)).commit();
    }

    public boolean getInfoWindowCheck() {
        // Reads false until setInfoWindowCheck(true) is called.
        return _prefs.getBoolean(INFO_WINDOW_CHECK, false);
    }

    public void setInfoWindowCheck(boolean value) {
        _prefs.edit().putBoolean(INFO_WINDOW_CHECK, value).apply();
    }
}

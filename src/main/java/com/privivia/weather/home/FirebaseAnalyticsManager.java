/*
 * Sends app usage, ad, search and API events to Firebase Analytics, and sends some of them to
 * AppsFlyer as well. Most public callbacks build a Bundle through getBaseBundle, which adds a
 * lowercase screen_location key when a Screen is given, then log one named event. Search and
 * ad-click callbacks then run private trigger methods that increment counters held in AppSettings
 * and log milestone events when those counters reach set values. Threshold milestones are checked
 * against name lists read from and written back to AppSettings, so fireAndStoreEvent skips any
 * name already in the stored list.
 */
package com.privivia.weather.home;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import com.appsflyer.AppsFlyerLib;
import com.appsflyer.attribution.AppsFlyerRequestListener;
import com.privivia.weather.home.utils.AppUtils;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.allelia.weather.radar.AppObject;
import com.allelia.weather.radar.util.AppSettings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Holds one FirebaseAnalytics handle and no other mutable state; every counter and fired-event
 * list lives in AppSettings, so separate instances of this class share the same milestone
 * progress.
 */
public class FirebaseAnalyticsManager {

    /**
     * Set once in the constructor and used by every logging method; no method checks it for null.
     */
    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Event names and parameter keys share this one block, and each string is sent exactly as
     * written, so changing a value changes the name the analytics backend receives.
     */
    private String SEARCH_BAR_CLICK = "search_bar_clicked";
    private String ARTICLE_CLICK = "article_click";
    private String NEWS_CLICK = "news_click";
    private String RADAR_MAP_LOADED = "radar_map_loaded";
    private String SET_AS_DEFAULT = "set_as_default";
    private String SPONSORED_SEARCH_FAIL = "sponsored_search_fail";
    private String CRASH_LOG = "crash_log";
    private String CRASH_DETAIL = "crash_detail";
    private String SPONSORED_SEARCH_CLICK = "sponsored_search_click";
    private String CLICK_APP_FEATURE = "click_app_feature";
    private String WORKER_EXCEPTION = "weather_worker_fail";
    private String NETWORK = "network";
    private String EXCEPTION = "error";
    private String SEARCH_TERM = "search_term";
    private String SEARCH_EXECUTED = "search_executed";
    private String FIRST_SEARCH_EXECUTED = "first_search_executed";
    private String AD_UNIT = "ad_unit";
    private String AD_UNIT_NAME = "ad_unit_name";
    private String TIME = "time";
    private String SCREEN = "screen";
    private String DEFAULT_LAUNCHER_APP_NOT_DETECTABLE = "default_launcher_app_not_detectable";
    private String NATIVE_AD_IMPRESSION = "naitive_ad_impressions";
    private String NATIVE_AD_CLICK = "native_ad_click";
    private String INTERSTITIAL_AD_IMPRESSION = "interstitial_ad_impression";
    private String INTERSITIAL_AD_CLICK = "intersitial_ad_click";
    private String REWARDED_AD_IMPRESSION = "rewarded_ad_impression";
    private String REWARDED_AD_CLICK = "rewarded_ad_click";
    private String APP_OPEN_IMPRESSION = "app_open_impression";
    private String APP_OPEN_CLICK = "app_open_click";
    private String AD_LOAD_TIME = "ad_load_time";
    private String AD_TYPE = "ad_type";
    private String NATIVE_AD = "native_ad";
    private String APP_OPEN_AD = "app_open_ad";
    private String AD_ERROR = "ad_error";
    private String AD_FAIL = "ad_fail";
    private String APP_OPEN_AD_REQUEST = "app_open_ad_request";
    private String APP_NAME = "app_name";
    private String APP_MAIN_SCREEN = "app_main_screen";
    private String LOCKSCREEN_REMOVE = "lockscreen_remove";
    private String MINUS_ONE_SWIPE = "minus_one_swipe";
    private String GAMES_CLICK = "games_click";
    private String ERROR_DESCRIPTION = "error_description";
    private String IAP_ERROR = "iap_error";

    // Taboola events
    private String TABOOLA_SPONSORED_NEWS_CLICK = "taboola_sponsored_news_click";
    private String TABOOLA_FEED_CLICK = "taboola_feed_click";

    /**
     * Milestone names: the clicked-ads and searched-times names fire on exact counter values, the
     * clicks-and-searches names without a second count fire on exact sums, and the remaining ones
     * fire once their thresholds are met.
     */
    private String USER_CLICKED_3_ADS = "user_clicked_3_ads";
    private String USER_CLICKED_5_ADS = "user_clicked_5_ads";
    private String USER_CLICKED_10_ADS = "user_clicked_10_ads";
    private String USER_SEARCHED_5_TIMES = "user_searched_5_times";
    private String USER_SEARCHED_10_TIMES = "user_searched_10_times";
    private String USER_SEARCHED_20_TIMES = "user_searched_20_times";
    private String USER_PERFORMED_5_CLICKS_AND_SEARCHES = "user_performed_5_clicks_and_searches";
    private String USER_PERFORMED_10_CLICKS_AND_SEARCHES = "user_performed_10_clicks_and_searches";
    private String USER_PERFORMED_15_CLICKS_AND_SEARCHES = "user_performed_15_clicks_and_searches";
    private String USER_PERFORMED_5_CLICKS_AND_25_SEARCHES = "user_performed_5_clicks_and_25_searches";
    private String USER_PERFORMED_10_CLICKS_AND_25_SEARCHES = "user_performed_10_clicks_and_25_searches";
    private String USER_PERFORMED_10_CLICKS_AND_50_SEARCHES = "user_performed_10_clicks_and_50_searches";
    private String USER_PERFORMED_20_CLICKS_AND_50_SEARCHES = "user_performed_20_clicks_and_50_searches";
    private String USER_PERFORMED_10_CLICKS_AND_100_SEARCHES = "user_performed_10_clicks_and_100_searches";
    private String USER_PERFORMED_20_CLICKS_AND_100_SEARCHES = "user_performed_20_clicks_and_100_searches";
    private String USER_PERFORMED_40_CLICKS_AND_200_SEARCHES = "user_performed_40_clicks_and_200_searches";
    private String USER_PERFORMED_60_CLICKS_AND_200_SEARCHES = "user_performed_60_clicks_and_200_searches";

    /**
     * Native-click milestones, checked by onUserPerformedSearchCountAndNativeClickedAds against
     * the native-only click counter rather than the general ad-click counter.
     */
    private String USER_PERFORMED_1_NATIVE_CLICK_AND_3_SEARCHES = "user_performed_1_nclick_and_3_Searches";
    private String USER_PERFORMED_3_NATIVE_CLICKS_AND_9_SEARCHES = "user_performed_3_nclicks_and_9_Searches";


    /**
     * Default-launcher milestones, logged only while AppUtils.isMyLauncherDefault reports true at
     * the moment of a search.
     */
    private String USER_SET_LAUNCHER_DEFAULT_AND_1_SEARCH = "user_set_launcher_default_and_1_search";
    private String USER_SET_LAUNCHER_DEFAULT_AND_2_SEARCHES = "user_set_launcher_default_and_2_searches";
    private String USER_SET_LAUNCHER_DEFAULT_AND_3_SEARCHES = "user_set_launcher_default_and_3_searches";
    private String USER_SET_LAUNCHER_DEFAULT_AND_5_SEARCHES = "user_set_launcher_default_and_5_searches";

    private String REFERRAL_URL = "referral_url";
    private String INSTALL_REFRERRAL = "install_referral";

    /**
     * Upper-case names used for API and data-refresh events; several are logged with a null bundle
     * and carry no parameters.
     */
    private String API_WEATHER_DATA = "API_WEATHER_DATA";
    private String API_TEST_DATA = "API_TEST";
    private String WEATHER_DATA_IMMEDIATE_REFRESH = "WEATHER_DATA_IMMEDIATE_REFRESH";
    private String API_BATCH_DATA = "API_BATCH_DATA";
    private String API_BATCH_DATA_SUCCESS_FALSE = "API_BATCH_DATA_SUCCESS_FALSE";
    private String API_HOURLY_DATA = "API_HOURLY_DATA";
    private String API_SUN_MOON = "API_SUN_MOON";
    private String API_NEWS_DATA = "API_NEWS_DATA";
    private String API_TABOOLA_AD = "API_TABOOLA_AD";
    private String CACHED_TABOOLA_AD = "CACHED_TABOOLA_AD";
    private String API_AIR_QUALITY_DATA = "API_AIR_QUALITY_DATA";

    private String PATH_OFFER_CLICK = "path_offer_click";

    public FirebaseAnalyticsManager(AppObject _instance) {
        // The AppObject instance is passed straight to FirebaseAnalytics.getInstance as its
        // context.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(_instance);
    }

    //on SearchBar clicked
    public void searchBarClicked(Screen _screen) {
        Bundle bundle = getBaseBundle(_screen);
        mFirebaseAnalytics.logEvent(SEARCH_BAR_CLICK, bundle);
    }

    //on Article Click
    public void onArticleClick() {
        Bundle bundle = getBaseBundle(Screen.SCREEN_1);
        mFirebaseAnalytics.logEvent(ARTICLE_CLICK, bundle);
    }

    //on RadarMap Loaded
    public void onRadarMapLoaded() {
        Bundle bundle = getBaseBundle(Screen.MAP_SCREEN);
        mFirebaseAnalytics.logEvent(RADAR_MAP_LOADED, bundle);
    }

    //on News click
    public void onNewsClick() {
        Bundle bundle = getBaseBundle(Screen.SCREEN_1);
        mFirebaseAnalytics.logEvent(NEWS_CLICK, bundle);
    }

    //on Set as Default
    public void setAsDefault(Context mContext) {
        // A null Screen yields an empty bundle, so this event carries no screen_location key.
        Bundle bundle = getBaseBundle(null);
        mFirebaseAnalytics.logEvent(SET_AS_DEFAULT, bundle);
        // The AppsFlyer copy carries a single boolean parameter keyed by the event name itself.
        Map<String, Object> eventValues = new HashMap<>();
        eventValues.put(SET_AS_DEFAULT, true);
        AppsFlyerLib.getInstance().logEvent(mContext, SET_AS_DEFAULT, eventValues);
    }

    //on Sponsored Search fail
    public void sponsoredSearchFail(Screen _screen) {
        Bundle bundle = getBaseBundle(_screen);
        mFirebaseAnalytics.logEvent(SPONSORED_SEARCH_FAIL, bundle);
    }

    //on add crash log
    public void addCrashLog(Screen _screen, String _crashLog) {
        Bundle bundle = getBaseBundle(_screen);
        // The crash text goes into the bundle under crash_detail while the event name is
        // crash_log, so the two constants must stay distinct.
        bundle.putString(CRASH_DETAIL, _crashLog);
        mFirebaseAnalytics.logEvent(CRASH_LOG, bundle);
    }

    //on Sponsored Search click
    public void sponsoredSearchClick(Screen _screen) {
        Bundle bundle = getBaseBundle(_screen);
        mFirebaseAnalytics.logEvent(SPONSORED_SEARCH_CLICK, bundle);
    }

    //on Click App Features
    public void clickAppFeature(Screen _screen) {
        Bundle bundle = getBaseBundle(_screen);
        mFirebaseAnalytics.logEvent(CLICK_APP_FEATURE, bundle);
    }

    //on worker failed to update weather data
    public void workerFailedToUpdateWeatherData(String exception) {
        Bundle bundle = getBaseBundle(null);
        bundle.putString(EXCEPTION, exception);
        mFirebaseAnalytics.logEvent(WORKER_EXCEPTION, bundle);
    }

    //on Search Exectued Query Network
    public void onSearchExecute(Context mContext, Screen _screen, String _network, String _query) {
        // Chooses between the normal and first-search event names; only the first call after the
        // flag is set gets FIRST_SEARCH_EXECUTED.
        String action = SEARCH_EXECUTED;
        if (AppSettings.get().getFirstSearchExecute()) {
            action = FIRST_SEARCH_EXECUTED;
        }
        // Cleared on every call, not only when it was true, so all later searches log
        // SEARCH_EXECUTED until something sets the flag again.
        AppSettings.get().setFirstSearchExecute(false);
        Bundle bundle = getBaseBundle(_screen);
        bundle.putString(NETWORK, _network);
        bundle.putString(SEARCH_TERM, _query);
        mFirebaseAnalytics.logEvent(action, bundle);
        // The same action name and the same two parameters go to AppsFlyer, but without the
        // screen_location key the Firebase bundle has.
        Map<String, Object> eventValues = new HashMap<>();
        eventValues.put(NETWORK, _network);
        eventValues.put(SEARCH_TERM, _query);
        // The listener's callbacks are empty, so a failed AppsFlyer send does not stop the counter
        // updates below.
        AppsFlyerLib.getInstance().logEvent(mContext, action, eventValues, new AppsFlyerRequestListener() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(int i, String s) {

            }
        });
        // Runs after both logs so the milestone checks see this search counted; the search counter
        // is incremented inside this call.
        onUserSearchTrigger(mContext);
    }

    /**
     * Compares with ==, so each milestone fires only on the call that makes the count exactly 3, 5
     * or 10; a count of 4 or 11 logs nothing.
     */
    private void onUserClickedAds(int adsClickCount) {
        if (adsClickCount == 3) {
            mFirebaseAnalytics.logEvent(USER_CLICKED_3_ADS, null);
        } else if (adsClickCount == 5) {
            mFirebaseAnalytics.logEvent(USER_CLICKED_5_ADS, null);
        } else if (adsClickCount == 10) {
            mFirebaseAnalytics.logEvent(USER_CLICKED_10_ADS, null);
        }
    }

    /**
     * Same exact-match rule as onUserClickedAds: the event fires only when the search counter
     * equals 5, 10 or 20, and the bundle is null.
     */
    private void onUserPerformedSearchCount(int searchCount) {
        if (searchCount == 5) {
            mFirebaseAnalytics.logEvent(USER_SEARCHED_5_TIMES, null);
        } else if (searchCount == 10) {
            mFirebaseAnalytics.logEvent(USER_SEARCHED_10_TIMES, null);
        } else if (searchCount == 20) {
            mFirebaseAnalytics.logEvent(USER_SEARCHED_20_TIMES, null);
        }
    }

    /**
     * Mutates the caller's list in place and logs only when the name is absent; the caller must
     * write the list back to AppSettings afterwards or the next read will not know the event
     * fired.
     */
    private void fireAndStoreEvent(String event, ArrayList<String> firedEventList) {
        if (!firedEventList.contains(event)) {
            firedEventList.add(event);
            mFirebaseAnalytics.logEvent(event, null);
        }
    }

    /**
     * Both checks are independent, so one call can fire both events; with 3 native clicks and 10
     * searches, both the 1/3 and the 3/9 events fire unless already in the stored list.
     */
    private void onUserPerformedSearchCountAndNativeClickedAds(int searchCount, int nativeAdsClickCount) {
        ArrayList<String> firedEventList = AppSettings.get().getNativeAdsAndSearchFiredEventList();
        if (nativeAdsClickCount >= 1 && searchCount >= 3) {
            fireAndStoreEvent(USER_PERFORMED_1_NATIVE_CLICK_AND_3_SEARCHES, firedEventList);
        }
        if (nativeAdsClickCount >= 3 && searchCount >= 9) {
            fireAndStoreEvent(USER_PERFORMED_3_NATIVE_CLICKS_AND_9_SEARCHES, firedEventList);
        }
        // Written back even when nothing was added, keeping AppSettings in step with the list
        // fireAndStoreEvent may have changed.
        AppSettings.get().setNativeAdsAndSearchFiredEventList(firedEventList);
    }

    /**
     * Runs only from onUserSearchTrigger, after the search counter has been incremented, so the
     * one-search event needs no count check.
     */
    private void onUserPerformedSearchAndDefaultLauncher(Context mContext, int searchCount) {
        ArrayList<String> firedEventList = AppSettings.get().getDefaultLauncherAndSearchFiredEventList();
        // Launcher status is queried on each search; if it is not default, nothing fires and the
        // list is saved back unchanged.
        if (AppUtils.isMyLauncherDefault(mContext)) {
            fireAndStoreEvent(USER_SET_LAUNCHER_DEFAULT_AND_1_SEARCH, firedEventList);
            // Checks are cumulative rather than else-if: with searchCount 4 the 2 and 3 events
            // fire if not yet stored, while the 5 event waits for a later search.
            if (searchCount >= 2) {
                fireAndStoreEvent(USER_SET_LAUNCHER_DEFAULT_AND_2_SEARCHES, firedEventList);
            }
            if (searchCount >= 3) {
                fireAndStoreEvent(USER_SET_LAUNCHER_DEFAULT_AND_3_SEARCHES, firedEventList);
            }
            if (searchCount >= 5) {
                fireAndStoreEvent(USER_SET_LAUNCHER_DEFAULT_AND_5_SEARCHES, firedEventList);
            }
        }
        AppSettings.get().setDefaultLauncherAndSearchedFiredEventList(firedEventList);
    }

    /**
     * Each pair is a minimum click count and a minimum search count checked independently; with 12
     * ad clicks and 60 searches, the 5/25, 10/25 and 10/50 events fire (if not stored) while 20/50
     * and higher do not.
     */
    private void onUserPerformedSearchCountAndClickedAds(int searchCount, int adsClickCount) {
        ArrayList<String> firedEventList = AppSettings.get().getAdsAndSearchFiredEventList();
        if (adsClickCount >= 5 && searchCount >= 25) {
            fireAndStoreEvent(USER_PERFORMED_5_CLICKS_AND_25_SEARCHES, firedEventList);
        }
        if (adsClickCount >= 10 && searchCount >= 25) {
            fireAndStoreEvent(USER_PERFORMED_10_CLICKS_AND_25_SEARCHES, firedEventList);
        }
        if (adsClickCount >= 10 && searchCount >= 50) {
            fireAndStoreEvent(USER_PERFORMED_10_CLICKS_AND_50_SEARCHES, firedEventList);
        }
        if (adsClickCount >= 20 && searchCount >= 50) {
            fireAndStoreEvent(USER_PERFORMED_20_CLICKS_AND_50_SEARCHES, firedEventList);
        }
        if (adsClickCount >= 10 && searchCount >= 100) {
            fireAndStoreEvent(USER_PERFORMED_10_CLICKS_AND_100_SEARCHES, firedEventList);
        }
        if (adsClickCount >= 20 && searchCount >= 100) {
            fireAndStoreEvent(USER_PERFORMED_20_CLICKS_AND_100_SEARCHES, firedEventList);
        }
        if (adsClickCount >= 40 && searchCount >= 200) {
            fireAndStoreEvent(USER_PERFORMED_40_CLICKS_AND_200_SEARCHES, firedEventList);
        }
        if (adsClickCount >= 60 && searchCount >= 200) {
            fireAndStoreEvent(USER_PERFORMED_60_CLICKS_AND_200_SEARCHES, firedEventList);
        }
        // Persisting here is what keeps a reached threshold from logging again on every later
        // search or click.
        AppSettings.get().setAdsAndSearchFiredEventList(firedEventList);
    }

    /**
     * Adds searches and ad clicks and matches the total exactly; with 3 searches and 2 clicks the
     * sum is 5, so the five-event fires, and one more search or click moves it past 5.
     */
    private void onUserPerformedSearchCountAndClickedAdsLegacy(int searchCount, int adsClickCount) {
        int netCount = searchCount + adsClickCount;
        if (netCount == 5) {
            mFirebaseAnalytics.logEvent(USER_PERFORMED_5_CLICKS_AND_SEARCHES, null);
        } else if (netCount == 10) {
            mFirebaseAnalytics.logEvent(USER_PERFORMED_10_CLICKS_AND_SEARCHES, null);
        } else if (netCount == 15) {
            mFirebaseAnalytics.logEvent(USER_PERFORMED_15_CLICKS_AND_SEARCHES, null);
        }
    }

    private void onNativeAdClickTrigger() {
        // The native counter is separate from the general ad-click counter; onNativeAdClick
        // increments both, this one first.
        int nativeAdsClickCount = AppSettings.get().incrementNativeAdsClickCount();
        onUserPerformedSearchCountAndNativeClickedAds(AppSettings.get().getUserSearchTimesCount(), nativeAdsClickCount);
    }

    /**
     * Called from every ad-type click handler; it increments only the ad-click counter and reads
     * the search count unchanged.
     */
    private void onAdClickTrigger() {
        int adsClickCount = AppSettings.get().incrementUserAdsClickCount();
        onUserClickedAds(adsClickCount);
        int searchCount = AppSettings.get().getUserSearchTimesCount();
        // Both the exact-sum and the threshold checks receive the same snapshot of counts taken
        // after the increment.
        onUserPerformedSearchCountAndClickedAdsLegacy(searchCount, adsClickCount);
        onUserPerformedSearchCountAndClickedAds(searchCount, adsClickCount);
    }

    /**
     * Increments the search count once, then checks every search-related milestone with that new
     * value; the ad and native click counts are read, not changed.
     */
    private void onUserSearchTrigger(Context context) {
        int searchCount = AppSettings.get().incrementSearchTimesCount();
        onUserPerformedSearchCount(searchCount);
        int adsClickCount = AppSettings.get().getUserClickAdsCount();
        onUserPerformedSearchCountAndClickedAdsLegacy(searchCount, adsClickCount);
        onUserPerformedSearchCountAndClickedAds(searchCount, adsClickCount);
        onUserPerformedSearchAndDefaultLauncher(context, searchCount);
        // The native click count is read fresh here so native milestones can also be reached by a
        // search, not only by a native click.
        onUserPerformedSearchCountAndNativeClickedAds(searchCount, AppSettings.get().getNativeAdsClickCount());
    }

    //on default Launcher not detected
    public void onDefaultAppNotDetected() {
        Bundle bundle = getBaseBundle(null);
        mFirebaseAnalytics.logEvent(DEFAULT_LAUNCHER_APP_NOT_DETECTABLE, bundle);
    }


    //on NaitveAd Click
    public void onNativeAdClick(Context mContext, String network, String ad_unit, String ad_unit_name, Screen _screen) {
        // Firebase receives the screen as the mapped screen_location string from getBaseBundle.
        Bundle bundle = getBaseBundle(_screen);
        bundle.putString(NETWORK, network);
        bundle.putString(AD_UNIT, ad_unit);
        bundle.putString(AD_UNIT_NAME, ad_unit_name);
        mFirebaseAnalytics.logEvent(NATIVE_AD_CLICK, bundle);
        Map<String, Object> eventValues = new HashMap<>();
        eventValues.put(NETWORK, network);
        // The AppsFlyer map holds the Screen enum object itself under screen, not the mapped
        // string, and a null screen is stored as null.
        eventValues.put(SCREEN, _screen);
        eventValues.put(AD_UNIT, ad_unit);
        eventValues.put(AD_UNIT_NAME, ad_unit_name);
        AppsFlyerLib.getInstance().logEvent(mContext, NATIVE_AD_CLICK, eventValues);
        // Native clicks count twice: once toward the native-only milestones and once as a general
        // ad click.
        onNativeAdClickTrigger();
        onAdClickTrigger();
    }

    //on Native Ad Impression
    public void onNativeAdImpression(Context mContext, String network, String ad_unit, String ad_unit_name, Screen _screen) {
        // Same payload as onNativeAdClick, but impressions do not touch any counter or milestone.
        Bundle bundle = getBaseBundle(_screen);
        bundle.putString(NETWORK, network);
        bundle.putString(AD_UNIT, ad_unit);
        bundle.putString(AD_UNIT_NAME, ad_unit_name);
        mFirebaseAnalytics.logEvent(NATIVE_AD_IMPRESSION, bundle);
        Map<String, Object> eventValues = new HashMap<>();
        eventValues.put(NETWORK, network);
        eventValues.put(SCREEN, _screen);
        eventValues.put(AD_UNIT, ad_unit);
        eventValues.put(AD_UNIT_NAME, ad_unit_name);
        AppsFlyerLib.getInstance().logEvent(mContext, NATIVE_AD_IMPRESSION, eventValues);
    }

    //on ad fail
    public void onAdFail(Context mContext, String error, Screen _screen, String ad_unit_name) {
        Bundle bundle = getBaseBundle(_screen);
        // ad_type is set to native_ad in both copies regardless of the caller, which separates
        // this from onAppOpenAdFail under the shared ad_fail event name.
        bundle.putString(AD_TYPE, NATIVE_AD);
        bundle.putString(AD_ERROR, error);
        bundle.putString(AD_UNIT_NAME, ad_unit_name);
        mFirebaseAnalytics.logEvent(AD_FAIL, bundle);
        Map<String, Object> eventValues = new HashMap<>();
        eventValues.put(AD_TYPE, NATIVE_AD);
        eventValues.put(SCREEN, _screen);
        eventValues.put(AD_ERROR, error);
        eventValues.put(AD_UNIT_NAME, ad_unit_name);
        AppsFlyerLib.getInstance().logEvent(mContext, AD_FAIL, eventValues);
    }


    //on app open fail
    public void onAppOpenAdFail(Context mContext, String error, String ad_unit_name) {
        // Uses the same ad_fail event as onAdFail but marks ad_type as app_open_ad and sends no
        // screen to either backend.
        Bundle bundle = getBaseBundle(null);
        bundle.putString(AD_TYPE, APP_OPEN_AD);
        bundle.putString(AD_ERROR, error);
        bundle.putString(AD_UNIT_NAME, ad_unit_name);
        mFirebaseAnalytics.logEvent(AD_FAIL, bundle);
        Map<String, Object> eventValues = new HashMap<>();
        eventValues.put(AD_TYPE, APP_OPEN_AD);
        eventValues.put(AD_ERROR, error);
        eventValues.put(AD_UNIT_NAME, ad_unit_name);
        AppsFlyerLib.getInstance().logEvent(mContext, AD_FAIL, eventValues);
    }

    //on App Open Ad Requested
    public void onAppOpenAdRequested() {
        Bundle bundle = getBaseBundle(null);
        bundle.putString(AD_TYPE, APP_OPEN_AD);
        // Adds install date, first-launch flag and default-launcher state read at call time, the
        // last using AppObject.get() as its context.
        bundle.putString("install_date", AppSettings.get().getInstallDate());
        bundle.putBoolean("first_launch", AppSettings.get().getAppFirstLaunch());
        bundle.putBoolean("is_default", AppUtils.isMyLauncherDefault(AppObject.get()));
        mFirebaseAnalytics.logEvent(APP_OPEN_AD_REQUEST, bundle);
    }

    //on Ad load time
    public void onAdLoadTime(String network, String ad_unit, Long time, Screen _screen) {
        Bundle bundle = getBaseBundle(_screen);
        bundle.putString(NETWORK, network);
        bundle.putString(AD_UNIT, ad_unit);
        // putLong unboxes time, so passing a null Long throws NullPointerException before anything
        // is logged.
        bundle.putLong(TIME, time);
        mFirebaseAnalytics.logEvent(AD_LOAD_TIME, bundle);
    }

    //on Interstitial Ad Impression
    public void onInterstitialAdImpression(String network, String ad_unit, String ad_unit_name, Screen _screen) {
        // Interstitial impressions log only to Firebase and leave all counters unchanged.
        Bundle bundle = getBaseBundle(_screen);
        bundle.putString(NETWORK, network);
        bundle.putString(AD_UNIT, ad_unit);
        bundle.putString(AD_UNIT_NAME, ad_unit_name);
        mFirebaseAnalytics.logEvent(INTERSTITIAL_AD_IMPRESSION, bundle);
    }

    //on Interstitial Ad Click
    public void onInterstitialAdClick(String network, String ad_unit, String ad_unit_name, Screen _screen) {
        Bundle bundle = getBaseBundle(_screen);
        bundle.putString(NETWORK, network);
        bundle.putString(AD_UNIT, ad_unit);
        bundle.putString(AD_UNIT_NAME, ad_unit_name);
        mFirebaseAnalytics.logEvent(INTERSITIAL_AD_CLICK, bundle);
        // Interstitial clicks advance the general ad-click counter and its milestones, but not the
        // native counter.
        onAdClickTrigger();
    }

    //on Rewarded Ad Impression
    public void onRewardedAdImpression(String network, String ad_unit, String ad_unit_name, Screen _screen) {
        Bundle bundle = getBaseBundle(_screen);
        bundle.putString(NETWORK, network);
        bundle.putString(AD_UNIT, ad_unit);
        bundle.putString(AD_UNIT_NAME, ad_unit_name);
        mFirebaseAnalytics.logEvent(REWARDED_AD_IMPRESSION, bundle);
    }

    //on Rewarded Ad Click
    public void onRewardedAdClick(String network, String ad_unit, String ad_unit_name, Screen _screen) {
        Bundle bundle = getBaseBundle(_screen);
        bundle.putString(NETWORK, network);
        bundle.putString(AD_UNIT, ad_unit);
        bundle.putString(AD_UNIT_NAME, ad_unit_name);
        mFirebaseAnalytics.logEvent(REWARDED_AD_CLICK, bundle);
        // Rewarded clicks count as ad clicks in the same way as interstitial clicks.
        onAdClickTrigger();
    }

    //on App Open Ad Impression
    public void onAppOpenAdImpression(String network, String ad_unit, String ad_unit_name) {
        Bundle bundle = getBaseBundle(null);
        bundle.putString(NETWORK, network);
        bundle.putString(AD_UNIT, ad_unit);
        bundle.putString(AD_UNIT_NAME, ad_unit_name);
        mFirebaseAnalytics.logEvent(APP_OPEN_IMPRESSION, bundle);
    }

    //on App Open Ad Click
    public void onAppOpenAdClick(String network, String ad_unit) {
        // Unlike the impression callback, the click carries no ad_unit_name and no screen.
        Bundle bundle = getBaseBundle(null);
        bundle.putString(NETWORK, network);
        bundle.putString(AD_UNIT, ad_unit);
        mFirebaseAnalytics.logEvent(APP_OPEN_CLICK, bundle);
        // App-open clicks also advance the shared ad-click counter.
        onAdClickTrigger();
    }

    //Click App Icon
    public void clickAppIcon(Screen screen, String app_name) {
        Bundle bundle = getBaseBundle(screen);
        bundle.putString(APP_NAME, app_name);
        // Logs under app_main_screen with the tapped app's name as the app_name parameter.
        mFirebaseAnalytics.logEvent(APP_MAIN_SCREEN, bundle);
    }

    //Lock Unlock
    public void onLockUnlock() {
        Bundle bundle = getBaseBundle(null);
        mFirebaseAnalytics.logEvent(LOCKSCREEN_REMOVE, bundle);
    }

    // user swipes to minus one (-1)
    public void swipeToMinusOne(Screen screen) {
        Bundle bundle = getBaseBundle(screen);
        mFirebaseAnalytics.logEvent(MINUS_ONE_SWIPE, bundle);
    }

    /**
     * Package-private shared builder; a null Screen returns an empty Bundle, which callers then
     * fill with their own parameters.
     */
    Bundle getBaseBundle(Screen _screen) {
        Bundle bundle = new Bundle();
        if (_screen != null) {
            // The key is Keys.SCREEN_LOCATION lowercased with Locale.ROOT, giving screen_location
            // on every device locale rather than a locale-dependent spelling.
            bundle.putString(Keys.SCREEN_LOCATION.name().toLowerCase(Locale.ROOT), getScreenNameFromEnum(_screen));
        }
        return bundle;
    }

    /**
     * Maps each listed Screen to its reported name; the switch has no default branch, so enum
     * constants without a case fall through to the final return.
     */
    private String getScreenNameFromEnum(Screen _screen) {
        switch (_screen) {
            case SCREEN_1:
                return "-1_screen";
            case HOME_SCREEN:
                return "home_screen";
            case SEARCH_SCREEN:
                return "search_screen";
            case FEATURE_SCREEN:
                return "feature_screen";
            case IN_APP_SCREEN:
                return "in_app_screen";
            case MAP_SCREEN:
                return "radar_map_screen";
            case WALLPAPER_SCREEN:
                return "wallpaper_screen";
            case SUBSCRIPTION_SCREEN:
                return "subscription_screen";
            case FLASH_LIGHT_SCREEN:
                return "flashlight_screen";
            case DUPLICATE_SCREEN:
                return "duplicate_screen";
            case WEATHER_FRAGMENT_SCREEN:
                return "weather_fragment_screen";
            case NEWS_FRAGMENT_SCREEN:
                return "news_fragment_screen";
            case HOURLY_FRAGMENT_SCREEN:
                return "hourly_fragment_screen";
            case DUPLICATE_WEATHER_FRAGMENT_SCREEN:
                return "duplicate_weather_fragment_screen";
            case DUPLICATE_NEWS_FRAGMENT_SCREEN:
                return "duplicate_news_fragment_screen";
            case DUPLICATE_HOURLY_FRAGMENT_SCREEN:
                return "duplicate_hourly_fragment_screen";
            case WEATHER_DETAIL_SCREEN:
                return "weather_detail_screen";
            case HOURLY_DIALOG_SCREEN:
                return "hourly_dialog_screen";
            case SEARCH_NEWS_FRAGMENT_SCREEN:
                return "search_screen_news_fragment";
        }
        // Reached by WEATHER_MAIN_SCREEN_1 through WEATHER_OUTLOOK_SCREEN and by any newly added
        // constant without a case, so those report unknown_screen.
        return "unknown_screen";
    }


    // "35" followed by one digit per build property length
    public String uniqueId() {
        // Because the left operand is a String, each int is appended as text rather than summed; a
        // BOARD length of 13 contributes the digit 3, so the result is always 14 characters and
        // depends only on the lengths of the twelve properties.
        String id = "35" +
                Build.BOARD.length() % 10 +
                Build.BRAND.length() % 10 +
                Build.DEVICE.length() % 10 +
                Build.DISPLAY.length() % 10 +
                Build.HOST.length() % 10 +
                Build.ID.length() % 10 +
                Build.MANUFACTURER.length() % 10 +
                Build.MODEL.length() % 10 +
                Build.PRODUCT.length() % 10 +
                Build.TAGS.length() % 10 +
                Build.TYPE.length() % 10 +
                Build.USER.length() % 10;
        return id;
    }

    public void clickGameTile(FirebaseAnalyticsManager.Screen _screen) {
        // Plain click event with only the optional screen_location key.
        Bundle bundle = getBaseBundle(_screen);
        mFirebaseAnalytics.logEvent(GAMES_CLICK, bundle);
    }

    public void subscriptionOfferingsError(Screen _screen, String reason) {
        Bundle bundle = getBaseBundle(_screen);
        // The failure text passed by the caller is sent as error_description under the iap_error
        // event.
        bundle.putString(ERROR_DESCRIPTION, reason);
        mFirebaseAnalytics.logEvent(IAP_ERROR, bundle);
    }

    public void logReferralUrl(String url) {
        // Builds its Bundle directly instead of through getBaseBundle, so no screen_location key
        // is ever attached.
        Bundle bundle = new Bundle();
        bundle.putString(REFERRAL_URL, url);
        mFirebaseAnalytics.logEvent(INSTALL_REFRERRAL, bundle);
    }

    public void onWeatherDataImmediateRefresh() {
        // Logged with a null bundle, so the event carries no parameters.
        mFirebaseAnalytics.logEvent(WEATHER_DATA_IMMEDIATE_REFRESH, null);
    }

    //On Batched Api Called
    public void onBatchApiCall() {
        mFirebaseAnalytics.logEvent(API_BATCH_DATA, null);
    }

    //On Batched Api Error
    public void onBatchApiCallSuccessFalse() {
        // Paired with onBatchApiCall: one counts batch calls and this counts calls whose response
        // reported failure.
        mFirebaseAnalytics.logEvent(API_BATCH_DATA_SUCCESS_FALSE, null);
    }

    //On Test Api Called
    public void onTestApiCall(Screen _screen) {
        Bundle bundle = getBaseBundle(_screen);
        mFirebaseAnalytics.logEvent(API_TEST_DATA, bundle);
    }

    //On News Api Called
    public void onNewsApiCall(Screen _screen) {
        Bundle bundle = getBaseBundle(_screen);
        mFirebaseAnalytics.logEvent(API_NEWS_DATA, bundle);
    }

    //On Taboola Sponsored Click
    public void onTaboolaSponsoredClick(Screen _screen) {
        Bundle bundle = getBaseBundle(_screen);
        mFirebaseAnalytics.logEvent(TABOOLA_SPONSORED_NEWS_CLICK, bundle);
        // Taboola sponsored clicks feed the same ad-click counter and milestones as the ad-network
        // clicks.
        onAdClickTrigger();
    }

    //On Taboola Feed Click
    public void onTaboolaFeedClick(Screen _screen) {
        Bundle bundle = getBaseBundle(_screen);
        mFirebaseAnalytics.logEvent(TABOOLA_FEED_CLICK, bundle);
        // Feed clicks are counted as ad clicks too, so a maintainer removing this call would also
        // change every click-based milestone.
        onAdClickTrigger();
    }

    //On Taboola Api Called
    public void onTaboolaAdApiCall(Screen _screen) {
        Bundle bundle = getBaseBundle(_screen);
        mFirebaseAnalytics.logEvent(API_TABOOLA_AD, bundle);
    }

    //On Taboola Cached Ad Used
    public void onTaboolaAdCacheUsed(Screen _screen) {
        Bundle bundle = getBaseBundle(_screen);
        // Logged when a cached Taboola ad is used instead of an API call, letting the two events
        // be compared.
        mFirebaseAnalytics.logEvent(CACHED_TABOOLA_AD, bundle);
    }

    //On AQI Api Called
    public void onAqiApiCall(Screen _screen) {
        Bundle bundle = getBaseBundle(_screen);
        mFirebaseAnalytics.logEvent(API_AIR_QUALITY_DATA, bundle);
    }

    //On Path Offer Click
    public void onPathOfferClick() {
        Bundle bundle = getBaseBundle(null);
        mFirebaseAnalytics.logEvent(PATH_OFFER_CLICK, bundle);
        // The path offer click carries no screen but still advances the ad-click counter.
        onAdClickTrigger();
    }

    /**
     * Screens passed to logging calls; only the constants with a case in getScreenNameFromEnum
     * produce a specific name, the rest report unknown_screen.
     */
    public enum Screen {
        SCREEN_1,
        HOME_SCREEN,
        SEARCH_SCREEN,
        FEATURE_SCREEN,
        IN_APP_SCREEN,
        MAP_SCREEN,
        WALLPAPER_SCREEN,
        SUBSCRIPTION_SCREEN,
        FLASH_LIGHT_SCREEN,
        DUPLICATE_SCREEN,
        WEATHER_FRAGMENT_SCREEN,
        NEWS_FRAGMENT_SCREEN,
        HOURLY_FRAGMENT_SCREEN,
        DUPLICATE_WEATHER_FRAGMENT_SCREEN,
        DUPLICATE_NEWS_FRAGMENT_SCREEN,
        DUPLICATE_HOURLY_FRAGMENT_SCREEN,
        WEATHER_DETAIL_SCREEN,
        HOURLY_DIALOG_SCREEN,
        SEARCH_NEWS_FRAGMENT_SCREEN,

        WEATHER_MAIN_SCREEN_1,
        WEATHER_MAIN_SCREEN_2,
        WEATHER_MAIN_SCREEN_3,
        WEATHER_NEWS_SCREEN_1,
        WEATHER_NEWS_SCREEN_2,
        WEATHER_HOURLY_SCREEN_1,
        WEATHER_HOURLY_SCREEN_2,
        WEATHER_FORECAST,
        ALERTS_SCREEN,
        STORMS_SCREEN,
        WEATHER_OUTLOOK_SCREEN

    }


    /**
     * Within this class only SCREEN_LOCATION is read, lowercased to build the bundle key in
     * getBaseBundle.
     */
    public enum Keys {
        SCREEN_LOCATION,
        NETWORK,
        SIZE,
        UNIQUE_ID,
        INSTALL_DATE
    }
}

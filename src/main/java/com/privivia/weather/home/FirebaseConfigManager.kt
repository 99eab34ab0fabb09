/*
 * Serves the app's feature flags and settings from Firebase Remote Config, with a fallback stored
 * in SharedPreferences. Static accessors in the companion object all go through one shared
 * instance, whose private wrapper picks the source for every read. Before initialize is called, a
 * value comes from the last cached copy in preferences, then from the default map. After that
 * call, it comes from FirebaseRemoteConfig and is written back to preferences. JSON-valued keys
 * are parsed with Gson and fall back to empty models when parsing fails.
 */
package com.privivia.weather.home

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import com.privivia.weather.home.models.AdBuildModel
import com.privivia.weather.home.models.SubscriptionModel
import com.google.android.gms.common.util.ArrayUtils
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.GsonBuilder
import com.allelia.weather.radar.AppObject
import com.allelia.weather.radar.model.SearchConfiq
import org.json.JSONArray

class FirebaseConfigManager {
    /**
     * Receives true when a fetch completes, whether it succeeded or failed, or when update is
     * called before initialize.
     */
    val remoteLiveData = MutableLiveData<Boolean>()
    /**
     * Built once at construction. The same map is given to Firebase as defaults and used by the
     * wrapper's pre-initialize fallback.
     */
    private val remoteConfig = ConfigWrapper(getDefaultValues(), remoteLiveData)

    companion object {
        private const val SEARCH_SETTING_KEY = "search_setting"
        private const val SHOW_ADS_KEY = "show_ads"
        private const val MINUS_ONE_ADS_KEY = "minus_one_ads"
        private const val SHOW_INTERSTITIAL_AD_KEY = "show_interstitial_ad"
        private const val DONT_SHOW_ADS_BUILDS_KEY = "dont_show_ads_builds"
        private const val SUBSCRIPTIONS_KEY = "subscriptions"
        private const val SHOW_OPEN_APP_AD_KEY = "app_open_ad_enabled"
        private const val SHOW_SUBSCRIPTION_SCREEN_KEY = "show_subscription_screen"
        private const val SHOULD_IMMEDIATE_UPDATE_KEY = "should_immediate_update"
        private const val NEWS_API_KEY = "news_api"
        private const val SHOW_TABOOLA_INFINITE_FEED = "show_taboola_infinite_feed"
        private const val SHOW_NEW_INTERSTITIAL_FLOW = "show_new_interstitial_flow"
        private const val TABOOLA_TILE_API_KEY = "taboola_tile_api_key"
        private const val SHOW_TABOOLA_TILE = "show_taboola_tile"
        private const val AERIS_API_CLIENT_ID_KEY = "aeris_api_client_id"
        private const val AERIS_API_CLIENT_SECRET_KEY = "aeris_api_client_secret"
        private const val FREE_RADAR = "free_radar"
        private const val SHOW_NEW_INTERSTITIAL_EVERY_X_ACTIONS = "show_new_interstitial_every_x_actions"

        private const val SHOW_INTERSTITIAL_EVERY_X_NEWS_CLICKS = "show_interstitial_every_x_news_clicks"
        private const val SHOW_PATH_OFFER = "show_path_offer"
        private const val PATH_OFFER_TEXT = "path_offer_text"
        private const val PATH_OFFER_URL = "path_offer_url"

        private const val TABOOLA_AD_CACHE_TIME = "taboola_ad_cache_time"

        // Created eagerly when the companion object is first touched, so every accessor below
        // shares this one wrapper.
        val instance = FirebaseConfigManager()

        // Until this runs, every accessor returns cached or default values. onDone runs from
        // Firebase's completion listener, after success or failure alike.
        fun initialize(onDone: () -> Unit) {
            instance.remoteConfig.initialize(onDone)
        }

        fun showImgAdForSponsoredSearch(): Boolean {
            return false
        }

        fun showSponsoredSearchTileOnMinusOne(): Boolean {
            return false
        }

        fun showSponsoredSearchTileSearchMainScreen(): Boolean {
            return false
        }

        // The default for search_setting is an empty string, for which Gson's fromJson returns
        // null. The !! then throws, and the catch returns a fresh SearchConfiq().
        fun getSearchConfig(): SearchConfiq {
            return try {
                GsonBuilder().create().fromJson(instance.remoteConfig.getString(SEARCH_SETTING_KEY), SearchConfiq::class.java)!!
            } catch (e: Exception) {
                SearchConfiq()
            }
        }

        // Its default is true, the only true entry in the default map, so ads show until the
        // remote config says otherwise.
        val showAds: Boolean get() {
            return try {
                instance.remoteConfig.getBoolean(SHOW_ADS_KEY)
            } catch (e: Exception) {
                false
            }
        }

        fun getShowMinusOneAds(): Boolean {
            return try {
                instance.remoteConfig.getBoolean(MINUS_ONE_ADS_KEY)
            } catch (e: Exception) {
                false
            }
        }

        fun showInterstitialAd(): Boolean {
            return try {
                instance.remoteConfig.getBoolean(SHOW_INTERSTITIAL_AD_KEY)
            } catch (e: Exception) {
                false
            }
        }

        private fun getBuildVersionsForAds(): AdBuildModel {
            return try {
                val adBuildsString = instance.remoteConfig.getString(DONT_SHOW_ADS_BUILDS_KEY)
                // A blank or whitespace-only value skips Gson entirely. Malformed JSON lands in
                // the catch; both paths yield an empty AdBuildModel.
                if (adBuildsString.trim().isNotEmpty()) {
                    GsonBuilder().create().fromJson(adBuildsString, AdBuildModel::class.java)!!
                } else {
                    AdBuildModel()
                }
            } catch (e: Exception) {
                AdBuildModel()
            }
        }

        fun getSubscriptionsData(): SubscriptionModel {
            return try {
                // As with the search config, an empty or invalid string ends in the catch and
                // yields a default SubscriptionModel.
                GsonBuilder().create().fromJson(instance.remoteConfig.getString(SUBSCRIPTIONS_KEY), SubscriptionModel::class.java)!!
            } catch (e: Exception) {
                SubscriptionModel()
            }
        }

        // True only when build 41 is listed in the remote "dont_show_ads_builds" array
        fun checkIfBuildValidForAds(): Boolean {
            val adBuild = getBuildVersionsForAds()

            val buildArray = adBuild.getBuildVersionCodesArray()
            // The null and empty checks short-circuit, so ArrayUtils.contains runs only on a
            // non-empty array. An empty AdBuildModel from a missing or broken config therefore
            // gives false only if its array is null or empty.
            return buildArray != null && buildArray.isNotEmpty() && ArrayUtils.contains(buildArray, 41)
        }

        // Unlike the accessors above, this has no try/catch, so any exception from the wrapper
        // reaches the caller.
        fun getShowOpenAppAd(): Boolean {
            return instance.remoteConfig.getBoolean(SHOW_OPEN_APP_AD_KEY)
        }

        fun getShowSubscriptionScreen(): Boolean {
            return instance.remoteConfig.getBoolean(SHOW_SUBSCRIPTION_SCREEN_KEY)
        }

        fun shouldImmediateUpdate(): Boolean {
            return try {
                instance.remoteConfig.getBoolean(SHOULD_IMMEDIATE_UPDATE_KEY)
            } catch (e: Exception) {
                false
            }
        }

        fun getNewsApi(): String {
            return try {
                instance.remoteConfig.getString(NEWS_API_KEY)
            } catch (e: Exception) {
                ""
            }
        }

        fun getShowFreeGames(): Boolean {
            return instance.remoteConfig.getBoolean("show_free_games")
        }

        fun getShowGamesInterstitial(): Boolean {
            return instance.remoteConfig.getBoolean("show_free_games_interstitial")
        }

        fun getShowInterstitialAfterXNewsClick(): Int {
            // The Long is narrowed with toInt(), which keeps only the low 32 bits. With no remote
            // value, this resolves to the default 5.
            return instance.remoteConfig.getLong(SHOW_INTERSTITIAL_EVERY_X_NEWS_CLICKS).toInt()
        }

        fun getAerisApiClientId(): String {
            return instance.remoteConfig.getString(AERIS_API_CLIENT_ID_KEY)
        }

        fun getAerisApiClientSecret(): String {
            return instance.remoteConfig.getString(AERIS_API_CLIENT_SECRET_KEY)
        }

        fun getFreeRadar(): Boolean {
            return instance.remoteConfig.getBoolean(FREE_RADAR)
        }

        fun getTaboolaInfiniteFeedEnabled(): Boolean {
            return instance.remoteConfig.getBoolean(SHOW_TABOOLA_INFINITE_FEED)
        }

        val showPathOffer: Boolean get() {
            return instance.remoteConfig.getBoolean(SHOW_PATH_OFFER)
        }

        val pathOfferText: String get() {
            return instance.remoteConfig.getString(PATH_OFFER_TEXT)
        }

        // path_offer_url is not in the default map. Before initialize, with nothing cached, it
        // reads as an empty string; after initialize, Firebase's own static default is also an
        // empty string.
        val pathOfferUrl: String get() {
            return instance.remoteConfig.getString(PATH_OFFER_URL)
        }

        fun getTaboolaApiKey(): String {
            return instance.remoteConfig.getString(TABOOLA_TILE_API_KEY)
        }

        fun getShowTaboolaTile(): Boolean {
            return instance.remoteConfig.getBoolean(SHOW_TABOOLA_TILE)
        }

        fun getShowNewInterstitialFlow(): Boolean {
            return instance.remoteConfig.getBoolean(SHOW_NEW_INTERSTITIAL_FLOW)
        }

        fun getShowNewInterstitialFlowOnEveryXActions(): Long {
            // This key has no entry in the default map. Before initialize, with nothing cached,
            // the wrapper returns 0.
            return instance.remoteConfig.getLong(SHOW_NEW_INTERSTITIAL_EVERY_X_ACTIONS)
        }

        val taboolaAdCacheTime: Long get() {
            return instance.remoteConfig.getLong(TABOOLA_AD_CACHE_TIME)
        }

        fun update() {
            instance.remoteConfig.update()
        }
    }

    /**
     * Keys missing here, such as the Taboola tile and cache-time keys, fall back to "", false or 0
     * in the wrapper.
     */
    private fun getDefaultValues(): HashMap<String, Any> =
        hashMapOf<String, Any>(
            SEARCH_SETTING_KEY to "",
            SHOW_ADS_KEY to true,
            MINUS_ONE_ADS_KEY to false,
            SHOW_INTERSTITIAL_AD_KEY to false,
            DONT_SHOW_ADS_BUILDS_KEY to "",
            SUBSCRIPTIONS_KEY to "",
            SHOW_OPEN_APP_AD_KEY to false,
            SHOW_SUBSCRIPTION_SCREEN_KEY to false,
            SHOULD_IMMEDIATE_UPDATE_KEY to false,
            NEWS_API_KEY to "",
            "show_free_games" to false,
            "show_free_games_interstitial" to false,
            SHOW_INTERSTITIAL_EVERY_X_NEWS_CLICKS to 5,
            AERIS_API_CLIENT_ID_KEY to "",
            AERIS_API_CLIENT_SECRET_KEY to "",
            SHOW_PATH_OFFER to false,
            PATH_OFFER_TEXT to "",
            FREE_RADAR to false,
            SHOW_NEW_INTERSTITIAL_FLOW to false,
            SHOW_TABOOLA_INFINITE_FEED to false
        )

    /**
     * Holds the nullable Firebase handle. Whether it is null decides, on every read, between
     * Firebase plus a write-through, or preferences plus the defaults.
     */
    private class ConfigWrapper(
        private val defaultSettings: HashMap<String, Any>,
        private val liveData: MutableLiveData<Boolean>
    ) {
        // Lazy so that AppObject's context is first needed on the first read, not when the
        // companion object builds the instance.
        private val preferences: SharedPreferences by lazy {
            AppObject.get().getSharedPreferences("firebase_remote_config", Context.MODE_PRIVATE)
        }
        // Stays null until initialize runs and is never reset.
        private var remoteConfig: FirebaseRemoteConfig? = null

        fun update() {
            // When already initialized, this re-runs initialize with a no-op callback. Firebase
            // may serve the cached config if the 15-minute minimum interval has not passed. When
            // not initialized, it only posts true so observers re-read the cached values.
            when (remoteConfig != null) {
                true -> {
                    initialize { }
                }

                false -> {
                    liveData.postValue(true)
                }
            }
        }

        fun initialize(onDone: () -> Unit) {
            val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
            // 60 * 15 gives a minimum fetch interval of 900 seconds.
            val setting = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(60 * 15)
                .build()
            // Both set calls are asynchronous, and their tasks are not awaited before
            // fetchAndActivate is started.
            firebaseRemoteConfig.setConfigSettingsAsync(setting)
            firebaseRemoteConfig.setDefaultsAsync(defaultSettings)
            firebaseRemoteConfig.fetchAndActivate().addOnCompleteListener {
                // postValue is used because the listener is not tied to the main thread; LiveData
                // delivers the value on the main thread.
                liveData.postValue(true)
                onDone.invoke()
            }
            // Assigned right after the fetch starts, so reads switch to Firebase at once. They
            // return whatever config is active until the fetch completes.
            remoteConfig = firebaseRemoteConfig
        }

        fun getLong(key: String): Long {
            return when (remoteConfig == null) {
                true -> {
                    // Preferences hold values written by earlier post-initialize reads, so they
                    // take priority over the static defaults. Example:
                    // show_interstitial_every_x_news_clicks never cached gives the map's Int 5,
                    // which the Number cast widens to 5L.
                    val response = when (preferences.contains(key)) {
                        true -> preferences.getLong(key, 0)
                        else -> defaultSettings[key]
                    }
                    when (response != null) {
                        // A key absent from both preferences and the map gives null here, and the
                        // result is 0.
                        true -> (response as Number).toLong()
                        else -> 0
                    }
                }

                else -> {
                    remoteConfig!!.getLong(key).also {
                        // Every read persists the value with apply(), which writes asynchronously.
                        // The next launch then sees it before initialize is called.
                        preferences.edit().putLong(key, it).apply()
                    }
                }
            }
        }

        fun getBoolean(key: String): Boolean {
            return when (remoteConfig == null) {
                true -> {
                    val response = when (preferences.contains(key)) {
                        // A key absent from both sources makes response null, and the result is
                        // false.
                        true -> preferences.getBoolean(key, false)
                        else -> defaultSettings[key]
                    }
                    when (response != null) {
                        true -> response as Boolean
                        else -> false
                    }
                }

                else -> {
                    remoteConfig!!.getBoolean(key).also {
                        // Same write-through as getLong, so a flag read once after initialize
                        // survives into the next launch's pre-initialize reads.
                        preferences.edit().putBoolean(key, it).apply()
                    }
                }
            }
        }

        fun getString(key: String): String {
            return when (remoteConfig == null) {
                true -> {
                    val response = when (preferences.contains(key)) {
                        true -> preferences.getString(key, null)
                        else -> {
                            defaultSettings[key]
                        }
                    } ?: return ""

                    when (response) {
                        is JSONArray -> {
                            response.toString()
                        }

                        else -> {
                            response as String
                        }
                    }
                }

                else -> {
                    remoteConfig!!.getString(key).also {
                        // Firebase returns an empty string for unknown keys, and that empty string
                        // is also cached in preferences.
                        preferences.edit().putString(key, it).apply()
                    }
                }
            }
        }
    }
}

/*
 * Keeps one news item in memory for a configured number of minutes, shared by the whole process.
 * saveNews stores the item with the current time; reading news returns it while it is still fresh,
 * and otherwise clears both fields and returns null.
 */
package com.privivia.weather.home.data.cache

import com.privivia.weather.home.FirebaseConfigManager
import com.privivia.weather.home.models.NewsModel

object TaboolaAdCache {
    private var cachedAd: NewsModel? = null
    private var cacheTimestamp: Long = 0

    val news: NewsModel?
        get() {
            if (isCacheValid()) {
                return cachedAd
            } else {
                clearCache()
                return null
            }
        }

    fun saveNews(news: NewsModel) {
        cachedAd = news
        cacheTimestamp = System.currentTimeMillis()
    }

    private fun isCacheValid(): Boolean {
        // With 5 minutes configured the limit is 300000 ms, so an item read 299999 ms after saving
        // is returned and one read at 300000 ms is not.
        return cachedAd != null && ((System.currentTimeMillis() - cacheTimestamp) < cacheDuration)
    }

    fun clearCache() {
        cachedAd = null
        cacheTimestamp = 0
    }

    // Configured cache time is in minutes
    private val cacheDuration: Long
        get() = (FirebaseConfigManager.taboolaAdCacheTime * 60 * 1000).toLong()
}

package com.privivia.weather.home.screens.components

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.privivia.weather.home.FirebaseConfigManager
import com.privivia.weather.home.data.cache.TaboolaAdCache
import com.privivia.weather.home.models.NewsModel
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The Taboola tile shows the promoted article of the answer; TaboolaAdCache keeps the answer for
 * remote config's taboola_ad_cache_time minutes.
 */
@RunWith(RobolectricTestRunner::class)
class TaboolaTileTest {

    @get:Rule val rule = createComposeRule()

    private val answer: NewsModel = Gson().fromJson(
        """{"statusDescription":"success","report":{"articles":[{"title":"Storm gear sale","author":"Outfitter","clickURL":"https://ads.example/1","thumbnailURL":"","isPromoted":true}]}}""",
        NewsModel::class.java
    )

    @Test
    fun theTileShowsThePromotedArticle() {
        var clicked = false
        rule.setContent { TaboolaAdTile(answer.report.articles[0], onClick = { clicked = true }) }
        rule.onNodeWithText("Outfitter").assertIsDisplayed()
        rule.onNodeWithText("Sponsored by Taboola").assertIsDisplayed()
        rule.onNodeWithText("Storm gear sale").performClick()
        assertTrue(clicked)
    }

    @Test
    fun theAnswerIsKeptForTheCacheTime() {
        FirebaseConfigManager.initialize { }
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("taboola_ad_cache_time" to 30))
        TaboolaAdCache.saveNews(answer)
        assertSame(answer, TaboolaAdCache.news)
        // a cache time of 0 minutes: the entry is stale and is dropped when read
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("taboola_ad_cache_time" to 0))
        assertNull(TaboolaAdCache.news)
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("taboola_ad_cache_time" to 30))
        assertNull(TaboolaAdCache.news)
    }
}

/*
 * Robolectric tests of NewsFragment inside NewsActivity, fed either from the Singleton article
 * cache or from the LocalApi server. setUp empties that cache and sets its timestamp to zero
 * before each test. Each test then opens one or more feeds through openFeed, which records the
 * activity controllers so closeFeeds can tear them down afterwards. Other helpers fill the cache
 * with numbered articles, read the adapter's private list by reflection, and register a package
 * named com.android.chrome. That package decides whether a tapped article goes to a custom tab or
 * to SearchActivity.
 */
package com.privivia.weather.home.fragments

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.allelia.weather.radar.util.AppSettings
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.privivia.weather.home.FirebaseConfigManager
import com.privivia.weather.home.activities.NewsActivity
import com.privivia.weather.home.activities.SearchActivity
import com.privivia.weather.home.adapters.NewsAdapter
import com.privivia.weather.home.models.ArticlesItem
import com.privivia.weather.home.models.NewsModel
import com.privivia.weather.home.utils.LauncherConstants
import com.privivia.weather.home.utils.Singleton
import com.privivia.weather.home.utils.weather.LocalApi
import com.privivia.weather.home.utils.weather.awaitTrue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import com.allelia.weather.radar.util.texts

/**
 * The news feed (NewsFragment in NewsActivity): pages of 20 from the Singleton cache or from the
 * local API server, the four-hour cache rule, and what a tap on an article opens.
 */
@RunWith(RobolectricTestRunner::class)
class NewsFeedTest {

    /**
     * 4 × 60 × 60 × 1000 ms. The stale-cache test stamps the cache exactly this long ago and
     * expects it to be dropped, so the boundary itself counts as stale.
     */
    private val fourHours = 14_400_000L
    private val opened = mutableListOf<org.robolectric.android.controller.ActivityController<NewsActivity>>()

    @Before
    fun setUp() {
        // The value read here is unused; the expression only touches LocalApi before resetState is
        // called.
        LocalApi.port
        LocalApi.resetState()
        FirebaseConfigManager.initialize { }
        // The feed's "news_api" remote-config value defaults to LocalApi's news key, since no
        // fetch happens in the test.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("news_api" to LocalApi.NEWS_KEY))
        Singleton.getInstance().clearArticlesItems()
        Singleton.getInstance().setNewsModel(null)
        // A stamp of zero is far older than four hours, so any test that does not call cache
        // starts from the server.
        AppSettings.get().setLastNewsUpdateTime(0)
    }

    /** The feeds of a test end with it (each listens to the "NewsFragment" event the next one posts). */
    @After
    fun closeFeeds() = opened.forEach { it.pause().stop().destroy() }

    @Test
    fun cachedArticlesArePaged20AtATime() {
        cache(45, System.currentTimeMillis())
        val fragment = openFeed()
        val adapter = fragment.newsAdapter
        // The loop keeps scrolling until a pass adds no rows, so all pages the fragment will load
        // are in before the titles are read.
        scrollToEndUntilStable(fragment)
        // pages at offsets 0, 20 and 40; the short last page ends one before the cache's end
        assertEquals((0 until 44).map { "Cached $it" }, titles(adapter))
    }

    @Test
    fun aCacheOlderThanFourHoursIsDroppedForTheServer() {
        cache(45, System.currentTimeMillis() - fourHours)
        val fragment = openFeed()
        // The first title is "Article 0" (a server name) rather than "Cached 0", which shows the
        // 45 stale entries were not used.
        awaitTrue { fragment.newsAdapter.itemCount > 0 }
        assertEquals("Article 0", titles(fragment.newsAdapter).first())
        // The server fetch also restamps the cache time, here to within the last minute.
        assertTrue(System.currentTimeMillis() - AppSettings.get().lastNewsUpdateTime < 60_000)
    }

    @Test
    fun theListShowsTheServersArticlesAndASecondOpenUsesTheCache() {
        val first = openFeed()
        awaitTrue { first.newsAdapter.itemCount >= 12 }
        assertEquals((0 until 12).map { "Article $it" }, titles(first.newsAdapter))
        // With the server stopped, whatever the second feed shows can only come from the cache the
        // first feed left.
        LocalApi.stop()
        try {
            val second = openFeed()
            awaitTrue { second.newsAdapter.itemCount > 0 }
            // from the cache: the short first page ends one before the cache's end
            assertEquals((0 until 11).map { "Article $it" }, titles(second.newsAdapter))
        } finally {
            // The server is restarted in finally, so tests that run later still reach it even when
            // an assertion fails.
            LocalApi.restart()
        }
    }

    @Test
    fun theRowsWithAnAdKeepTheirArticle() {
        val fragment = openFeed()
        awaitTrue { fragment.newsAdapter.itemCount >= 12 }
        val rv: RecyclerView = fragment.binding.rvNews
        // Robolectric does not lay views out by itself; an explicit measure and a 480×4000 layout
        // make the RecyclerView bind enough rows to reach position 1.
        rv.measure(0, 0)
        rv.layout(0, 0, 480, 4000)
        ShadowLooper.idleMainLooper()
        // position 1 is the first row with an ad in NewsActivity
        val adRow = texts(rv.findViewHolderForAdapterPosition(1)!!.itemView)
        assertTrue(adRow.toString(), "Article 1" in adRow)
    }

    @Test
    fun tappingAnArticleOpensItInACustomTabWhenChromeIsOn() {
        installChrome()
        val fragment = openFeed()
        awaitTrue { fragment.newsAdapter.itemCount > 0 }
        val activity = fragment.requireActivity()
        // The http URL comes back as https in the started Intent, and the custom-tabs session
        // extra marks it as a custom tab launch.
        fragment.onNewArticleClicked(article("Tapped", "http://news.example/tapped"))
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://news.example/tapped", intent.dataString)
        assertTrue(intent.hasExtra("android.support.customtabs.extra.SESSION"))
    }

    @Test
    fun tappingAnArticleGoesToSearchActivityWhenChromeIsOff() {
        val fragment = openFeed()
        awaitTrue { fragment.newsAdapter.itemCount > 0 }
        // Without the fake Chrome package the protocol-relative link is passed to SearchActivity
        // exactly as given, with FROM_NEWS set.
        fragment.onNewArticleClicked(article("Tapped", "//news.example/tapped"))
        val intent = shadowOf(fragment.requireActivity()).nextStartedActivity
        assertEquals(SearchActivity::class.java.name, intent.component!!.className)
        assertEquals("Tapped", intent.getStringExtra(LauncherConstants.SPONSER_SEARCHES))
        assertEquals("//news.example/tapped", intent.getStringExtra(LauncherConstants.SPONSER_LINK))
        assertTrue(intent.getBooleanExtra(LauncherConstants.FROM_NEWS, false))
    }

    private fun openFeed(): NewsFragment {
        // Controllers go into opened before anything can fail, so closeFeeds still destroys a feed
        // whose test broke.
        val activity = Robolectric.buildActivity(NewsActivity::class.java).setup().also { opened += it }.get()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<NewsFragment>().single()
        // DroidNet tells the new listener that the network is up, and with no page delivered yet
        // the fragment loads the first one
        ShadowLooper.idleMainLooper()
        return fragment
    }

    private fun scrollToEndUntilStable(fragment: NewsFragment) {
        val rv: RecyclerView = fragment.binding.rvNews
        // Starting at -1 forces at least one pass, even when the adapter is empty.
        var count = -1
        while (count != fragment.newsAdapter.itemCount) {
            count = fragment.newsAdapter.itemCount
            // Scrolling to the last row and laying out a 480×800 window brings the end of the list
            // on screen, which is what requests the next page; the five idles let that page
            // arrive.
            rv.scrollToPosition(rv.adapter!!.itemCount - 1)
            rv.measure(0, 0)
            rv.layout(0, 0, 480, 800)
            repeat(5) { ShadowLooper.idleMainLooper() }
        }
    }

    private fun cache(n: Int, time: Long) {
        val items = ArrayList((0 until n).map { article("Cached $it", "https://news.example/$it") })
        // Gson builds the NewsModel from minimal JSON, and its article list is then replaced with
        // a separate copy of the same items stored in the Singleton.
        val model = Gson().fromJson("{\"statusDescription\":\"success\",\"report\":{\"articles\":[]}}", NewsModel::class.java)
        model.report.articles = ArrayList(items)
        Singleton.getInstance().setArticlesItems(items)
        Singleton.getInstance().setNewsModel(model)
        AppSettings.get().setLastNewsUpdateTime(time)
    }

    private fun article(title: String, url: String): ArticlesItem =
        Gson().fromJson("{\"title\":\"$title\",\"author\":\"Desk\",\"clickURL\":\"$url\"}", ArticlesItem::class.java)

    private fun titles(adapter: NewsAdapter): List<String> {
        // Titles come from the adapter's private newsList field by reflection, so renaming that
        // field breaks every title check here.
        val field = NewsAdapter::class.java.getDeclaredField("newsList").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        return (field.get(adapter) as List<ArticlesItem>).map { it.title }
    }

    private fun installChrome() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val info = PackageInfo().apply {
            packageName = "com.android.chrome"
            // An enabled ApplicationInfo under the same package name makes the package manager
            // report the package as installed and usable.
            applicationInfo = ApplicationInfo().apply { packageName = "com.android.chrome"; enabled = true }
        }
        shadowOf(app.packageManager).installPackage(info)
    }
}

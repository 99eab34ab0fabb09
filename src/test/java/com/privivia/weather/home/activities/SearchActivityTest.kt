/*
 * Seeds remote config's search_setting default with three search prefixes, search_with 1 and
 * search_with_in_us 0. It then starts SearchActivity with different extras and reads what the
 * activity started or showed. With the browser package installed, a query opens as a custom-tab
 * VIEW intent built from the chosen prefix plus the query; without it, a news link loads in the
 * activity's own WebView. The apps-row tests install launchable apps and rebuild the app list
 * before opening, and a search with no text starts nothing.
 */
package com.privivia.weather.home.activities

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.telephony.TelephonyManager
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.allelia.weather.radar.manager.Setup
import com.allelia.weather.radar.util.dropAppList
import com.allelia.weather.radar.util.installLaunchableApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.privivia.weather.home.FirebaseConfigManager
import com.privivia.weather.home.utils.LauncherConstants
import com.allelia.weather.radar.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import com.allelia.weather.radar.util.texts

/**
 * SearchActivity: the engine that remote config's search_setting and the country choose, the empty
 * query, and the WebView path a news article takes when Chrome is off.
 */
@RunWith(RobolectricTestRunner::class)
class SearchActivityTest {

    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Before
    fun setUp() {
        // Initialises the config manager before the defaults are set, with a callback that does
        // nothing.
        FirebaseConfigManager.initialize { }
        // search_with_in_us 0 picks the first prefix when the country is us, and search_with 1
        // picks the second elsewhere.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>(
            "search_setting" to """{"search_options":["https://www.google.com/search?q=","https://www.bing.com/search?q=","https://search.yahoo.com/search?p="],"search_with":1,"search_with_in_us":0}"""
        ))
    }

    @Test
    fun aSearchInTheUsUsesTheUsEngine() {
        installChrome()
        setCountry("us")
        // The prefix at index 0, with "rain" appended as it is.
        assertEquals("https://www.google.com/search?q=rain", openedUrlFor("rain"))
    }

    @Test
    fun aSearchElsewhereUsesTheOtherEngine() {
        installChrome()
        setCountry("de")
        // A de SIM takes the prefix at index 1.
        assertEquals("https://www.bing.com/search?q=rain", openedUrlFor("rain"))
    }

    @Test
    fun theAppsRowShowsTheLaunchersOwnEntriesOfTheInstalledApps() {
        installLaunchableApp(app, "org.example.news", "org.example.news.Main", "News Today")
        installLaunchableApp(app, "org.example.notes", "org.example.notes.Main", "Notes")
        // Only the launcher's own entries appear: News Today is shown, but Notes is not, though it
        // is also launchable.
        val (_, row) = openAppsRow()
        val labels = (0 until row.childCount).flatMap { texts(row.getChildAt(it)) }
        assertTrue(labels.toString(), "News Today" in labels)
        assertFalse(labels.toString(), "Notes" in labels)
    }

    @Test
    fun aTapOnAnAppInTheAppsRowStartsIt() {
        installLaunchableApp(app, "org.example.news", "org.example.news.Main", "News Today")
        val (activity, row) = openAppsRow()
        (0 until row.childCount).map { row.getChildAt(it) }.first { "News Today" in texts(it) }.findViewById<View>(R.id.ivApp).performClick()
        assertEquals(android.content.ComponentName("org.example.news", "org.example.news.Main"), shadowOf(activity).nextStartedActivity.component)
    }

    @Test
    fun anEmptyQueryDoesNothing() {
        // Installed so that the absence of a started activity cannot be put down to a missing
        // browser.
        installChrome()
        val activity = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        val search = activity.findViewById<android.widget.EditText>(R.id.etSearch)!!
        // Fires the search action with the field left empty.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        ShadowLooper.idleMainLooper()
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun aNewsArticleWithChromeOffTakesTheWebViewPath() {
        // No browser package is installed in this test, so the news link takes the WebView path.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_WEBVIEW, true)
        val intent = Intent(app, SearchActivity::class.java)
            .putExtra(LauncherConstants.SPONSER_SEARCHES, "Tapped")
            .putExtra(LauncherConstants.SPONSER_LINK, "http://news.example/tapped")
            .putExtra(LauncherConstants.FROM_NEWS, true)
        val activity = Robolectric.buildActivity(SearchActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        val web = activity.findViewById<View>(R.id.custom_web_layout) as android.view.ViewGroup
        assertEquals(View.VISIBLE, web.visibility)
        // The container must hold exactly one view, where the page is shown.
        assertEquals(1, web.childCount)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.appsLayout)!!.visibility)
        assertNull(shadowOf(activity).nextStartedActivity)
        // The link was given as http and is loaded as https, so the scheme is rewritten.
        assertEquals("https://news.example/tapped", shadowOf(activity.findViewById<android.webkit.WebView>(R.id.webview)).lastLoadedUrl)
    }

    /** SearchActivity over the app list as it is now (the application's start may have read it before the installs). */
    private fun openAppsRow(): Pair<SearchActivity, RecyclerView> {
        // Order matters: the cached list is dropped before Setup.init rebuilds it, so the apps
        // installed just before are read.
        dropAppList()
        Setup.init(null)
        val activity = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        return activity to activity.findViewById(R.id.rvApps)!!
    }

    private fun openedUrlFor(query: String): String {
        val intent = Intent(app, SearchActivity::class.java).putExtra(LauncherConstants.SEARCH, query)
        val activity = Robolectric.buildActivity(SearchActivity::class.java, intent).setup().get()
        // Read right after setup: the query is acted on while the activity is set up, with no
        // looper idle.
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        // The custom-tabs session extra shows the URL opens as a custom tab, not as a plain VIEW
        // intent.
        assertTrue(opened.hasExtra("android.support.customtabs.extra.SESSION"))
        return opened.dataString!!
    }

    private fun setCountry(iso: String) {
        val tm = app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // The engine choice follows the SIM country set here.
        shadowOf(tm).setSimCountryIso(iso)
    }

    private fun installChrome() {
        // An enabled package with that name and no components is enough for the tests that call
        // this.
        val info = PackageInfo().apply {
            packageName = "com.android.chrome"
            applicationInfo = ApplicationInfo().apply { packageName = "com.android.chrome"; enabled = true }
        }
        shadowOf(app.packageManager).installPackage(info)
    }

}

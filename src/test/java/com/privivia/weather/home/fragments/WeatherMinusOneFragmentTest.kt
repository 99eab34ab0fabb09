/*
 * Robolectric tests of WeatherMinusOneFragment, run after fillWeatherCache has loaded the local
 * server's Minneapolis weather into the cache. Each test opens the page with openWeatherPage and,
 * when a tap starts an activity, often builds that activity from the captured Intent to check it
 * too. Local helpers idle the main looper in timed steps, send real touch sequences at a view's
 * middle, and click RecyclerView rows once they are laid out. The Compose rule launches nothing
 * itself; it only reaches the Compose offer button inside activities the test builds.
 */
package com.privivia.weather.home.fragments

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.Rect
import android.net.ConnectivityManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.test.core.app.ApplicationProvider
import com.allelia.weather.radar.R
import com.allelia.weather.radar.databinding.ActivityCurrentOutlookBindingImpl
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.privivia.weather.home.activities.CurrentOutlookActivity
import com.privivia.weather.home.activities.MainAppWeatherActivity
import com.privivia.weather.home.activities.WeatherDetailActivity
import com.privivia.weather.home.activities.WeatherForecastActivity
import com.privivia.weather.home.activities.WeatherWeeklyDetailActivity
import com.privivia.weather.home.models.aeris.PeriodsItem
import com.privivia.weather.home.utils.weather.awaitTrue
import com.privivia.weather.home.viewmodels.WeatherViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.concurrent.TimeUnit
import com.allelia.weather.radar.util.texts

/**
 * The minus-one weather page (WeatherMinusOneFragment in WeatherHomeFragment) with the cache filled
 * from the local API server: what it shows, the screens its rows and tiles open, the remote-config
 * tiles and the °C/°F choice of the drawer.
 */
@RunWith(RobolectricTestRunner::class)
class WeatherMinusOneFragmentTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<Context>()

    @Before fun setUp() = fillWeatherCache(app)

    /**
     * Five rounds of 100 ms each let delayed posts up to half a second run, not only work that is
     * already due.
     */
    private fun idle() = repeat(5) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) }

    /** A finger put on the page at (x, y) of its root, moved down by [down] pixels in steps, and lifted. */
    private fun touch(page: WeatherMinusOneFragment, x: Float, y: Float, down: Int = 0) {
        val root = page.requireView()
        // All events share one down time, so the view sees them as a single gesture.
        val start = SystemClock.uptimeMillis()
        fun send(action: Int, dy: Int, t: Long) =
            root.dispatchTouchEvent(MotionEvent.obtain(start, start + t, action, x, y + dy, 0))
        send(MotionEvent.ACTION_DOWN, 0, 0)
        // down / 20 moves of 20 px, 16 ms apart: down = 400 gives 20 moves ending at y + 400 at
        // 320 ms, then UP at 416 ms; down = 0 sends no moves and makes a tap.
        for (step in 1..down / 20) send(MotionEvent.ACTION_MOVE, step * 20, step * 16L)
        send(MotionEvent.ACTION_UP, down, down + 16L)
        idle()
    }

    /** Where a view's middle lies in the page's root. */
    private fun middle(page: WeatherMinusOneFragment, view: View): Pair<Float, Float> {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val root = IntArray(2).also { page.requireView().getLocationInWindow(it) }
        // Subtracting the root's window position turns the view's window position into root
        // coordinates, which is what the events sent to the root use.
        return (at[0] - root[0] + view.width / 2f) to (at[1] - root[1] + view.height / 2f)
    }

    private fun RecyclerView.clickRow(position: Int) {
        // findViewByPosition is null until the row is laid out, so the click waits for it.
        awaitTrue { layoutManager!!.findViewByPosition(position) != null }
        layoutManager!!.findViewByPosition(position)!!.performClick()
    }

    @Test fun thePageShowsThePlacesWeather() {
        val page = openWeatherPage()
        awaitTrue { page.weatherBinding.rvDaily.adapter!!.itemCount > 0 }
        val today = page.mViewmodel.weatherData.value!!.periods[0]
        with(page.binding) {
            assertEquals("minneapolis", tvCityName.text.toString())
            assertEquals("Partly Cloudy", tvSkyType.text.toString())
            // The page defaults to °F; the drawer test expects "-7" in °C, which agrees with (20 −
            // 32) × 5/9 ≈ −6.7.
            assertEquals("20", tvTemp.text.toString())
        }
        with(page.weatherBinding) {
            // the hours from the current one, less the last; the days from today
            assertEquals(page.mViewmodel.hourlyData.value!!.size - 1, rvHourly.adapter!!.itemCount)
            assertEquals(page.mViewmodel.weatherData.value!!.periods.size, rvDaily.adapter!!.itemCount)
            assertTrue(rvHourly.childCount > 0 && rvDaily.childCount > 0)
            // the sun arc by day, the night picture otherwise, with the next sunrise or the sunset
            val format = SimpleDateFormat("h:mm a")
            // Exactly one of the sun arc and the night picture is visible, whichever time of day
            // the test runs.
            assertNotEquals(ivSunArc.visibility == View.VISIBLE, ivNight.visibility == View.VISIBLE)
            assertTrue(tvTime.text.toString() in listOf(
                app.getString(R.string.sunrise) + " " + format.format(today.sunrise * 1000L),
                app.getString(R.string.sunset) + " " + format.format(today.sunset * 1000L)))
            assertEquals(today.uvi, uvArc.progress)
            assertEquals(42, arcProgress.progress)
        }
    }

    @Test fun anEmptyAirQualityAnswerLeavesTheAqiAtZero() {
        // An AQI entry whose response list is empty goes into the same cache the page reads,
        // stamped with the current time.
        val cache = com.privivia.weather.home.utils.weather.WeatherDatabaseInstance.getDatabase(app).weatherCacheDataDao()
        kotlinx.coroutines.runBlocking {
            cache.insertData(com.privivia.weather.home.utils.weather.WeatherDataCacheType(
                com.privivia.weather.home.interfaces.AIR_QUALITY_INDEX_CACHE_KEY, "{\"success\":true,\"response\":[]}", System.currentTimeMillis()))
        }
        val page = openWeatherPage()
        awaitTrue { page.mViewmodel.aqiData.value != null && page.weatherBinding.rvDaily.adapter!!.itemCount > 0 }
        assertEquals("0", page.weatherBinding.tvAqi.text.toString())
        page.startNewWeatherForecastActivity(com.privivia.weather.home.activities.ui.Screens.UV)
        // With no AQI reading, asking for the UV forecast starts no activity at all.
        assertEquals(null, shadowOf(page.requireActivity()).nextStartedActivity)
        // The main weather screen must also survive the empty answer: its WeatherFragment gets a
        // view and the activity is not finishing.
        val main = Robolectric.buildActivity(MainAppWeatherActivity::class.java).setup().get()
        awaitTrue { main.supportFragmentManager.fragments.filterIsInstance<WeatherFragment>().firstOrNull()?.view != null }
        idle()
        assertFalse(main.isFinishing)
    }

    @Test fun anHourOrADayOpensItsDetailScreen() {
        val page = openWeatherPage()
        val started = shadowOf(page.requireActivity())
        page.weatherBinding.rvHourly.clickRow(0)
        val hourly = started.nextStartedActivity
        assertEquals(WeatherDetailActivity::class.java.name, hourly.component!!.className)
        val detail = Robolectric.buildActivity(WeatherDetailActivity::class.java, hourly).setup().get()
        idle()
        // The detail screen lists every hour in hourlyData, one more than the page's own hourly
        // row shows.
        assertEquals(page.mViewmodel.hourlyData.value!!.size,
            detail.findViewById<RecyclerView>(R.id.rvHourly).adapter!!.itemCount)

        page.weatherBinding.rvDaily.clickRow(1)
        val daily = started.nextStartedActivity
        assertEquals(WeatherWeeklyDetailActivity::class.java.name, daily.component!!.className)
        @Suppress("UNCHECKED_CAST")
        val days = daily.getSerializableExtra("hours_list") as List<PeriodsItem>
        assertEquals(page.mViewmodel.weatherData.value!!.periods.map { it.timestamp }, days.map { it.timestamp })
        val weekly = Robolectric.buildActivity(WeatherWeeklyDetailActivity::class.java, daily).setup().get()
        idle()
        // At least days.size rows is enough here; extra rows do not fail the test.
        assertTrue(weekly.findViewById<RecyclerView>(R.id.rvDaily).adapter!!.itemCount >= days.size)
    }

    @Test fun theDailyRowsAndTheWeeklyDetailShowEachDaysNameDateHighLowAndCondition() {
        val page = openWeatherPage()
        val days = page.mViewmodel.weatherData.value!!.periods
        val unit = page.mViewmodel.selectedTempUnit.value
        awaitTrue { page.weatherBinding.rvDaily.layoutManager!!.findViewByPosition(0) != null }
        idle()
        val row = texts(page.weatherBinding.rvDaily.layoutManager!!.findViewByPosition(0)!!)
        // The row's texts in order: day name, dashed date, condition, "H:" with the high and "L:"
        // with the low, in the unit the view model has selected.
        assertEquals(listOf(days[0].day, days[0].fullDateDashed, days[0].weatherPrimary,
            app.getString(R.string.h_colon) + days[0].getMaxTemp(unit), app.getString(R.string.l_colon) + days[0].getMinTemp(unit)), row)
        page.weatherBinding.rvDaily.clickRow(1)

        val weekly = Robolectric.buildActivity(WeatherWeeklyDetailActivity::class.java,
            shadowOf(page.requireActivity()).nextStartedActivity).setup().get()
        idle()
        val holder = weekly.findViewById<android.view.ViewGroup>(R.id.dailyCalendarDetailsHolder)
        // Only children that contain some day's full name count as cards, so other children of the
        // holder are ignored; zip then assumes the cards follow the days' order.
        val cards = (0 until holder.childCount).map { texts(holder.getChildAt(it)) }.filter { card -> days.any { it.fullDay in card } }
        assertEquals(days.size, cards.size)
        days.zip(cards).forEach { (day, card) ->
            assertTrue(card.toString(), card.containsAll(listOf(day.fullDay, day.fullDateDashed, day.weatherPrimary,
                app.getString(R.string.h_colon) + day.getMaxTemp(unit) + " " + app.getString(R.string.l_colon) + day.getMinTemp(unit))))
        }
        // the cards scroll, down to the last day
        val last = holder.getChildAt(holder.childCount - 1)
        (holder.parent as NestedScrollView).scrollTo(0, holder.height)
        idle()
        assertTrue(last.getGlobalVisibleRect(Rect()))
    }

    @Test fun theMainAppsTilesShowWhatPageZeroShows() {
        val page = openWeatherPage()
        val main = Robolectric.buildActivity(MainAppWeatherActivity::class.java).setup().get()
        lateinit var weather: WeatherFragment
        // The fragment is captured while the condition is polled, and polling stops once it has a
        // view.
        awaitTrue { main.supportFragmentManager.fragments.filterIsInstance<WeatherFragment>().firstOrNull()?.also { weather = it }?.view != null }
        val pageTiles = with(page.weatherBinding) { listOf(tvUvi, tvPressure, tvVisi, tvAqi).map { it.text.toString() } }
        // All-zero tiles would also match an unloaded screen, so the page must first show real
        // values.
        assertNotEquals(listOf("0", "0.0", "0", "0"), pageTiles)
        awaitTrue { with(weather.weatherBinding) { listOf(tvUvi, tvPressure, tvVisi, tvAqi).map { it.text.toString() } } == pageTiles }
    }

    @Test fun anOutlookTileOpensTheOutlookThenTheTilesForecast() {
        val page = openWeatherPage()
        page.weatherBinding.outlookContainer.performClick()
        val outlookIntent = shadowOf(page.requireActivity()).nextStartedActivity
        assertEquals(CurrentOutlookActivity::class.java.name, outlookIntent.component!!.className)
        val outlook = Robolectric.buildActivity(CurrentOutlookActivity::class.java, outlookIntent).setup().get()
        // ViewModelProvider on the outlook activity returns that activity's own WeatherViewModel,
        // the one its screen is filled from.
        val data = ViewModelProvider(outlook)[WeatherViewModel::class.java]
        awaitTrue { data.sunMoonData.value != null && data.hourlyData.value != null && data.aqiData.value != null }
        // the UV tile (the binding's first tile view)
        val binding = CurrentOutlookActivity::class.java.getDeclaredField("mViewBinding").apply { isAccessible = true }.get(outlook)
        (ActivityCurrentOutlookBindingImpl::class.java.getDeclaredField("mboundView5")
            .apply { isAccessible = true }.get(binding) as View).performClick()
        val forecast = shadowOf(outlook).nextStartedActivity
        assertEquals(WeatherForecastActivity::class.java.name, forecast.component!!.className)
        assertEquals("uv", forecast.getStringExtra("outlook_initial_screen"))
    }

    @Test fun freeGamesAndTheOfferShowAsRemoteConfigSaysAndOpenTheirLinks() {
        // The Chrome package is registered before either page opens, so both pages see it when
        // their links are opened.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.android.chrome"
            applicationInfo = ApplicationInfo().apply { packageName = "com.android.chrome"; enabled = true }
        })
        val config = FirebaseRemoteConfig.getInstance()
        // With no fetch, remote config serves these defaults to the page.
        config.setDefaultsAsync(mapOf<String, Any>("show_free_games" to false, "show_path_offer" to false))
        val off = openWeatherPage()
        assertEquals(View.GONE, off.weatherBinding.gameLayout.visibility)
        assertEquals(View.GONE, off.binding.claimSpecialOffer.visibility)

        config.setDefaultsAsync(mapOf<String, Any>("show_free_games" to true, "show_path_offer" to true,
            "path_offer_url" to "https://offer.example/deal", "path_offer_text" to "Claim your deal"))
        val page = openWeatherPage()
        val started = shadowOf(page.requireActivity())
        page.weatherBinding.gameLayout.performClick()
        // Robolectric hands back the latest start first
        val games = generateSequence { started.nextStartedActivity }.toList().reversed()
        assertEquals(MainAppWeatherActivity::class.java.name, games[0].component!!.className)
        assertEquals("https://free-games.io/", games[1].dataString)

        // The offer is a Compose button, found by the text that path_offer_text set.
        compose.onNodeWithText("Claim your deal").performClick()
        val offer = started.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, offer.action)
        assertEquals("https://offer.example/deal", offer.dataString)
    }

    @Test fun theDrawersUnitChoiceChangesTheTemperatures() {
        val page = openWeatherPage()
        // The unit radio buttons live in the activity's drawer, so they are looked up from the
        // window's decor view and not from the page.
        val root = page.requireActivity().window.decorView
        root.findViewById<View>(R.id.rbCel).performClick()
        idle()
        assertEquals("-7", page.binding.tvTemp.text.toString())
        // The choice is also saved to AppSettings as "C".
        assertEquals("C", com.allelia.weather.radar.util.AppSettings.get().tempUnit)
        root.findViewById<View>(R.id.rbFaren).performClick()
        idle()
        assertEquals("20", page.binding.tvTemp.text.toString())
    }

    @Test fun aTapOnThePlaceOpensTheMainWeatherScreen() {
        val page = openWeatherPage()
        val (x, y) = middle(page, page.binding.tvCityName)
        touch(page, x, y)
        assertEquals(MainAppWeatherActivity::class.java.name,
            shadowOf(page.requireActivity()).nextStartedActivity.component!!.className)
    }

    @Test fun aPullDownOnThePageReachesItsRefresh() {
        // without a network, the refresh of an unsubscribed user says so
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // Empty capabilities on the active network make it look offline.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance())
        val page = openWeatherPage()
        // Clearing earlier toasts makes sure the toast read later comes from this refresh.
        ShadowToast.reset()
        val (x, y) = middle(page, page.weatherBinding.rvHourly)
        // A 400 px drag starting mid-row in the hourly list must reach the page's
        // SwipeRefreshLayout.
        touch(page, x, y, down = 400)
        val pull = page.binding.pullToRefresh
        assertTrue(pull.isRefreshing)
        // the spinner calls the listener when its animation ends, a frame Robolectric doesn't draw
        val spinner = SwipeRefreshLayout::class.java.getDeclaredField("mCircleView").apply { isAccessible = true }.get(pull)
        // onAnimationEnd is called by reflection on the spinner view, standing in for the frame
        // Robolectric never draws.
        View::class.java.getDeclaredMethod("onAnimationEnd").apply { isAccessible = true }.invoke(spinner)
        idle()
        assertEquals(app.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast())
        assertFalse(pull.isRefreshing)
    }
}

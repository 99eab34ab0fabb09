/*
 * Runs MapActivity under Robolectric with a filled weather cache, WebView support and permission
 * to schedule exact alarms. Results are read through view visibilities, the HTML the WebView was
 * handed, the scheduled alarms and the stored RadarModel. page() forces a layout so the map hands
 * over its HTML. unlockedAgo backdates the stored unlock so a visit falls inside or past the
 * two-hour window. Activities opened earlier in a test stay open, which lets the alarm test check
 * that an already open map locks.
 */
package com.privivia.weather.home.activities

import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.allelia.weather.radar.R
import com.allelia.weather.radar.util.AppSettings
import com.privivia.weather.home.RevenuecatManager
import com.privivia.weather.home.enums.RadarView
import com.privivia.weather.home.fragments.fillWeatherCache
import com.privivia.weather.home.fragments.openWeatherPage
import com.privivia.weather.home.models.RadarModel
import com.privivia.weather.home.recievers.ApiCallAlarmBroadcastReceiver
import com.privivia.weather.home.utils.DateUtils
import com.privivia.weather.home.utils.weather.awaitTrue
import com.makeramen.roundedimageview.RoundedDrawable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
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
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * The radar map behind its gate: the weather page's unlock dialog, the rewarded-ad unlock with the
 * map page and the alarm that ends it, the two-hour window (with each map_type's layer and the
 * weather page's radar preview), and the paywall, which stays unpaid.
 */
@RunWith(RobolectricTestRunner::class)
class MapActivityTest {
    private val app = ApplicationProvider.getApplicationContext<Context>()
    /**
     * A getter, so each use takes the shadow of the alarm service as it is at that moment.
     */
    private val alarms get() = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
    private val twoHours = TimeUnit.HOURS.toMillis(2)

    @Before fun setUp() {
        fillWeatherCache(app)
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_WEBVIEW, true)
        // Lets the code that sets the unlock's end alarm see exact alarms as allowed.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
    }

    /**
     * Ten steps of 100 ms advance the main looper's clock by one second, running any delayed tasks
     * that fall due in that time.
     */
    private fun idle() = repeat(10) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) }

    private fun open(intent: Intent): MapActivity {
        val map = Robolectric.buildActivity(MapActivity::class.java, intent).setup().get()
        idle()
        return map
    }

    /**
     * RadarView is passed by its ordinal. A null type stores a null map_type extra, which the
     * layer table expects to open the radar layer.
     */
    private fun mapIntent(type: String?, radarView: RadarView) = Intent(app, MapActivity::class.java)
        .putExtra("map_type", type).putExtra("isFromHomeScreen", true).putExtra("radarView", radarView.ordinal)

    /**
     * No extras at all, as when the map is opened from a shortcut.
     */
    private fun shortcut() = Intent(app, MapActivity::class.java)

    /** The page the map loads; Robolectric's WebView takes no size, so it is given the one a device lays out. */
    private fun page(map: MapActivity): String? {
        // Returns null if the layout has no WebView; a WebView that never loaded HTML also gives
        // null below.
        val web = map.findViewById<WebView>(R.id.webview) ?: return null
        listOf("mRight" to 360, "mBottom" to 640).forEach { (field, value) ->
            View::class.java.getDeclaredField(field).apply { isAccessible = true }.setInt(web, value)
        }
        // Runs the global-layout listeners now that the view has a size, so any load they trigger
        // is recorded before the read.
        web.viewTreeObserver.dispatchOnGlobalLayout()
        return shadowOf(web).lastLoadDataWithBaseURL?.data
    }

    private fun visible(map: MapActivity, id: Int) = map.findViewById<View>(id).visibility == View.VISIBLE

    /** Dates the stored unlock as granted this long ago. */
    private fun unlockedAgo(millis: Long) {
        // Moves a copy of now back by millis. For example, twoHours + 60_000 dates the grant 2 h 1
        // min ago, one minute past the window.
        val at = Calendar.getInstance().apply { timeInMillis -= millis }
        AppSettings.get().radarEnableModel = RadarModel(true, at, null)
    }

    @Test fun theRadarButtonOfTheWeatherPageShowsTheUnlockDialog() {
        val page = openWeatherPage()
        page.requireView().findViewById<View>(R.id.radar_btn_new).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.btnSure).performClick()
        val started = shadowOf(page.requireActivity()).nextStartedActivity
        assertEquals(MapActivity::class.java.name, started.component!!.className)
        assertEquals("live_radar", started.getStringExtra("map_type"))
        // The default is -1 so a missing extra cannot pass as ordinal 0.
        assertEquals(RadarView.SHOW_AD.ordinal, started.getIntExtra("radarView", -1))
    }

    @Test fun theRewardUnlocksTheMapWithTheKeysAndLayerAndSetsTheAlarm() {
        val before = System.currentTimeMillis()
        // Opening with SHOW_AD grants the reward unlock during setup, with no click.
        val map = open(mapIntent("storm_forecase", RadarView.SHOW_AD))

        assertTrue(AppSettings.get().radarEnableModel.isEnable)
        assertTrue(visible(map, R.id.radar_layout))
        val html = page(map)!!
        assertTrue(html.contains("new LanneBex('local-client-id', 'local-client-secret')"))
        assertTrue(html.contains("zoom: 5,"))
        // storm_forecase gets the tropical-cyclones layer at zoom 5; the other types use zoom 14,
        // as the table below shows.
        assertTrue(html.contains("app.map.addLayers(['tropical-cyclones'])"))

        val alarm = alarms.scheduledAlarms.single()
        // The alarm ends the unlock two hours after the grant. With before = T, the trigger must
        // fall between T + 7,200,000 and T + 7,260,000 ms; the extra minute covers the time spent
        // opening.
        assertTrue(alarm.triggerAtTime - before in twoHours..twoHours + 60_000)
        assertEquals(ApiCallAlarmBroadcastReceiver::class.java.name,
            shadowOf(alarm.operation).savedIntent.component!!.className)
    }

    @Test fun afterTheWindowTheRadarLocksAndTheAlarmTurnsItOff() {
        // from the shortcut: the activate button earns the unlock
        val map = open(shortcut())
        assertTrue(visible(map, R.id.blur_layout))
        map.findViewById<View>(R.id.btn_activate_radar).performClick()
        idle()
        assertTrue(visible(map, R.id.radar_layout))

        // the clock moves past the window: a new visit is locked
        unlockedAgo(twoHours + 60_000)
        val later = open(shortcut())
        assertTrue(visible(later, R.id.blur_layout))
        assertFalse(visible(later, R.id.radar_layout))

        // the alarm's broadcast turns the unlock off and tells the open map, which locks
        val events = mutableListOf<String>()
        // An anonymous subscriber that collects String events; it is registered only while the
        // alarm fires.
        val listener = object { @Subscribe fun on(event: String) { events += event } }
        EventBus.getDefault().register(listener)
        alarms.fireAlarm(alarms.scheduledAlarms.single())
        idle()
        EventBus.getDefault().unregister(listener)
        assertTrue("RadarDeactivated" in events)
        assertFalse(AppSettings.get().radarEnableModel.isEnable)
        // Firing removes the alarm, and nothing schedules it again.
        assertTrue(alarms.scheduledAlarms.isEmpty())
        // The first map, still open, now shows the locked layout.
        assertTrue(visible(map, R.id.blur_layout))
        assertFalse(visible(map, R.id.radar_layout))
    }

    @Test fun showPackagesOpensThePaywallWhosePurchaseStaysUnpaid() {
        val map = open(mapIntent("live_radar", RadarView.SHOW_PACKAGES))
        assertTrue(visible(map, R.id.trial_radar_layout))
        val packages = map.findViewById<RecyclerView>(R.id.rvPackages)
        // The package list fills asynchronously, so Continue is clicked only once it has items.
        awaitTrue { (packages.adapter?.itemCount ?: 0) > 0 }
        map.findViewById<View>(R.id.btnContinue).performClick()
        idle()
        // The purchase attempt leaves the user unsubscribed, the radar hidden and no page loaded.
        assertFalse(RevenuecatManager.isSubscribedUser)
        assertFalse(visible(map, R.id.radar_layout))
        assertNull(page(map))
    }

    @Test fun theTwoHourUnlockOpensEachLayerAndTheRadarPreview() {
        // getCalendar(date, amount, field): the callers' (2, 10) and (Calendar.MONTH, 10) are 2 x Calendar.HOUR
        val start = Calendar.getInstance()
        assertEquals(twoHours, DateUtils.getCalendar(start.time, Calendar.MONTH, 10).timeInMillis - start.timeInMillis)

        // One minute is left in the window, so every open below is unlocked.
        unlockedAgo(twoHours - 60_000)
        for ((type, layer, zoom) in listOf(Triple("live_radar", "radar", 14), Triple("Air Quality", "air-quality", 14),
                Triple("storm_forecase", "tropical-cyclones", 5), Triple(null, "radar", 14))) {
            val html = page(open(mapIntent(type, RadarView.ACTIVE_RADAR)))!!
            // The type is the failure message, so a failure names the row that failed.
            assertTrue(type, html.contains("app.map.addLayers(['$layer'])") && html.contains("zoom: $zoom,"))
        }
        val page = openWeatherPage()
        assertTrue(page.requireView().findViewById<View>(R.id.premium_live_radar).visibility == View.VISIBLE)
        // scrolled to the details, the page loads the radar preview: the local API server's plain image
        val title = page.requireView().findViewById<View>(R.id.weather_details_title)
        // Walks up from the title to the nearest NestedScrollView ancestor and scrolls it to the
        // title's top.
        generateSequence(title) { it.parent as? View }.first { it is NestedScrollView }.scrollTo(0, title.top)
        val preview = page.requireView().findViewById<ImageView>(R.id.ivMap)
        // the 24 dp placeholder gives way to the loaded image, cropped to the view's width
        awaitTrue { (preview.drawable as RoundedDrawable).sourceBitmap.width == preview.width }

        unlockedAgo(twoHours + 60_000)
        // Past the window, the shortcut's map loads no HTML.
        assertNull(page(open(shortcut())))
        val lockedPage = openWeatherPage()
        assertTrue(lockedPage.requireView().findViewById<View>(R.id.radar_trial).visibility == View.VISIBLE)
    }
}

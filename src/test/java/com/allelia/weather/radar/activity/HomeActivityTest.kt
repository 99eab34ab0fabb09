/*
 * Starts HomeActivity under Robolectric with two fake launchable apps, Notes and Clock, and checks
 * the home screen end to end. It reads state through HomeFragment._launcher, Setup.dataManager()
 * and the views themselves. setUp resets weather state, the app list and Setup, gives the process
 * a test WorkManager and installs the two apps. tearDown clears the launcher reference and Setup
 * again. Results produced off the main thread are awaited with waitUntil, which idles the main
 * looper in 50 ms steps and sleeps between polls. Taps are real touch events sent to the window,
 * so they reach whatever view is drawn at that point.
 */
package com.allelia.weather.radar.activity

import android.app.Activity
import android.app.Application
import android.app.WallpaperManager
import android.appwidget.AppWidgetHostView
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.SystemClock
import android.view.DragEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import com.allelia.weather.radar.AppObject
import com.allelia.weather.radar.R
import com.allelia.weather.radar.model.Item
import com.allelia.weather.radar.util.Definitions
import com.allelia.weather.radar.util.DragAction
import com.allelia.weather.radar.util.DragHandler
import com.allelia.weather.radar.util.dropAppList
import com.allelia.weather.radar.util.installLaunchableApp
import com.allelia.weather.radar.widget.CellContainer
import com.allelia.weather.radar.fragment.HomeFragment
import com.allelia.weather.radar.manager.Setup
import com.allelia.weather.radar.util.AppSettings
import com.allelia.weather.radar.util.DatabaseHelper
import com.allelia.weather.radar.widget.AppItemView
import com.privivia.weather.home.activities.FlashlightActivity
import com.privivia.weather.home.activities.MainAppWeatherActivity
import com.privivia.weather.home.activities.MapActivity
import com.privivia.weather.home.activities.NewsActivity
import com.privivia.weather.home.fragments.WeatherHomeFragment
import com.privivia.weather.home.fragments.guide.NewGuideFragment
import com.privivia.weather.home.utils.weather.LocalApi
import java.util.concurrent.TimeUnit
import org.junit.After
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.DragEventBuilder
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import com.allelia.weather.radar.util.texts

/**
 * HomeActivity as the system starts it: the desktop, the dock, starting apps, the clock panel and page 0;
 * the drawer, shortcuts, widgets, drag and drop and the first-run guide; the chosen wallpaper set on
 * resume.
 */
@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before fun setUp() {
        LocalApi.resetState()
        // the manifest's WorkManager, whose startup provider Robolectric doesn't run (HomeActivity schedules the weather refresh)
        WorkManagerTestInitHelper.initializeTestWorkManager(ApplicationProvider.getApplicationContext())
        dropAppList()
        Setup.init(null)
        // The package manager reports a camera flash, as a device with a flashlight would.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true)
        installLaunchableApp(app, "org.example.notes", "org.example.notes.Main", "Notes")
        installLaunchableApp(app, "org.example.clock", "org.example.clock.Main", "Clock")
    }

    @After fun tearDown() {
        // The launcher reference outlives the activity, so it is cleared here; home() then fails
        // on its !! in a test that never launched, rather than reaching an earlier test's
        // destroyed activity.
        HomeFragment._launcher = null
        Setup.init(null)
    }

    /**
     * Finishing onboarding on the first launch is expected to seed four shortcuts on the desktop
     * and the drawer button in the dock. A second, new activity on the same database must show the
     * same items.
     */
    @Test(timeout = 60_000) fun firstLaunchSeedsTheDesktopAndDockAndASecondLaunchReadsThemBack() {
        // The first-run guide pulses for ever; frames then come only when the test lets time pass
        ShadowChoreographer.setPaused(true)
        val first = launchThroughOnboarding()
        // The shortcuts are compared as sorted class names, so the order in which the desktop
        // keeps its items does not matter.
        val shortcuts = listOf(NewsActivity::class, MapActivity::class, FlashlightActivity::class, WallpaperActivity::class)
            .map { it.java.name }.sorted()
        waitUntil { desktopLabels().size == 4 && dockLabels().isNotEmpty() }
        assertEquals(shortcuts, savedShortcuts())
        assertEquals(listOf(app.getString(R.string.app_drawer)), dockLabels())
        // The first activity is torn down completely before the second launch, as when the home
        // screen is left and started again.
        first.pause().stop().destroy()

        launch()
        waitUntil { desktopLabels().size == 4 && dockLabels().isNotEmpty() }
        assertEquals(shortcuts, savedShortcuts())
        assertEquals(listOf(app.getString(R.string.app_drawer)), dockLabels())
    }

    @Test(timeout = 60_000) fun tappingAnAppOnTheDesktopStartsIt() {
        launchReturning()
        // Cleared so that nextStartedActivity below returns what the click starts, not something
        // started during launch.
        shadowOf(app).clearNextStartedActivities()

        // Notes was saved at cell (1, 1) by launchReturning, and a click on its view must start
        // exactly its component.
        desktopView("Notes").performClick()

        assertEquals(ComponentName("org.example.notes", "org.example.notes.Main"), shadowOf(app).nextStartedActivity.component)
    }

    @Test(timeout = 60_000) fun theClockPanelShowsTheTimeAndOpensTheWeatherAndPageZeroIsTheWeatherPage() {
        val activity = launchReturning().get()
        val time = activity.findViewById<TextView>(R.id.tvTime)
        waitUntil { time.text.isNotEmpty() }
        // The time is in 12-hour form, such as 9:05 AM or 12:30 PM; the text itself is passed as
        // the failure message.
        assertTrue(time.text.toString(), Regex("""\d{1,2}:\d{2} (AM|PM)""").matches(time.text))
        shadowOf(app).clearNextStartedActivities()

        // a touch on the clock's text reaches the panel that stands for the clock
        tap(time)
        val started = shadowOf(app).nextStartedActivity
        assertEquals(MainAppWeatherActivity::class.java.name, started.component!!.className)

        // After the looper has run the page change, page 0 must hold a WeatherHomeFragment that is
        // resumed and whose view is shown.
        activity.viewPager.currentItem = 0
        idle()
        val page = activity.pagerAdapter.getItem(0)
        assertTrue(page is WeatherHomeFragment)
        assertTrue(page.isResumed && page.requireView().isShown)
    }

    @Test(timeout = 60_000) fun theSettingsButtonHasASizeAndATapOnItOpensTheSettings() {
        val settings = launchReturning().get().findViewById<View>(R.id.btnSettings)
        shadowOf(app).clearNextStartedActivities()

        tap(settings)
        // The size is read after tap has idled the looper many times, so layout has had time to
        // run.
        assertTrue(settings.width > 0 && settings.height > 0)
        assertEquals(SettingsActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test(timeout = 60_000) fun theDrawerOpensFromTheDockListsTheAppsAndCloses() {
        // The drawer button goes straight into the database at x = 2 on dock page 0, so the
        // returning launch can open the drawer from the dock.
        DatabaseHelper(app).saveItem(Item.newActionItem(AppItemView.ACTION_APP_DRAWER).apply { x = 2 }, 0, Definitions.ItemPosition.Dock)
        launchReturning()
        waitUntil { dockLabels().isNotEmpty() }
        val drawer = home().appDrawerController.drawer

        dockView(app.getString(R.string.app_drawer)).performClick()
        idle()
        assertEquals(View.VISIBLE, drawer.visibility)
        waitUntil { texts(drawer).containsAll(listOf("Clock", "Notes")) }
        // a page of fewer apps than a full one keeps its rows' height: its one row isn't stretched to the page
        val clock = ArrayList<View>().also { drawer.findViewsWithText(it, "Clock", View.FIND_VIEWS_WITH_TEXT) }.single()
        assertTrue(clock.height < (clock.parent as View).height / 2)

        // Closing the drawer takes a second of looper time, after which the drawer is expected
        // INVISIBLE, not GONE.
        home().closeAppDrawer()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(View.INVISIBLE, drawer.visibility)
    }

    @Test(timeout = 60_000) fun anAppInstalledWhileTheHomeScreenIsUpAppearsInTheDrawer() {
        DatabaseHelper(app).saveItem(Item.newActionItem(AppItemView.ACTION_APP_DRAWER).apply { x = 2 }, 0, Definitions.ItemPosition.Dock)
        launchReturning()
        waitUntil { dockLabels().isNotEmpty() }
        val drawer = home().appDrawerController.drawer

        // Installing only changes the package manager, so the broadcast is sent by hand, as the
        // system does when a package is added.
        installLaunchableApp(app, "org.example.maps", "org.example.maps.Main", "Maps")
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:org.example.maps")))
        dockView(app.getString(R.string.app_drawer)).performClick()
        waitUntil { "Maps" in texts(drawer) }
    }

    // the app restarts HomeActivity itself (finish, then start) from settings
    @Test(timeout = 60_000) fun afterTheHomeScreenIsRestartedAnInstalledAppJoinsItsDrawerAndARemovedOneLeaves() {
        // The first activity is destroyed and a second is launched, so the package broadcasts
        // below reach the restarted home screen.
        DatabaseHelper(app).saveItem(Item.newActionItem(AppItemView.ACTION_APP_DRAWER).apply { x = 2 }, 0, Definitions.ItemPosition.Dock)
        launchReturning().pause().stop().destroy()
        launch()
        waitUntil { dockLabels().isNotEmpty() }
        val drawer = home().appDrawerController.drawer

        installLaunchableApp(app, "org.example.maps", "org.example.maps.Main", "Maps")
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:org.example.maps")))
        // Removal follows the same pattern: delete the package, then send the matching broadcast.
        shadowOf(app.packageManager).deletePackage("org.example.clock")
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:org.example.clock")))
        dockView(app.getString(R.string.app_drawer)).performClick()
        waitUntil { "Maps" in texts(drawer) && "Clock" !in texts(drawer) }
    }

    @Test(timeout = 60_000) fun anInstallShortcutBroadcastPutsTheShortcutOnTheDesktop() {
        launchReturning()

        // The launcher install action with a name and a dial intent; the shortcut must appear on a
        // desktop page and be stored with the ACTION_DIAL intent.
        app.sendBroadcast(Intent("com.android.launcher.action.INSTALL_SHORTCUT")
            .putExtra(Intent.EXTRA_SHORTCUT_NAME, "Call home")
            .putExtra(Intent.EXTRA_SHORTCUT_INTENT, Intent(Intent.ACTION_DIAL, Uri.parse("tel:123"))))
        idle()

        // The current labels are the failure message, so a miss shows what the desktop held
        // instead.
        assertTrue(desktopLabels().toString(), "Call home" in desktopLabels())
        assertTrue(Setup.dataManager().desktopItems.flatten().any { it.label == "Call home" && it.intent.action == Intent.ACTION_DIAL })
    }

    @Test(timeout = 60_000) fun aPickedWidgetIsPlacedOnTheDesktop() {
        // The provider belongs to the app's own package, with a 100 by 50 minimum size and a stock
        // layout, and is registered with the shadow AppWidgetManager as installed.
        val provider = ComponentName(app, "org.example.ClockWidget")
        val info = AppWidgetProviderInfo().apply {
            this.provider = provider
            minWidth = 100
            minHeight = 50
            initialLayout = android.R.layout.simple_list_item_1
            providerInfo = ActivityInfo().apply { packageName = app.packageName; name = provider.className; applicationInfo = app.applicationInfo }
        }
        shadowOf(AppWidgetManager.getInstance(app)).addInstalledProvider(info)
        val activity = launchReturning().get()

        // edit mode (a long press on the page), then the option bar's widget button
        home().desktop.currentPage.performLongClick()
        // Child 2 of the option bar is taken as the widget button, so this index depends on the
        // bar's child order.
        home().desktopOptionView.getChildAt(2).performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(AppWidgetManager.ACTION_APPWIDGET_PICK, pick.intent.action)
        // the system picker binds the chosen provider to the id it was given
        val id = pick.intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1)
        // Robolectric shows no picker, so the test binds the provider to the requested id and
        // returns RESULT_OK with that id, as the picker would.
        shadowOf(AppWidgetManager.getInstance(app)).bindAppWidgetId(id, provider)
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id))
        idle()

        // Both the stored item (type WIDGET carrying the bound id) and an AppWidgetHostView on the
        // current page must be present.
        assertTrue(Setup.dataManager().desktopItems.flatten().any { it.type == Item.Type.WIDGET && it.widgetValue == id })
        assertTrue((0 until home().desktop.currentPage.childCount).any { home().desktop.currentPage.getChildAt(it) is AppWidgetHostView })
    }

    @Test(timeout = 60_000) fun anAppDraggedFromTheDrawerToAFreeCellStaysThereAfterARestart() {
        val first = launchReturning()
        home().openAppDrawer()
        idle()
        val clock = Setup.appLoader().getAllApps(app, false).first { it.label == "Clock" }
        val page = home().desktop.currentPage
        // Cell (2, 3) must be free before the drop, otherwise the later position check would not
        // show where the drop itself landed.
        val (column, row) = 2 to 3
        assertTrue(page.isFree(column, row, 1, 1))

        // What DragHandler's long click hands the drop targets, dropped over the cell's centre
        val state = DragHandler.DragState(Item.newAppItem(clock), DragAction.Action.DRAWER, home().appDrawerController.drawer)
        val root = home().itemOptionView
        val rootAt = IntArray(2).also { root.getLocationOnScreen(it) }
        val pageAt = IntArray(2).also { page.getLocationOnScreen(it) }
        // The drop point is measured in itemOptionView's coordinates: the page's offset from that
        // view plus the centre of the cell. For example, on a page 1000 px wide with 4 columns,
        // column 2 falls 2.5 × 250 = 625 px past the page's left edge.
        val x = pageAt[0] - rootAt[0] + (column + 0.5f) * page.width / page.columns
        val y = pageAt[1] - rootAt[1] + (row + 0.5f) * page.height / page.rows
        // DRAG_STARTED goes first, because Android sends later drag events only to views that
        // accepted the start; the dragged item travels only as local state.
        root.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DRAG_STARTED).setLocalState(state).build())
        root.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DROP).setX(x).setY(y).setLocalState(state).build())
        // The drawer turning INVISIBLE is the sign that the drop was handled.
        waitUntil { home().appDrawerController.drawer.visibility == View.INVISIBLE }
        first.pause().stop().destroy()

        launch()
        waitUntil { "Clock" in desktopLabels() }
        // After the restart the item's layout params must hold the same column and row, which can
        // only come from the saved item.
        val params = desktopView("Clock").layoutParams as CellContainer.LayoutParams
        assertEquals(listOf(column, row), listOf(params._x, params._y))
    }

    @Test(timeout = 60_000) fun aChosenWallpaperIsSetWhenTheDesktopResumes() {
        // An 8 by 6 bitmap, whose size the check below can recognise in the system wallpaper.
        AppObject.get().userWallpaper = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888)
        launchReturning()

        // On resume the bitmap is expected in WallpaperManager's system slot, and userWallpaper is
        // expected to be cleared.
        val set = shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM)
        assertEquals(listOf(8, 6), listOf(set?.width, set?.height))
        assertNull(AppObject.get().userWallpaper)
    }

    @Test(timeout = 60_000) fun theGuideAdvancesThroughItsThreeStepsIsDismissedAndDoesNotComeBack() {
        ShadowChoreographer.setPaused(true)
        val first = launchThroughOnboarding()
        val container = first.get().findViewById<View>(R.id.fragment_guided)
        val guide = first.get().supportFragmentManager.fragments.single { it is NewGuideFragment }.requireView()
        assertTrue(container.isShown)

        // Two taps move the guide through its first two steps, while its container stays shown.
        repeat(2) { tap(guide) }
        assertTrue("shown until its third step is tapped", container.isShown)
        tap(guide)
        assertEquals(View.GONE, container.visibility)
        // Dismissing the guide clears the first-launch flag, and the second launch below is
        // expected to show no NewGuideFragment.
        assertFalse(AppSettings.get().appFirstLaunch)
        first.pause().stop().destroy()

        val second = launch()
        assertTrue(second.get().supportFragmentManager.fragments.none { it is NewGuideFragment })
    }

    /**
     * Uses whatever first-launch state AppSettings holds; the loop looks each button up again and
     * idles after each click, so the view the next step shows can be found.
     */
    private fun launchThroughOnboarding(): ActivityController<HomeActivity> {
        val controller = launch()
        // the onboarding steps: weather, widget, notification (skipped)
        for (button in listOf(R.id.btnContinue, R.id.btnContinue, R.id.btnSkip)) {
            controller.get().findViewById<View>(button).performClick()
            idle()
        }
        return controller
    }

    /** A tap at the view's centre, given to its window (it reaches whatever is drawn there), once the view has had time to lay out its content. */
    private fun tap(view: View) {
        // Ten idles (500 ms of looper time) let the view lay out before its position is read; four
        // after the up event let the click and what it starts run.
        repeat(10) { idle() }
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        // The centre in window coordinates: a view at (40, 100) that is 200 by 80 is touched at
        // (140, 140).
        val (x, y) = at[0] + view.width / 2f to at[1] + view.height / 2f
        val down = SystemClock.uptimeMillis()
        // Down and up go to the root view at one point, 50 ms apart; the window's own hit testing
        // picks the view, so a view drawn on top would take the tap.
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0))
        repeat(4) { idle() }
    }

    /**
     * A launch after the first (onboarding, the guide and the wallpaper shortcut behind it) with Notes
     * on the desktop; returns once the desktop has been read from the database, which HomeFragment
     * does off the main thread and which replaces what the pages showed before.
     */
    private fun launchReturning(): ActivityController<HomeActivity> {
        AppSettings.get().setAppFirstLaunch(false)
        AppSettings.get().setWallpaperAppAdded()
        // Notes at cell (1, 1) on desktop page 0 is saved before launch, so it can only reach the
        // screen through the database read.
        DatabaseHelper(app).saveItem(Item().apply {
            type = Item.Type.APP
            label = "Notes"
            intent = Intent(Intent.ACTION_MAIN).setComponent(ComponentName("org.example.notes", "org.example.notes.Main"))
            x = 1
            y = 1
        }, 0, Definitions.ItemPosition.Desktop)
        val controller = launch()
        waitUntil { "Notes" in desktopLabels() }
        return controller
    }

    /**
     * Looks through the direct children of every desktop page; first throws NoSuchElementException
     * when no AppItemView has that label.
     */
    private fun desktopView(label: String): View = home().desktop.pages.flatMap { page -> (0 until page.childCount).map { page.getChildAt(it) } }
        .first { (it as? AppItemView)?.label == label }

    private fun dockView(label: String): View = (0 until home().dock.childCount).map { home().dock.getChildAt(it) }
        .first { (it as? AppItemView)?.label == label }

    /**
     * Class names of every desktop item on all pages, sorted; an item whose intent has no
     * component fails here on the !!.
     */
    private fun savedShortcuts() = Setup.dataManager().desktopItems.flatten().map { it.intent.component!!.className }.sorted()

    private fun launch(): ActivityController<HomeActivity> {
        // setup runs create, start, postCreate, resume and visible; the idle afterwards lets work
        // posted during those steps run.
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        idle()
        return controller
    }

    /** Lets 50 ms pass on the main looper: its tasks and the frames of that time run. */
    private fun idle() = ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)

    /** Runs the main looper until the condition holds (the desktop and dock are read off the main thread). */
    private fun waitUntil(condition: () -> Boolean) {
        // Up to 250 polls: 12.5 s of looper time, plus at least 5 s of real sleeping for the
        // background threads, within each test's 60 s timeout.
        repeat(250) {
            idle()
            if (condition()) return
            Thread.sleep(20)
        }
        // The message carries the current desktop and dock labels, which show which read had not
        // arrived.
        throw AssertionError("condition not reached (desktop ${desktopLabels()}, dock ${dockLabels()})")
    }

    /**
     * Fails with a NullPointerException if no HomeActivity has set the launcher since tearDown
     * cleared it.
     */
    private fun home() = HomeFragment._launcher!!

    /**
     * Only AppItemView children are counted, so widgets and other views on a page are left out of
     * the labels.
     */
    private fun desktopLabels(): List<String> = home().desktop.pages.flatMap { page ->
        (0 until page.childCount).mapNotNull { (page.getChildAt(it) as? AppItemView)?.label }
    }

    private fun dockLabels(): List<String> = home().dock.let { dock ->
        (0 until dock.childCount).mapNotNull { (dock.getChildAt(it) as? AppItemView)?.label }
    }

}

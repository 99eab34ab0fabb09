/*
 * Runs WallpaperActivity against LocalWallpapers after replacing the app's WallpapersRepository
 * with one built on the local server, then drives the screens: the category list, the grid behind
 * a row's view-more button, the detail screen for a tile and its set button. Loading happens off
 * the main thread, so every step waits with waitFor, which keeps advancing the main looper's clock
 * until a condition holds or 20 seconds pass. Each test gets a fresh server and activity, and stop
 * closes the server afterwards.
 */
package com.allelia.weather.wallpapers

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.allelia.weather.radar.AppObject
import com.allelia.weather.radar.R
import com.allelia.weather.radar.activity.WallpaperActivity
import com.allelia.weather.wallpapers.presentation.WallpapersRepository
import com.allelia.weather.wallpapers.presentation.screens.categories.WallpaperCategoryFragment
import com.allelia.weather.wallpapers.presentation.screens.categories.WallpaperMapper
import com.allelia.weather.wallpapers.presentation.screens.detail.WallpapersDetailFragment
import com.allelia.weather.wallpapers.presentation.screens.wallpapers.WallpapersFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/**
 * The wallpaper jobs on the local server's image handler: two categories, the first two rows of the list
 * (backgrounds 5 images, nature 12, 10 a page).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = AppObject::class, qualifiers = "w360dp-h640dp-xhdpi")
class WallpaperActivityTest {
    private val local = LocalWallpapers(mapOf("backgrounds" to 5, "nature" to 12))
    private lateinit var activity: WallpaperActivity

    @Before fun start() {
        // Replaced before the activity is built, so the screens it creates read from the local
        // server.
        AppObject.get().wallpapersRepository = WallpapersRepository(local.service(), WallpaperMapper(), 90, 160, 10)
        activity = Robolectric.buildActivity(WallpaperActivity::class.java).setup().get()
    }

    @After fun stop() = local.close()

    /** Runs the main looper, its clock included, until [done]. */
    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            // idleFor also moves the looper's clock on by 50 ms, so delayed tasks run, not only
            // those already due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
        assertTrue(what, done())
    }

    /**
     * The fragment currently in the container, which changes as the screens are opened.
     */
    private val shown get() = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer)

    private fun row(position: Int): View =
        activity.findViewById<RecyclerView>(R.id.categoryListView)!!.findViewHolderForAdapterPosition(position)!!.itemView

    private fun openGrid(): RecyclerView {
        // Row 1 is nature; its view-more button is pressed only once none of its previews reports
        // isEmpty.
        waitFor("nature row loaded") { (shown as WallpaperCategoryFragment).viewmodel.allWallpaperCategory.value!![1].wallpapers.none { it.isEmpty } }
        row(1).findViewById<View>(R.id.viewMoreBtn)!!.performClick()
        waitFor("grid shown") { shown is WallpapersFragment }
        return shown!!.requireView().findViewById<RecyclerView>(R.id.list)!!
    }

    private fun openDetail(): View {
        val grid = openGrid()
        waitFor("first page") { (grid.adapter?.itemCount ?: 0) > 0 }
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitFor("detail shown") { shown is WallpapersDetailFragment }
        val button = shown!!.requireView().findViewById<View>(R.id.wallpaperBtn)!!
        // The button turns visible once the large image has loaded.
        waitFor("large image loaded") { button.visibility == View.VISIBLE }
        return button
    }

    @Test fun categoryListShowsEachCategoryPreviewRow() {
        waitFor("first two rows loaded") {
            (shown as WallpaperCategoryFragment).viewmodel.allWallpaperCategory.value!!.take(2)
                .all { row -> row.wallpapers.size == 5 && row.wallpapers.none { it.isEmpty } }
        }
        assertEquals("Backgrounds", row(0).findViewById<TextView>(R.id.titleView)!!.text)
        assertEquals(5, row(0).findViewById<RecyclerView>(R.id.wallpapersPreviewList)!!.adapter!!.itemCount)
        assertEquals("Nature", row(1).findViewById<TextView>(R.id.titleView)!!.text)
    }

    @Test fun viewMoreOpensTheGridWhichLoadsTheNextPageAtItsEnd() {
        val grid = openGrid()
        // 12 items means the first page of 10 and the 2 from page 2 were both loaded.
        waitFor("both pages of nature") { grid.adapter?.itemCount == 12 }
        val nature = local.searches.filter { "category=nature" in it }
        assertTrue(nature.any { "page=2" in it })
        // Page 2 of nature was requested exactly once, so reaching the end did not repeat the
        // fetch.
        assertEquals(1, nature.count { "page=2" in it })
    }

    @Test fun tileOpensTheDetailWithTheLargeImage() {
        openDetail()
        assertEquals(View.GONE, shown!!.requireView().findViewById<View>(R.id.progressBar)!!.visibility)
    }

    @Test fun setHandsTheWallpaperToTheAppAndCloses() {
        openDetail().performClick()
        // The set button hands the image to AppObject.userWallpaper, and the activity then
        // finishes.
        waitFor("wallpaper set") { AppObject.get().userWallpaper != null }
        assertNotNull(AppObject.get().userWallpaper)
        assertTrue(activity.isFinishing)
    }
}

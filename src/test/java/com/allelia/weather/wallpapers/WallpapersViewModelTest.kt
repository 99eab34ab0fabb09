/*
 * Drives WallpapersViewModel against LocalWallpapers, a local service that holds five nature and
 * two animals wallpapers and records each search query. The repository asks for two per page, so
 * nature splits into pages 1,2 / 3,4 / 5. The test observes the LiveData and calls fetchNextPage
 * in bursts. Between bursts it runs the main looper until the expected page count arrives.
 */
package com.allelia.weather.wallpapers

import android.os.Looper
import com.allelia.weather.wallpapers.domain.Category
import com.allelia.weather.wallpapers.domain.Wallpaper
import com.allelia.weather.wallpapers.presentation.WallpapersRepository
import com.allelia.weather.wallpapers.presentation.screens.categories.WallpaperMapper
import com.allelia.weather.wallpapers.presentation.screens.wallpapers.WallpapersViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WallpapersViewModelTest {
    private val local = LocalWallpapers(mapOf("nature" to 5, "animals" to 2))

    /**
     * Closes the local service after each test.
     */
    @After fun stop() = local.close()

    /** Runs the main looper until [done], as the IO part of a fetch finishes on another thread. */
    private fun waitFor(done: () -> Boolean) {
        // The deadline is ten seconds; if it passes first, the final assertTrue fails instead of
        // the test hanging.
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(done())
    }

    @Test fun pagesAreAppendedWithOneRequestInFlight() {
        val repository = WallpapersRepository(local.service(), WallpaperMapper(), 90, 160, 2)
        val viewModel = WallpapersViewModel(repository, Category.Nature)
        val pages = mutableListOf<List<Wallpaper>>()
        viewModel.wallpapers.observeForever { pages.add(it) }

        // The grid calls this on every scroll event while its last item shows.
        repeat(3) { viewModel.fetchNextPage() }
        waitFor { pages.size == 1 }
        // Three calls while the first request is in flight still produce one search and one page.
        assertEquals(1, local.searches.size)
        assertEquals(listOf(1, 2), pages[0].map { it.id })

        viewModel.fetchNextPage()
        viewModel.fetchNextPage()
        waitFor { pages.size == 2 }
        assertEquals(listOf(3, 4), pages[1].map { it.id })

        viewModel.fetchNextPage()
        waitFor { pages.size == 3 }
        assertEquals(listOf(5), pages[2].map { it.id })
        // There are exactly three searches, pages 1 to 3, so the extra calls in each burst sent
        // nothing.
        assertEquals(listOf("page=1", "page=2", "page=3"), local.searches.map { q -> q.split('&').first { it.startsWith("page=") } })
        assertTrue(local.searches.all { "category=nature" in it && "orientation=vertical" in it && "per_page=2" in it })
    }
}

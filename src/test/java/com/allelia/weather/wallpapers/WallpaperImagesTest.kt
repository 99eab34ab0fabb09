/*
 * Calls the local server's search through the Retrofit service and checks how it filters by
 * category, orientation and minimum width, how it splits hits into pages, and that an image URL
 * serves the bytes of the generated file.
 */
package com.allelia.weather.wallpapers

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File
import java.net.URL

/** The local server's image search: filtered by category, orientation and size, paged; files served. */
class WallpaperImagesTest {
    private val local = LocalWallpapers(mapOf("nature" to 3, "animals" to 1))

    @After fun stop() = local.close()

    private fun search(category: String, orientation: String, minWidth: Int, page: Int, pageSize: Int) =
        runBlocking { local.service().getWallpapers("photo", orientation, category, minWidth, 100, true, page, pageSize) }

    @Test fun searchIsFilteredAndPaged() {
        val first = search("nature", "vertical", 90, 1, 2)
        assertEquals(3, first.totalHits)
        // Ids follow the listing order: nature's three lines get 1 to 3 and animals' line gets 4,
        // so pages of 2 give [1, 2], then [3], then nothing.
        assertEquals(listOf(1, 2), first.hits.map { it.id })
        assertEquals(listOf(3), search("nature", "vertical", 90, 2, 2).hits.map { it.id })
        assertEquals(0, search("nature", "vertical", 90, 3, 2).hits.size)
        assertEquals(listOf(4), search("animals", "all", 0, 1, 10).hits.map { it.id })
        // The 90 by 160 image is taller than wide, so a horizontal search, like a minimum width of
        // 91, finds nothing.
        assertEquals(0, search("nature", "horizontal", 0, 1, 10).totalHits)
        assertEquals(0, search("nature", "vertical", 91, 1, 10).totalHits)
        assertTrue(local.searches.first().contains("key=test"))
    }

    @Test fun imageFilesAreServed() {
        val hit = search("animals", "vertical", 0, 1, 10).hits.single()
        assertEquals(90, hit.imageWidth)
        assertEquals(160, hit.imageHeight)
        assertArrayEquals(
            File(local.dataDir, "wallpapers/photo.png").readBytes(),
            URL(hit.largeImageURL).readBytes()
        )
    }
}

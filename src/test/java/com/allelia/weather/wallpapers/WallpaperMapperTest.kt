/*
 * Feeds WallpaperMapper a two-hit response and an empty one. It checks that each hit becomes a
 * Wallpaper with the same five values, in the same order, with nothing added or dropped. It also
 * checks two Category values against their request strings.
 */
package com.allelia.weather.wallpapers

import com.allelia.weather.wallpapers.domain.Category
import com.allelia.weather.wallpapers.domain.Wallpaper
import com.allelia.weather.wallpapers.network.WallpaperHitResponse
import com.allelia.weather.wallpapers.network.WallpapersResponse
import com.allelia.weather.wallpapers.presentation.screens.categories.WallpaperMapper
import org.junit.Assert.assertEquals
import org.junit.Test

class WallpaperMapperTest {
    private val mapper = WallpaperMapper()

    @Test fun mapsHitsInOrder() {
        // The ids run 7 then 3, and the expected list keeps that order, so the mapper must not
        // sort.
        val response = WallpapersResponse(
            total = 2, totalHits = 2,
            hits = listOf(
                WallpaperHitResponse(7, "http://h/p7.png", "http://h/l7.png", 720, 1280),
                WallpaperHitResponse(3, "http://h/p3.png", "http://h/l3.png", 800, 1600),
            )
        )
        assertEquals(
            listOf(
                Wallpaper(7, "http://h/p7.png", "http://h/l7.png", 720, 1280),
                Wallpaper(3, "http://h/p3.png", "http://h/l3.png", 800, 1600),
            ),
            mapper.map(response)
        )
        // No hits gives an empty list, not an error.
        assertEquals(emptyList<Wallpaper>(), mapper.map(WallpapersResponse(0, 0, emptyList())))
    }

    @Test fun mapsCategoryToRequestValue() {
        assertEquals("nature", mapper.mapCategoryToHttpRequest(Category.Nature))
        assertEquals("transportation", mapper.mapCategoryToHttpRequest(Category.Transportation))
    }
}

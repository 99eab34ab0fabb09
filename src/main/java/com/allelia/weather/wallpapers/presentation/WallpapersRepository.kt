/*
 * Fetches pages of wallpapers from PixabayApiService and converts them with WallpaperMapper. Each
 * fetched page is kept in memory, keyed first by category and then by page number. getWallpapers
 * checks this cache first and calls getWallpapersFromNetwork on the IO dispatcher only for a
 * category and page pair it has not seen.
 */
package com.allelia.weather.wallpapers.presentation

import com.allelia.weather.wallpapers.domain.Category
import com.allelia.weather.wallpapers.domain.Wallpaper
import com.allelia.weather.wallpapers.network.PixabayApiService
import com.allelia.weather.wallpapers.presentation.screens.categories.WallpaperMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WallpapersRepository(
    private val pixabayApiService: PixabayApiService,
    private val mapper: WallpaperMapper,

    private val screenWidth: Int,
    private val screenHeight: Int,
    private val pageSize: Int
) {

    /**
     * Nothing ever removes entries, so each category and page is requested at most once per
     * repository instance, unless two calls overlap before either stores its result.
     */
    private val cache: HashMap<Category, HashMap<Int, List<Wallpaper>>> = hashMapOf()

    suspend fun getWallpapers(category: Category, page: Int): List<Wallpaper> {
        val cachedWallpapers = cache[category]
        if (cachedWallpapers != null) {
            // On a miss, the list is stored under that page, so a repeat call for the same page
            // returns it without a request.
            if (cachedWallpapers.notContains(page)) {
                val wallpapers = withContext(Dispatchers.IO) {
                    getWallpapersFromNetwork(category, page)
                }
                cachedWallpapers[page] = wallpapers
                return wallpapers
            } else {
                // The `!!` cannot fail because the key was just found and the values are non-null
                // lists.
                return cachedWallpapers[page]!!
            }
        } else {
            // The first page fetched for a category creates its inner map holding only that page.
            val wallpapers = withContext(Dispatchers.IO) {
                getWallpapersFromNetwork(category, page)
            }
            cache[category] = hashMapOf(
                page to wallpapers
            )
            return wallpapers
        }
    }

    private suspend fun getWallpapersFromNetwork(category: Category, page: Int): List<Wallpaper> {
        // The request is always for vertical, editor's-choice photos at least screen-sized, with
        // pageSize results per page.
        return mapper.map(
            pixabayApiService.getWallpapers(
                wallpaperType = WallpaperTypeParameter.Photo.rawValue,
                wallpaperOrientation = WallpaperOrientationParameter.Vertical.rawValue,
                category = mapper.mapCategoryToHttpRequest(category),
                minWidth = screenWidth,
                minHeight = screenHeight,
                isEditorsChoice = true,
                page = page,
                pageSize = pageSize
            )
        )
    }

    private fun HashMap<Int, List<Wallpaper>>.notContains(key: Int): Boolean {
        return !this.containsKey(key)
    }

    enum class WallpaperTypeParameter(val rawValue: String) {
        All("all"),
        Photo("photo"),
        Illustration("illustration"),
        Vector("vector")
    }

    enum class WallpaperOrientationParameter(val rawValue:String) {
        All("all"),
        Horizontal("horizontal"),
        Vertical("vertical")
    }
}

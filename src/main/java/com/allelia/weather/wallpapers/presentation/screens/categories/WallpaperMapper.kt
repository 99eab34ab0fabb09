/*
 * Turns a network WallpapersResponse into domain Wallpaper objects and turns a Category into the
 * lowercase string used in the request. map makes one Wallpaper per hit and keeps the order of the
 * hits, so a response with no hits gives an empty list.
 */
package com.allelia.weather.wallpapers.presentation.screens.categories

import com.allelia.weather.wallpapers.domain.Category
import com.allelia.weather.wallpapers.domain.Wallpaper
import com.allelia.weather.wallpapers.network.WallpapersResponse

class WallpaperMapper {

    /**
     * previewURL becomes thumbnailUrl and largeImageURL becomes largeImageUrl, while id and the
     * image width and height are copied as they are.
     */
    fun map(response: WallpapersResponse): List<Wallpaper> =
        buildList {
            response.hits.forEach {
                Wallpaper(
                    id = it.id,
                    thumbnailUrl = it.previewURL,
                    largeImageUrl = it.largeImageURL,
                    width = it.imageWidth,
                    height = it.imageHeight
                ).also {
                    add(it)
                }
            }
        }


    /**
     * The when has no else branch, so any Category value added later must get a string here before
     * this compiles.
     */
    fun mapCategoryToHttpRequest(category: Category) = when (category) {
        Category.Backgrounds -> "backgrounds"
        Category.Fashion -> "fashion"
        Category.Nature -> "nature"
        Category.Science -> "science"
        Category.Education -> "education"
        Category.Feelings -> "feelings"
        Category.Health -> "health"
        Category.People -> "people"
        Category.Religion -> "religion"
        Category.Places -> "places"
        Category.Animals -> "animals"
        Category.Industry -> "industry"
        Category.Computer -> "computer"
        Category.Food -> "food"
        Category.Sports -> "sports"
        Category.Transportation -> "transportation"
        Category.Travel -> "travel"
        Category.Buildings -> "buildings"
        Category.Business -> "business"
        Category.Music -> "music"
    }
}

/*
 * Holds one image's id, two URLs and pixel size, plus one shared empty instance.
 */
package com.allelia.weather.wallpapers.domain

data class Wallpaper(
    val id: Int,
    val thumbnailUrl: String,
    val largeImageUrl: String,
    val width: Int,
    val height: Int,
) {
    /**
     * This is true only for that same instance, because === compares identity, so an equal copy
     * returns false.
     */
    val isEmpty: Boolean
        get() = this === empty

    companion object {
        val empty = Wallpaper(
            id = 0,
            thumbnailUrl = "",
            largeImageUrl = "",
            width = 0,
            height = 0,
        )
    }
}

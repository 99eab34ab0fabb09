/*
 * Pairs one category with the wallpapers grouped under it.
 */
package com.allelia.weather.wallpapers.domain

data class WallpaperCategory(
    val category: Category,
    val wallpapers: List<Wallpaper>,
)

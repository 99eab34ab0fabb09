/*
 * Gson maps each field to the JSON key of the same name.
 */
package com.allelia.weather.wallpapers.network

data class WallpaperHitResponse(
    val id: Int,
    val previewURL: String,
    val largeImageURL: String,
    val imageWidth: Int,
    val imageHeight: Int,
)

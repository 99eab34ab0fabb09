/*
 * Gson target for a search reply, holding two counts and the hit list.
 */
package com.allelia.weather.wallpapers.network

data class WallpapersResponse(
    val total: Int,
    val totalHits: Int,
    val hits: List<WallpaperHitResponse>
)

/*
 * Declares a single Retrofit suspend call that sends the search filters and paging as query
 * parameters and returns the parsed WallpapersResponse.
 */
package com.allelia.weather.wallpapers.network

import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The image search endpoint; the key query parameter is added by PixabayApiKeyInterceptor.
 */
interface PixabayApiService {
    /**
     * Relative path, resolved against the Retrofit base URL; as a suspend call it must run in a
     * coroutine and throws on HTTP or network failure.
     */
    @GET("api/")
    suspend fun getWallpapers(
        @Query("image_type") wallpaperType: String,
        @Query("orientation") wallpaperOrientation: String,
        @Query("category") category: String,
        @Query("min_width") minWidth: Int,
        @Query("min_height") minHeight: Int,
        @Query("editors_choice") isEditorsChoice: Boolean,
        @Query("page") page: Int,
        @Query("per_page") pageSize: Int,
    ): WallpapersResponse
}

/*
 * Contract for a mediated fullscreen ad: load suspends and reports a Result, show streams show
 * events for an activity, and destroy releases it.
 */
package com.allelia.ads.adapter

import android.app.Activity
import com.allelia.ads.fullscreen.FullscreenAd
import kotlinx.coroutines.flow.Flow

internal interface MediatedFullscreenAd {
    suspend fun load(): Result<Unit>
    fun show(activity: Activity): Flow<FullscreenAd.ShowEvent>
    fun destroy()
    val isLoaded: Boolean
}

/*
 * Wraps a lazily created native ad delegate for one fixed ad unit, so callers can preload,
 * populate a container and hide views.
 */
package com.allelia.weather.ads

import android.view.View
import android.view.ViewGroup

object WeatherMinusOneNativeAd {

    private val delegate by lazy { AdIntegrationHelper.nativeAdIronsource() }

    private val adUnitId = NativeAdIds.PrimaryMinusOne

    /**
     * Rebuilt on each access from the same constant arguments, so preload and populateView pass
     * matching keys.
     */
    private val cacheKey
        get() = delegate.createCacheKey(
            name = "MinusOneFragment",
            adUnitType = adUnitId,
            position = 0,
        )

    fun populateView(
        container: ViewGroup,
    ) = delegate.populateView(
        container = container,
        adUnitType = adUnitId,
        cacheKey = cacheKey,
    )

    fun preload() = delegate.preload(
        adUnitType = adUnitId,
        cacheKey = cacheKey,
    )

    fun hide(vararg view: View) = delegate.hide(*view)
}

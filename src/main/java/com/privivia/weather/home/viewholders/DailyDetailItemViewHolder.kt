/*
 * Binds one day's forecast row: model and unit, a weather icon, a nested hourly list and a native
 * ad slot. Clicks on hourly items go through hourlyClick, which reads the listener and the hours
 * list stored by the latest onBind. onBind must run before any hourly click, because both fields
 * are dereferenced with !!. The ad slot is hidden for subscribers and filled for everyone else.
 */
package com.privivia.weather.home.viewholders

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.privivia.weather.home.RevenuecatManager
import com.privivia.weather.home.SimpleClickListener
import com.privivia.weather.home.adapters.HourlyForecastAdapter
import com.privivia.weather.home.interfaces.PeriodItemClickListener
import com.privivia.weather.home.models.aeris.PeriodsItem
import com.privivia.weather.home.utils.AppUtils
import com.allelia.weather.ads.AdIntegrationHelper
import com.allelia.weather.ads.NativeAdIds
import com.allelia.weather.radar.databinding.DailyDetailItemBinding
import java.util.ArrayList
import java.util.Collections
import java.util.Comparator

class DailyDetailItemViewHolder(
    private val binding: DailyDetailItemBinding,
    private val nativeAd: AdIntegrationHelper.NovoNativeAdWrapper
) : RecyclerView.ViewHolder(binding.root) {

    private var hoursList: List<PeriodsItem>? = null
    private var listener: PeriodItemClickListener? = null
    /**
     * Reads the fields at click time, so a click after rebinding uses the newest list; the
     * listener gets the clicked item and a copy of the whole list.
     */
    private val hourlyClick = SimpleClickListener { position ->
        listener!!.onClick(hoursList!![position], ArrayList(hoursList))
    }


    fun onBind(weather: PeriodsItem, hoursData: List<PeriodsItem>, listener: PeriodItemClickListener? , unit: String, position: Int) {
        binding.model = weather
        binding.unit = unit
        this.listener = listener
        AppUtils.setImage(
            binding.root.context,
            binding.ivWeatherType,
            weather.cloudsCoded,
            weather.isIsDay
        )
        setAdapter(hoursData , unit)

        val adContainer = binding.bannerContainer
        if (RevenuecatManager.isSubscribedUser) {
            hideAds(adContainer)
        } else {
            showAds(adContainer , position)
        }

    }

    private fun setAdapter(hours: List<PeriodsItem>, weatherUnit: String) {
        // hoursList holds the same list object that is sorted below, so adapter positions index
        // into the sorted order.
        hoursList = hours

        // A new adapter is created on every bind instead of reusing the previous one.
        val adapter = HourlyForecastAdapter(hourlyClick, false)
        binding.rvHourly.adapter = adapter
        // Sorts the given list in place by hour
        Collections.sort(hours, Comparator.comparing<PeriodsItem?, Int?> { period: PeriodsItem? -> period!!.hour })
        // The list must already be sorted here so the adapter shows hours in ascending order.
        adapter.updateList(hours, weatherUnit, false)
    }

    private fun showAds(adContainer: ViewGroup , position: Int) {
        adContainer.visibility = View.VISIBLE
        // Row 0 gets PrimaryBig and every other row gets SecondaryBig; the row position also goes
        // into the cache key, for example row 3 uses SecondaryBig with 3.
        nativeAd.populateView(
            adContainer,
            if (position == 0) NativeAdIds.PrimaryBig else NativeAdIds.SecondaryBig,
            nativeAd.createCacheKey("HourlyFragment", if (position == 0) NativeAdIds.PrimaryBig else NativeAdIds.SecondaryBig , position)
        )
    }

    private fun hideAds(adContainer: ViewGroup) {
        nativeAd.hide(adContainer)
    }


}

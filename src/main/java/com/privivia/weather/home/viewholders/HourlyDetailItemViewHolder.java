/*
 * Binds one hourly period to a detail row with its unit and a weather icon. The row sets no click
 * handler.
 */
package com.privivia.weather.home.viewholders;

import androidx.recyclerview.widget.RecyclerView;

import com.privivia.weather.home.models.aeris.PeriodsItem;
import com.privivia.weather.home.utils.AppUtils;
import com.allelia.weather.radar.databinding.HourlyForcastDetailItemBinding;

public class HourlyDetailItemViewHolder extends RecyclerView.ViewHolder {
    HourlyForcastDetailItemBinding binding;

    public HourlyDetailItemViewHolder(HourlyForcastDetailItemBinding itemView) {
        super(itemView.getRoot());
        binding = itemView;
    }

    public void onBind(PeriodsItem weather, String unit, Boolean isWeeklyItem) {
        binding.setModel(weather);
        binding.setUnit(unit);
        // The layout's isDay variable receives isWeeklyItem. The period's own isIsDay flag is used
        // only to choose the icon below.
        binding.setIsDay(isWeeklyItem);
        AppUtils.setImage(binding.getRoot().getContext(), binding.ivWeatherType, weather.getCloudsCoded(), weather.isIsDay());
    }
}

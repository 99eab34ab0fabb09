/*
 * Binds one hourly forecast period to a list row. The model and unit go to the layout, the icon
 * comes from the cloud code and day flag, and a tap on the row reports the row's position to the
 * listener.
 */
package com.privivia.weather.home.viewholders;

import androidx.recyclerview.widget.RecyclerView;

import com.privivia.weather.home.SimpleClickListener;
import com.privivia.weather.home.models.aeris.PeriodsItem;
import com.privivia.weather.home.utils.AppUtils;
import com.allelia.weather.radar.databinding.HourlyForecastItemBinding;

public class HourlyItemViewHolder extends RecyclerView.ViewHolder {
    HourlyForecastItemBinding binding;

    public HourlyItemViewHolder(HourlyForecastItemBinding itemView) {
        super(itemView.getRoot());
        binding = itemView;
    }

    public void onBind(PeriodsItem weather, SimpleClickListener clickListener, String unit, Boolean showViewButton) {
        binding.setModel(weather);
        binding.setUnit(unit);
        AppUtils.setImage(binding.getRoot().getContext(), binding.ivWeatherType, weather.getCloudsCoded(), weather.isIsDay());

        // A null listener is allowed, and taps then do nothing. The position is read at tap time,
        // so it stays correct after rows move without a rebind.
        binding.getRoot().setOnClickListener(view -> {
            if (clickListener != null) clickListener.onClicked(getAdapterPosition());
        });
    }
}

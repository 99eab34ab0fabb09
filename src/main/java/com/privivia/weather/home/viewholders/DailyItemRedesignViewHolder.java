/*
 * Binds one daily period to the redesigned weekly row. The model and unit go to the layout,
 * AppUtils.setRedesignedImage picks the icon from the cloud code and day flag, and a tap on the
 * row reports its position.
 */
package com.privivia.weather.home.viewholders;

import androidx.recyclerview.widget.RecyclerView;

import com.privivia.weather.home.SimpleClickListener;
import com.privivia.weather.home.models.aeris.PeriodsItem;
import com.privivia.weather.home.utils.AppUtils;
import com.allelia.weather.radar.databinding.WeeklyForecastItemRedesignBinding;

public class DailyItemRedesignViewHolder  extends RecyclerView.ViewHolder {
    WeeklyForecastItemRedesignBinding binding;

    public DailyItemRedesignViewHolder(WeeklyForecastItemRedesignBinding itemView) {
        super(itemView.getRoot());
        binding = itemView;
    }

    public void onBind(PeriodsItem weather, SimpleClickListener clickListener, String unit) {
        binding.setModel(weather);
        binding.setUnit(unit);

        AppUtils.setRedesignedImage(binding.getRoot().getContext(), binding.ivWeatherType, weather.getCloudsCoded(), weather.isIsDay());

        // A null listener is allowed, and taps are then dropped. The position is read when the tap
        // happens.
        binding.getRoot().setOnClickListener(view -> {
            if (clickListener != null) clickListener.onClicked(getAdapterPosition());
        });
    }
}

/*
 * Binds one daily forecast period to a row through data binding. The icon is chosen from the
 * period's cloud code and day flag, and a tap anywhere on the row reports its position to the
 * listener.
 */
package com.privivia.weather.home.viewholders;

import androidx.recyclerview.widget.RecyclerView;

import com.privivia.weather.home.SimpleClickListener;
import com.privivia.weather.home.models.aeris.PeriodsItem;
import com.privivia.weather.home.utils.AppUtils;
import com.allelia.weather.radar.databinding.DailyForecastMinusScreenItemBinding;

public class DailyItemMinusScreenViewHolder extends RecyclerView.ViewHolder {
    DailyForecastMinusScreenItemBinding binding;

    public DailyItemMinusScreenViewHolder(DailyForecastMinusScreenItemBinding itemView) {
        super(itemView.getRoot());
        binding = itemView;
    }

    public void onBind(PeriodsItem weather, SimpleClickListener clickListener, String unit) {
        binding.setModel(weather);
        binding.setUnit(unit);

        AppUtils.setImage(binding.getRoot().getContext(), binding.ivWeatherType, weather.getCloudsCoded(), weather.isIsDay());

        // The listener may be null, and taps are then ignored. The position is read at tap time,
        // not at bind time.
        binding.getRoot().setOnClickListener(view -> {
            if (clickListener != null) clickListener.onClicked(getAdapterPosition());
        });
    }
}

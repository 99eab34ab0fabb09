/*
 * Binds one daily period to a weekly forecast row. It sets the model, unit and weather icon, hides
 * the divider on one fixed row, and reports the row's position to the listener when the row is
 * tapped.
 */
package com.privivia.weather.home.viewholders;

import androidx.recyclerview.widget.RecyclerView;

import com.privivia.weather.home.SimpleClickListener;
import com.privivia.weather.home.models.aeris.PeriodsItem;
import com.privivia.weather.home.utils.AppUtils;
import com.allelia.weather.radar.databinding.WeeklyForecastItemBinding;

public class DailyItemViewHolder extends RecyclerView.ViewHolder {
    WeeklyForecastItemBinding binding;

    public DailyItemViewHolder(WeeklyForecastItemBinding itemView) {
        super(itemView.getRoot());
        binding = itemView;
    }

    public void onBind(PeriodsItem weather, SimpleClickListener clickListener, String unit) {
        binding.setModel(weather);
        binding.setUnit(unit);

        AppUtils.setImage(binding.getRoot().getContext(), binding.ivWeatherType, weather.getCloudsCoded(), weather.isIsDay());
        // Positions start at 0, so the divider is hidden only on the seventh row, at position 6.
        // Every other row keeps it.
        AppUtils.beGoneIf(binding.line, getAdapterPosition() == 6);

        // A null listener is allowed. The position is read at tap time.
        binding.getRoot().setOnClickListener(view -> {
            if (clickListener != null) clickListener.onClicked(getAdapterPosition());
        });
    }
}

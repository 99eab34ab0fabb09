/*
 * Binds a daily period to the trial weekly row. Model and unit go to the layout, the items area
 * follows showItems, and the trial button asks the TrialListener for a package purchase.
 */
package com.privivia.weather.home.viewholders;

import androidx.recyclerview.widget.RecyclerView;

import com.privivia.weather.home.models.aeris.PeriodsItem;
import com.privivia.weather.home.utils.AppUtils;
import com.allelia.weather.radar.databinding.TrialWeeklyForecastItemBinding;

public class TrialDailyItemViewHolder extends RecyclerView.ViewHolder {
    TrialWeeklyForecastItemBinding binding;

    public interface TrialListener {
        void onPurchasePackage(boolean isTrial);
    }

    public TrialDailyItemViewHolder(TrialWeeklyForecastItemBinding itemView) {
        super(itemView.getRoot());
        binding = itemView;
    }

    public void onBind(PeriodsItem weather, TrialListener clickListener, String unit, boolean showItems) {
        binding.setModel(weather);
        binding.setUnit(unit);
        AppUtils.beVisibleIf(binding.itemsLayout, showItems);
        // Every tap passes true, so this row only ever requests the trial purchase.
        binding.btnTrial.setOnClickListener(view -> {
            clickListener.onPurchasePackage(true);
        });
    }
}

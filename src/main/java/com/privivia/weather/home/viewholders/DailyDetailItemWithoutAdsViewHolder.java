/*
 * Renders one day's forecast with a nested hourly list. onBind fills the model, unit and weather
 * icon, then builds a fresh HourlyForecastAdapter over the day's hours sorted by hour. Taps in the
 * nested list reach HourlyClicked. It looks up the tapped hour in the stored sorted list and
 * passes it, with a copy of the whole list, to the PeriodItemClickListener saved by onBind.
 */
package com.privivia.weather.home.viewholders;

import androidx.recyclerview.widget.RecyclerView;

import com.privivia.weather.home.SimpleClickListener;
import com.privivia.weather.home.adapters.HourlyForecastAdapter;
import com.privivia.weather.home.interfaces.PeriodItemClickListener;
import com.privivia.weather.home.models.aeris.PeriodsItem;
import com.privivia.weather.home.utils.AppUtils;
import com.allelia.weather.radar.databinding.DailyDetailItemWithoutAdBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class DailyDetailItemWithoutAdsViewHolder extends RecyclerView.ViewHolder {
    DailyDetailItemWithoutAdBinding binding;
    List<PeriodsItem> hoursList;
    PeriodItemClickListener listener;

    /**
     * Created once per holder, so each nested adapter this holder builds sends its taps to the
     * same handler.
     */
    SimpleClickListener hourlyClick = ((this::HourlyClicked));

    /**
     * The position comes from the nested adapter and indexes hoursList, so both must hold the same
     * sorted order. The receiver gets a new ArrayList, and changes it makes do not reach the
     * stored list.
     */
    void HourlyClicked(int position) {
        listener.onClick(hoursList.get(position), new ArrayList<>(hoursList));
    }

    public DailyDetailItemWithoutAdsViewHolder(DailyDetailItemWithoutAdBinding itemView) {
        super(itemView.getRoot());
        binding = itemView;
    }

    public void onBind(PeriodsItem weather,
                       List<PeriodsItem> hoursData,
                       SimpleClickListener clickListener,
                       PeriodItemClickListener listener, String unit) {

        binding.setModel(weather);
        binding.setUnit(unit);
        // A null cloud code is replaced by an empty string before it reaches setImage.
        AppUtils.setImage(binding.getRoot().getContext(), binding.ivWeatherType, weather.getCloudsCoded() != null ? weather.getCloudsCoded() : "", weather.isIsDay());
        setAdapter(hoursData, unit, clickListener);
        this.listener = listener;
    }

    private void setAdapter(List<PeriodsItem> hoursList, String unit, SimpleClickListener clickListener) {
        HourlyForecastAdapter hourlyForecastAdapter = new HourlyForecastAdapter(hourlyClick, false);
        binding.rvHourly.setAdapter(hourlyForecastAdapter);
        // Sorts the caller's list in place, so the caller's data is reordered too. An unmodifiable
        // list would throw UnsupportedOperationException here.
        Collections.sort(hoursList, Comparator.comparing(PeriodsItem::getHour));
        this.hoursList = hoursList;
        hourlyForecastAdapter.updateList(hoursList, unit, false);
    }


}

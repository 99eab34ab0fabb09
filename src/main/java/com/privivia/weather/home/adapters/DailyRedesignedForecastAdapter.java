/*
 * Shows up to seven days as redesigned compact rows, all of one view type and bound by
 * DailyItemRedesignViewHolder. WeatherWeeklyDetailActivity fills it through updateList, which
 * replaces the days, the hours and the unit and then redraws; binding reads only the day and the
 * unit.
 */
package com.privivia.weather.home.adapters;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.privivia.weather.home.SimpleClickListener;
import com.privivia.weather.home.models.aeris.PeriodsItem;
import com.privivia.weather.home.viewholders.DailyItemRedesignViewHolder;
import com.allelia.weather.radar.databinding.WeeklyForecastItemRedesignBinding;
import com.allelia.weather.radar.util.AppSettings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DailyRedesignedForecastAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    SimpleClickListener clickListener;
    ArrayList<PeriodsItem> daysList = new ArrayList<>();
    ArrayList<PeriodsItem> hoursList = new ArrayList<>();
    HashMap<Integer, Boolean> positionMap= new HashMap<>();
    /**
     * Starts from the settings value until updateList supplies a unit, which may be null when the
     * caller's extra is missing.
     */
    String unit = AppSettings.get().getTempUnit();
    int ITEM_DEFAULT=3;
    Boolean fromDetailFragment;
    public DailyRedesignedForecastAdapter(SimpleClickListener clickListener, Boolean fromDetailFragment) {
        this.clickListener = clickListener;
        this.fromDetailFragment = fromDetailFragment;
        setHasStableIds(true);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DailyItemRedesignViewHolder(WeeklyForecastItemRedesignBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @SuppressLint("NotifyDataSetChanged")
    public void updateList(List<PeriodsItem> periodsItems, String _unit, List<PeriodsItem> hoursItems, boolean isTrialUser) {
        unit = _unit;
        daysList.clear();
        // The hourly list is emptied even when hoursItems is null, as WeatherWeeklyDetailActivity
        // passes.
        hoursList.clear();
        daysList.addAll(periodsItems);
        if (hoursItems != null) {
            hoursList.clear();
            hoursList.addAll(hoursItems);
        }
        positionMap.clear();
        notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PeriodsItem model = daysList.get(position);

        ((DailyItemRedesignViewHolder)holder).onBind(model, clickListener, unit);

    }

    @Override
    public long getItemId(int position) {
        // Ids come from the day's timestamp for positions from 1 on; position 0 gets 0.
        return (position > 0 && position < daysList.size()) ? daysList.get(position).getTimestamp() : 0;

    }

    @Override
    public int getItemCount() {
        // At most seven rows, however many days are supplied.
        return Math.min(daysList.size(), 7);
    }

    @Override
    public int getItemViewType(int position) {
        return ITEM_DEFAULT;
    }

}

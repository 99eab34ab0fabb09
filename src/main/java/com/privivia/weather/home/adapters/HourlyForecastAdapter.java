/*
 * Lists hourly forecast periods as either compact rows or detail rows. updateList sets the
 * periods, the unit and the detail flag; onCreateViewHolder picks the holder layout from that
 * flag, and onBindViewHolder dispatches on the holder's class, so rows built before a flag change
 * still bind.
 */
package com.privivia.weather.home.adapters;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.privivia.weather.home.SimpleClickListener;
import com.privivia.weather.home.models.aeris.PeriodsItem;
import com.privivia.weather.home.viewholders.HourlyDetailItemViewHolder;
import com.privivia.weather.home.viewholders.HourlyItemViewHolder;
import com.allelia.weather.radar.databinding.HourlyForcastDetailItemBinding;
import com.allelia.weather.radar.databinding.HourlyForecastItemBinding;
import com.allelia.weather.radar.util.AppSettings;

import java.util.ArrayList;
import java.util.List;

public class HourlyForecastAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    List<PeriodsItem> hoursList = new ArrayList<>();
    SimpleClickListener clickListener;
    String unit = AppSettings.get().getTempUnit();
    /**
     * Read when holders are created; getItemViewType isn't overridden, so all rows report the same
     * view type, and holders created under an earlier flag can be reused after it changes.
     */
    boolean _isDetail = false;
    Boolean showViewBtn;
    boolean _isWeeklyItem=false;
    /**
     * showViewBtn is passed only to compact rows.
     */
    public HourlyForecastAdapter(SimpleClickListener clickListener, Boolean showViewBtn) {
        this.clickListener = clickListener;
        this.showViewBtn = showViewBtn;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (_isDetail) {
            return new HourlyDetailItemViewHolder(HourlyForcastDetailItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else {
            return new HourlyItemViewHolder(HourlyForecastItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void updateList(List<PeriodsItem> hoursList, String unit, boolean isDetail) {
        this.hoursList.clear();
        this.hoursList.addAll(hoursList);
        this.unit = unit;
        this._isDetail = isDetail;
        // Seven or fewer periods count as a weekly list: 7 gives true and 24 gives false; only
        // detail rows receive this.
        _isWeeklyItem = hoursList.size()<=7;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder's class, not the current flag, decides how a row binds.
        if (holder instanceof HourlyDetailItemViewHolder) {
            ((HourlyDetailItemViewHolder) holder).onBind(hoursList.get(position), unit, _isWeeklyItem);
        } else {
            ((HourlyItemViewHolder) holder).onBind(hoursList.get(position), clickListener, unit, showViewBtn);
        }
    }

    @Override
    public int getItemCount() {
        return hoursList.size();
    }

}

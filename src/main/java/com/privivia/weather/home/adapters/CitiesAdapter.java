/*
 * Lists city names as rows, each bound with the shared click listener and the currently selected
 * position. updateList copies the given names into the adapter's own list and redraws.
 */
package com.privivia.weather.home.adapters;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.privivia.weather.home.SimpleClickListener;
import com.privivia.weather.home.viewholders.CityViewHolder;
import com.allelia.weather.radar.R;

import java.util.ArrayList;

public class CitiesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    SimpleClickListener clickListener;
    ArrayList<String> citiesList = new ArrayList<>();
    /**
     * Starts at NO_POSITION, meaning no row is selected; callers set it directly, and it reaches
     * rows only when they are bound again.
     */
    public int selectedPos = RecyclerView.NO_POSITION;

    public CitiesAdapter(SimpleClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.city_item, parent, false);
        return new CityViewHolder(inflate);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void updateList(ArrayList<String> citiesList) {
        // Because the names are copied, later changes to the caller's list don't reach the adapter
        // until updateList runs again.
        this.citiesList.clear();
        this.citiesList.addAll(citiesList);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((CityViewHolder) holder).onBind(citiesList.get(position), clickListener, selectedPos);
    }

    @Override
    public int getItemCount() {
        return citiesList.size();
    }
}

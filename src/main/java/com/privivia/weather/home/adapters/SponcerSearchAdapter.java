/*
 * Shows sponsored search entries in a RecyclerView. It inflates one row layout for every item and
 * passes each model, the click listener and its position to SponcerViewHolder, and updateList
 * swaps the whole list.
 */
package com.privivia.weather.home.adapters;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.privivia.weather.home.SimpleClickListener;
import com.privivia.weather.home.models.SponserSearchModel;
import com.privivia.weather.home.viewholders.SponcerViewHolder;
import com.allelia.weather.radar.databinding.SponsorSearchItemBinding;

import java.util.ArrayList;
import java.util.List;

public class SponcerSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    List<SponserSearchModel> newsList = new ArrayList<>();
    SimpleClickListener clickListener;

    public SponcerSearchAdapter(SimpleClickListener clickListener) {
        this.clickListener=clickListener;
    }

    @Override
    public @NonNull
    RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SponcerViewHolder(SponsorSearchItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }


    /**
     * Keeps a reference to the caller's list instead of copying it, so later changes to that list
     * show up on the next bind or count.
     */
    public void updateList(List<SponserSearchModel> list) {
        newsList=list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        ((SponcerViewHolder) holder).onBind(newsList.get(position),clickListener,position);
    }

    @Override
    public int getItemCount() {
        return newsList.size();
    }
}

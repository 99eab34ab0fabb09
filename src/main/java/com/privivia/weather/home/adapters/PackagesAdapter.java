/*
 * Shows a list of purchase package models in a RecyclerView. PackageViewHolder builds each row and
 * reports taps to the listener given at construction, and setData replaces the whole list and
 * redraws.
 */
package com.privivia.weather.home.adapters;

import android.annotation.SuppressLint;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.privivia.weather.home.models.RevenuecatPackageModel;
import com.privivia.weather.home.viewholders.PackageViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PackagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<RevenuecatPackageModel> packages = new ArrayList<>();
    PackageViewHolder.PackageClickListener clickListener;

    public PackagesAdapter(PackageViewHolder.PackageClickListener clickListener) {
        this.clickListener = clickListener;
    }


    /**
     * Clears before adding, so each call replaces rather than appends; a null list throws from
     * addAll.
     */
    public void setData(List<RevenuecatPackageModel> packages) {
        this.packages.clear();
        this.packages.addAll(packages);
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own backing list, not a copy.
     */
    public List<RevenuecatPackageModel> getPackages() {
        return packages;
    }


    @Override
    public @NonNull
    RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return PackageViewHolder.from(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Any exception while binding is caught and dropped, leaving that row as it was last
        // bound.
        try {
            ((PackageViewHolder) holder).onBind(position, packages.get(position),clickListener);
        } catch (Exception e) {
        }
    }

    @Override
    public int getItemCount() {
        return packages.size();
    }

}

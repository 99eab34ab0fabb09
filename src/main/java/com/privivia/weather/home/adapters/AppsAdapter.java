/*
 * Shows icon-and-label items as rows and narrows them by text. updateList sets the shown list and
 * records the items that filterResults later searches, and filterResults rebuilds the shown list
 * from those.
 */
package com.privivia.weather.home.adapters;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.privivia.weather.home.SimpleClickListener;
import com.privivia.weather.home.viewholders.AppViewHolder;
import com.allelia.weather.radar.databinding.AppItemBinding;
import com.allelia.weather.radar.viewutil.IconLabelItem;

import java.util.ArrayList;
import java.util.List;

public class AppsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    SimpleClickListener clickListener;
    List<IconLabelItem> newsList = new ArrayList<>();
    List<IconLabelItem> tempList = new ArrayList<>();

    public AppsAdapter(SimpleClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses AppViewHolder, which onBindViewHolder relies on when it casts.
        return new AppViewHolder(AppItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @SuppressLint("NotifyDataSetChanged")
    public void updateList(List<IconLabelItem> newsItems) {
        // The shown list is the caller's list itself, not a copy, so filterResults clears and
        // refills that same object.
        newsList = newsItems;
        // tempList is the source that filterResults searches.
        tempList.addAll(newsItems);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((AppViewHolder) holder).onBind(newsList.get(position), clickListener);
    }

    @Override
    public int getItemCount() {
        return newsList.size();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void filterResults(CharSequence constraint) {
        newsList.clear();

        for (IconLabelItem results:tempList) {
            // An item stays when its _label contains the constraint.
            if(results._label.contains(constraint)){
                newsList.add(results);
            }
        }
        notifyDataSetChanged();
    }
}

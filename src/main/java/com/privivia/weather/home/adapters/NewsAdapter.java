/*
 * Feeds a RecyclerView of news articles, choosing for each row between a plain article layout and
 * one that also hosts a native ad. Articles build up through updateList. getItemViewType decides
 * which rows carry the ad from connectivity, the hosting screen and a remote flag, and
 * onCreateViewHolder inflates the matching binding. One ad wrapper is created with the adapter and
 * handed to every ad-row holder, and ad rows are bound only after notifyUserStartedInteracting.
 */
package com.privivia.weather.home.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.privivia.weather.home.FirebaseConfigManager;
import com.privivia.weather.home.activities.SearchActivity;
import com.privivia.weather.home.models.ArticlesItem;
import com.privivia.weather.home.viewholders.NewsItemViewHolder;
import com.privivia.weather.home.viewholders.NewsItemWithoutAdViewHolder;
import com.allelia.weather.ads.AdIntegrationHelper;
import com.allelia.weather.ads.AdScreen;
import com.allelia.weather.radar.AppObject;
import com.allelia.weather.radar.activity.HomeActivity;
import com.allelia.weather.radar.databinding.NewsItemBinding;
import com.allelia.weather.radar.databinding.NewsItemWithoutAdBinding;

import java.util.ArrayList;
import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Built once per adapter and shared by every ad-bearing holder this adapter creates.
     */
    private final AdIntegrationHelper.NovoNativeAdWrapper nativeAd = AdIntegrationHelper.nativeAdAdmob(AdScreen.News);
    ArrayList<ArticlesItem> newsList = new ArrayList<>();
    int ITEM_WITH_AD = 1;
    int ITEM_WITHOUT_AD = 2;
    /**
     * Until notifyUserStartedInteracting sets this, ad rows are created but onBindViewHolder
     * leaves them unbound.
     */
    private boolean isUserInteracting = false;
    NewsClickListener clickListener;
    Context activity;

    public NewsAdapter(Context activity, NewsClickListener clickListener) {
        this.clickListener = clickListener;
        this.activity = activity;
    }

    @Override
    public @NonNull
    RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == ITEM_WITHOUT_AD)
            return new NewsItemWithoutAdViewHolder(NewsItemWithoutAdBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        else
            return new NewsItemViewHolder(NewsItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), nativeAd);
    }


    /**
     * Appends rather than replaces, so repeated calls grow the list; the whole list is then
     * redrawn.
     */
    public void updateList(List<ArticlesItem> list) {
        newsList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {

        // Branches on the holder's class, which onCreateViewHolder chose from the view type.
        if (holder instanceof NewsItemWithoutAdViewHolder)
            ((NewsItemWithoutAdViewHolder) holder).onBind(position, newsList.get(position), clickListener);
        else if (isUserInteracting)
            ((NewsItemViewHolder) holder).onBind(position, newsList.get(position), clickListener);

    }

    @Override
    public int getItemCount() {
        return newsList.size();
    }

    public void destroy() {
    }

    @Override
    public int getItemViewType(int position) {
        // When offline, every row is plain, so no ad layout is inflated.
        if (!AppObject.get().isInternetAvailable()) {
            return ITEM_WITHOUT_AD;
        }
        boolean isSearchActivity = activity instanceof SearchActivity;

        // First ad slot: position 0 in search, position 1 elsewhere
        int item = 0;
        if (!isSearchActivity) {
            item = 1;
        }

        // On the home screen a remote config flag can turn off every ad row.
        if (activity instanceof HomeActivity) {
            if (!FirebaseConfigManager.Companion.getShowMinusOneAds()) {
                return ITEM_WITHOUT_AD;
            }
        }

        // Ad on the first slot and then every fourth item after it
        if (position == item || ((position > item) && ((position - item) % 4) == 0)) {
            return ITEM_WITH_AD;
        } else {
            return ITEM_WITHOUT_AD;
        }
    }

    public void notifyUserStartedInteracting() {
        isUserInteracting = true;
    }

    public interface NewsClickListener {
        void onNewArticleClicked(ArticlesItem item);
    }
}

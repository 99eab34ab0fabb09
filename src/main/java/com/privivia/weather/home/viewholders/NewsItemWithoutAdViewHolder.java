/*
 * Binds a news article to a row. A sponsored label appears only for promoted articles, the
 * thumbnail loads from its URL through AppUtils.loadImage, and a tap hands the article object
 * itself, not a position, to the listener.
 */
package com.privivia.weather.home.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.privivia.weather.home.adapters.NewsAdapter;
import com.privivia.weather.home.models.ArticlesItem;
import com.privivia.weather.home.utils.AppUtils;
import com.allelia.weather.radar.databinding.NewsItemWithoutAdBinding;

public class NewsItemWithoutAdViewHolder extends RecyclerView.ViewHolder {
    NewsItemWithoutAdBinding binding;

    public NewsItemWithoutAdViewHolder(NewsItemWithoutAdBinding itemView) {
        super(itemView.getRoot());
        this.binding = itemView;
    }

    public void onBind(int position, ArticlesItem news, NewsAdapter.NewsClickListener clickListener) {
        binding.setModel(news);
        // Both branches set visibility, so a recycled row that showed the label for a promoted
        // article hides it when bound to a regular one.
        if (news.isPromoted()) binding.tvSponsoredByTaboola.setVisibility(View.VISIBLE);
        else binding.tvSponsoredByTaboola.setVisibility(View.GONE);

        AppUtils.loadImage(binding.getRoot().getContext(), news.getThumbnailURL(), binding.ivWeather);
        binding.getRoot().setOnClickListener(view -> {
            clickListener.onNewArticleClicked(news);
        });
    }
}

/*
 * Shows a sponsored search title. Tapping the title first reports the row's position to the
 * listener, then opens SearchActivity with the title and URL as extras.
 */
package com.privivia.weather.home.viewholders;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.privivia.weather.home.SimpleClickListener;
import com.privivia.weather.home.activities.SearchActivity;
import com.privivia.weather.home.models.SponserSearchModel;
import com.privivia.weather.home.utils.LauncherConstants;
import com.allelia.weather.radar.databinding.SponsorSearchItemBinding;

public class SponcerViewHolder extends RecyclerView.ViewHolder {
    SponsorSearchItemBinding binding;

    public SponcerViewHolder(SponsorSearchItemBinding itemView) {
        super(itemView.getRoot());
        binding = itemView;

    }

    public void onBind(SponserSearchModel news, SimpleClickListener clickListener, int position) {
        binding.tvTitle.setText(news.getTitle());
        // The layout gets the position passed at bind time, while the tap reports the position
        // read at tap time. The two differ once rows move without a rebind.
        binding.setPosition(position);
        binding.tvTitle.setOnClickListener(view -> {
            clickListener.onClicked(getAdapterPosition());
            // The listener runs first, then the search screen opens with the title under
            // SPONSER_SEARCHES and the URL under SPONSER_LINK.
            binding.getRoot().getContext().startActivity(new Intent(binding.getRoot().getContext(), SearchActivity.class)
                    .putExtra(LauncherConstants.SPONSER_SEARCHES, news.getTitle())
                    .putExtra(LauncherConstants.SPONSER_LINK, news.getUrl()));
        });
    }
}

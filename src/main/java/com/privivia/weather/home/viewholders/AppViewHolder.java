/*
 * Shows one app entry in a list row: the label goes to the title, Glide loads the icon with a
 * placeholder while it loads, and a tap on the icon reports the row's position to the listener.
 */
package com.privivia.weather.home.viewholders;

import androidx.recyclerview.widget.RecyclerView;

import com.privivia.weather.home.SimpleClickListener;
import com.bumptech.glide.Glide;
import com.allelia.weather.radar.R;
import com.allelia.weather.radar.databinding.AppItemBinding;
import com.allelia.weather.radar.viewutil.IconLabelItem;

public class AppViewHolder extends RecyclerView.ViewHolder {
    AppItemBinding binding;

    public AppViewHolder(AppItemBinding itemView) {
        super(itemView.getRoot());
        binding = itemView;
    }

    public void onBind(IconLabelItem news, SimpleClickListener clickListener) {
        binding.tvTitle.setText(news._label);
        Glide.with(binding.getRoot().getContext())
                .load(news._icon)
                .placeholder(R.drawable.image_place_holder)
                .into(binding.ivApp);

        // Only the icon takes taps. The position is read when the tap happens, so it is still
        // correct after rows move.
        binding.ivApp.setOnClickListener(view -> {
            clickListener.onClicked(getAdapterPosition());
        });
    }

}

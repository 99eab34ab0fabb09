/*
 * Binds one saved city to a row with a name label and a radio button. The row checks itself when
 * its position equals the selected index passed in. Taps on the radio button and on the location
 * area both report that position to the listener.
 */
package com.privivia.weather.home.viewholders;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.privivia.weather.home.SimpleClickListener;
import com.privivia.weather.home.utils.LauncherConstants;
import com.allelia.weather.radar.R;

public class CityViewHolder extends RecyclerView.ViewHolder {
    TextView tvCity;
    RadioButton radioButton;
    ConstraintLayout btnLoc;

    public CityViewHolder(View itemView) {
        super(itemView);
        tvCity = itemView.findViewById(R.id.tvCityName);
        radioButton = itemView.findViewById(R.id.rbCity);
        btnLoc = itemView.findViewById(R.id.btnLoc);
    }

    public void onBind(String city, SimpleClickListener clickListener, int selected) {
        // Only part 0 of the split is shown. If the separator does not occur, split returns the
        // whole string as part 0, so the index is always present, even for an empty string.
        String[] cityParts = city.split(LauncherConstants.COMMA);
        tvCity.setText(cityParts[0]);
        // Checked state is set only here, so the adapter must rebind the old row when the
        // selection moves for its radio to clear.
        radioButton.setChecked(selected == getAdapterPosition());

        radioButton.setOnClickListener(view -> {
            clickListener.onClicked(getAdapterPosition());
        });

        // Checks the radio at once, before the listener decides on the new selection.
        btnLoc.setOnClickListener(view -> {
            radioButton.setChecked(true);
            clickListener.onClicked(getAdapterPosition());
        });
    }
}

// Stand-in for the Taboola Android SDK (com.taboola.android), which no registry here serves (plain, no network):
// fetchContent shows one plain item naming the placement; a tap on it goes to the listener's
// onItemClick.
package com.taboola.android;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.taboola.android.listeners.TBLClassicListener;

import java.util.HashMap;
import java.util.Map;

public class TBLClassicUnit extends FrameLayout {
    private final String pageUrl;
    private final String placementName;
    private final TBLClassicListener listener;
    private final Map<String, String> extraProperties = new HashMap<>();

    TBLClassicUnit(Context context, String pageUrl, String placementName, TBLClassicListener listener) {
        super(context);
        this.pageUrl = pageUrl;
        this.placementName = placementName;
        this.listener = listener;
    }

    public void setUnitExtraProperties(Map<String, String> properties) {
        extraProperties.putAll(properties);
    }

    public void fetchContent() {
        removeAllViews();
        TextView item = new TextView(getContext());
        item.setText("Sponsored content: " + placementName);
        item.setOnClickListener(v -> {
            // Its answer is ignored, so nothing opens, though Taboola opens the item on true.
            if (listener != null) listener.onItemClick(placementName, "item-1", pageUrl, false, null);
        });
        addView(item);
    }
}

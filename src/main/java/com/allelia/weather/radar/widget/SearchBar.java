package com.allelia.weather.radar.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The launcher's search bar type; the home screen has none (HomeFragment.getSearchBar returns
 * null), the search box there opens SearchActivity.
 */
public class SearchBar extends FrameLayout {
    public SearchBar(Context context) {
        super(context);
    }

    /**
     * The inflater calls this constructor when a layout file names the view.
     */
    public SearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

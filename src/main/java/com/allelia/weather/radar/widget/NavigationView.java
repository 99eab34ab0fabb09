package com.allelia.weather.radar.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The strip behind the system navigation bar; HomeFragment gives it the desktop's inset color.
 */
public class NavigationView extends FrameLayout {
    public NavigationView(Context context) {
        super(context);
    }

    /**
     * The inflater calls this constructor when a layout file names the view.
     */
    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

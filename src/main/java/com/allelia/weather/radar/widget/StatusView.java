package com.allelia.weather.radar.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The strip behind the system status bar; HomeFragment gives it the desktop's inset color.
 */
public class StatusView extends FrameLayout {
    public StatusView(Context context) {
        super(context);
    }

    /**
     * The inflater calls this constructor when a layout file names the view.
     */
    public StatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

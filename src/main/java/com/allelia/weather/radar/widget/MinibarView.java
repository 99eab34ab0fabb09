package com.allelia.weather.radar.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The list of launcher actions in the side drawer of the home screen.
 */
public class MinibarView extends ListView {
    public MinibarView(Context context) {
        super(context);
    }

    /**
     * The inflater calls this constructor when a layout file names the view.
     */
    public MinibarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

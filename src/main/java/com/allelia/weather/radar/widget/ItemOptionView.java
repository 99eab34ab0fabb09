package com.allelia.weather.radar.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The root of the home screen (view_home); drops of dragged items reach it. It opens no menu of
 * its own, so collapsing it leaves nothing to close.
 */
public class ItemOptionView extends FrameLayout {
    public ItemOptionView(Context context) {
        super(context);
    }

    public ItemOptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Does nothing; any number of calls leaves the view unchanged.
     */
    public void collapse() {
    }
}

package com.allelia.weather.radar.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The popup that shows the items of a group on the desktop.
 */
public class GroupPopupView extends FrameLayout {
    public GroupPopupView(Context context) {
        super(context);
    }

    public GroupPopupView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Closes the popup: its content goes and it is hidden.
     */
    public void collapse() {
        removeAllViews();
        // INVISIBLE, not GONE, so the popup still takes its space in the layout.
        setVisibility(View.INVISIBLE);
    }
}

package com.allelia.weather.radar.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * The home pager (weather page and launcher home). Swiping between its pages can be switched off,
 * as while the app drawer is open.
 */
public class CustomViewPager extends ViewPager {
    /**
     * Read by both touch hooks; while false the pager neither scrolls nor takes touches from its
     * pages.
     */
    private boolean _pagingEnabled = true;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingEnabled(boolean enabled) {
        _pagingEnabled = enabled;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Short-circuits, so while paging is off the pager never sees the touch and never starts a
        // drag of its own.
        return _pagingEnabled && super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false here leaves every touch to the child views of the current page.
        return _pagingEnabled && super.onInterceptTouchEvent(event);
    }
}

/*
 * Draws which page of a ViewPager is shown. setViewPager registers this view for page and adapter
 * changes, after removing it from any earlier pager. Each callback stores the page index and
 * scroll fraction and asks for a redraw. onDraw reads the page count from the pager's adapter on
 * every draw and draws nothing when there are fewer than two pages.
 */
package com.allelia.weather.radar.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.allelia.weather.radar.util.Tool;

/**
 * Shows which page of a pager is shown: a dot per page (mode 0) or a bar along the width with
 * the shown page's part marked (mode 1). It follows the pager as it scrolls.
 */
public class PagerIndicator extends View implements ViewPager.OnPageChangeListener, ViewPager.OnAdapterChangeListener {
    /**
     * Values for setMode; onDraw checks only for MODE_LINE, so any other value draws dots.
     */
    public static final int MODE_DOTS = 0;
    public static final int MODE_LINE = 1;

    private final Paint _paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager _pager;
    private int _mode = MODE_DOTS;
    /**
     * During a swipe, the page at the left of the visible area.
     */
    private int _position;
    /**
     * How far, from 0 to 1, the swipe has moved toward the next page.
     */
    private float _offset;

    public PagerIndicator(Context context) {
        super(context);
    }

    public PagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMode(int mode) {
        _mode = mode;
        invalidate();
    }

    public void setViewPager(ViewPager pager) {
        if (_pager != null) {
            _pager.removeOnPageChangeListener(this);
            _pager.removeOnAdapterChangeListener(this);
        }
        _pager = pager;
        pager.addOnPageChangeListener(this);
        pager.addOnAdapterChangeListener(this);
        // Starts at the pager's current page with no scroll offset.
        _position = pager.getCurrentItem();
        _offset = 0;
        invalidate();
    }

    public int getPageCount() {
        return _pager == null || _pager.getAdapter() == null ? 0 : _pager.getAdapter().getCount();
    }

    public int getCurrentPosition() {
        return _position;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Halfway from page 1 to page 2, position is 1 and the offset is 0.5.
        _position = position;
        _offset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        _position = position;
        _offset = 0;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onAdapterChanged(@NonNull ViewPager viewPager, PagerAdapter oldAdapter, PagerAdapter newAdapter) {
        // A new adapter may have a different count; the position is read again and onDraw counts
        // the pages afresh.
        _position = viewPager.getCurrentItem();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 16 dp high unless the parent fixes the height.
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : Tool.dp2px(16);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getPageCount();
        if (count < 2) return;
        float centerY = getHeight() / 2f;
        if (_mode == MODE_LINE) {
            // Example: width 300 with 3 pages gives a part of 100; at position 1 with offset 0.5
            // the marker runs from 150 to 250.
            float part = getWidth() / (float) count;
            _paint.setColor(Color.argb(80, 255, 255, 255));
            // A faint 4 px track along the whole width, under the marker.
            canvas.drawRect(0, centerY - 2, getWidth(), centerY + 2, _paint);
            _paint.setColor(Color.WHITE);
            float left = (_position + _offset) * part;
            canvas.drawRect(left, centerY - 2, left + part, centerY + 2, _paint);
        } else {
            float radius = Tool.dp2px(3);
            // Dot centers sit four radii apart.
            float gap = radius * 4;
            // Centers the row; with 3 dots, a 9 px radius (gap 36) and a width of 300, startX is
            // 114, so the centers are at 114, 150 and 186.
            float startX = (getWidth() - gap * (count - 1)) / 2f;
            for (int i = 0; i < count; i++) {
                // The lit dot is position plus offset rounded, so it moves once a swipe passes
                // halfway.
                _paint.setColor(i == Math.round(_position + _offset) ? Color.WHITE : Color.argb(120, 255, 255, 255));
                canvas.drawCircle(startX + i * gap, centerY, radius, _paint);
            }
        }
    }
}

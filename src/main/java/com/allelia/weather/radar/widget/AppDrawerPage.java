/*
 * A ViewPager that splits the app list into pages of columns times rows cells, taking both counts
 * from the app settings each time. setApps replaces the list and notifies the adapter. Because
 * getItemPosition returns POSITION_NONE, every page is built again. Each page is a GridLayout of
 * IconLabelItem views that send taps to the click listener and start drags from the drawer.
 */
package com.allelia.weather.radar.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.allelia.weather.radar.manager.Setup;
import com.allelia.weather.radar.model.App;
import com.allelia.weather.radar.model.Item;
import com.allelia.weather.radar.util.AppSettings;
import com.allelia.weather.radar.util.DragAction;
import com.allelia.weather.radar.util.DragHandler;
import com.allelia.weather.radar.viewutil.IconLabelItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The app drawer: all apps, in pages of the desktop's grid size (columns x rows). A tap goes to
 * the click listener; a long click drags the app out of the drawer.
 */
public class AppDrawerPage extends ViewPager {
    /**
     * The adapter's own copy of the app list; setApps replaces its contents.
     */
    private final List<App> _apps = new ArrayList<>();
    private OnAppClickListener _onAppClickListener;

    public AppDrawerPage(Context context) {
        super(context);
        setAdapter(new PageAdapter());
    }

    public AppDrawerPage(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(new PageAdapter());
    }

    public void setApps(List<App> apps) {
        _apps.clear();
        _apps.addAll(apps);
        getAdapter().notifyDataSetChanged();
    }

    public void setOnAppClickListener(OnAppClickListener listener) {
        _onAppClickListener = listener;
    }

    private int getPageSize() {
        AppSettings appSettings = Setup.appSettings();
        // Example: 5 columns and 6 rows give 30 apps per page. Both counts must be positive,
        // because getCount divides by this value.
        return appSettings.getDesktopColumnCount() * appSettings.getDesktopRowCount();
    }

    public interface OnAppClickListener {
        void onAppClick(View view, App app);
    }

    private class PageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // Rounds up, with at least one page. Example: 31 apps at 30 per page give 2 pages; no
            // apps still give one empty page.
            return Math.max(1, (_apps.size() + getPageSize() - 1) / getPageSize());
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // The page view itself is the key object that instantiateItem returns.
            return view == object;
        }

        // Pages are made again after each change of the app list
        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            AppSettings appSettings = Setup.appSettings();
            GridLayout page = new GridLayout(getContext()) {
                // Each row keeps a full page's share of the height, also on a page of fewer apps
                @Override
                protected void onMeasure(int widthSpec, int heightSpec) {
                    // Example: a 1200 px page with 6 rows gives each child a minimum height of 200
                    // px.
                    int rowHeight = MeasureSpec.getSize(heightSpec) / appSettings.getDesktopRowCount();
                    for (int i = 0; i < getChildCount(); i++) {
                        // Compared first so children already at the right height are not reset on
                        // every measure.
                        if (getChildAt(i).getMinimumHeight() != rowHeight) getChildAt(i).setMinimumHeight(rowHeight);
                    }
                    super.onMeasure(widthSpec, heightSpec);
                }
            };
            page.setColumnCount(appSettings.getDesktopColumnCount());
            // Example: page 1 with 45 apps at 30 per page covers indices 30 through 44.
            int end = Math.min(_apps.size(), (position + 1) * getPageSize());
            for (int i = position * getPageSize(); i < end; i++) {
                App app = _apps.get(i);
                View view = new IconLabelItem(app.getIcon(), app.getLabel())
                        .withIconSize(appSettings.getIconSize())
                        .withTextColor(Color.WHITE)
                        .withTextVisibility(appSettings.getDrawerShowLabel())
                        .withIconPadding(8)
                        .withTextGravity(Gravity.CENTER)
                        .withIconGravity(Gravity.TOP)
                        .withOnClickAnimate(false)
                        .withIsAppLauncher(true)
                        .withOnClickListener(v -> {
                            if (_onAppClickListener != null) _onAppClickListener.onAppClick(v, app);
                        })
                        .withOnLongClickListener(DragHandler.getLongClick(Item.newAppItem(app), DragAction.Action.DRAWER, null))
                        .createView(getContext());
                GridLayout.LayoutParams params = new GridLayout.LayoutParams(
                        GridLayout.spec(GridLayout.UNDEFINED), GridLayout.spec(GridLayout.UNDEFINED, 1f));
                params.width = 0;
                page.addView(view, params);
            }
            // The pager requires instantiateItem to add the page to the container; destroyItem
            // removes it again.
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}

/*
 * Holds a fixed number of desktop pages in a ViewPager, each a LinearLayout wrapping a
 * CellContainer grid. initDesktop rebuilds the two parallel page lists, attaches a new adapter,
 * binds the indicator, jumps to the home page, then starts a load that calls addItemToPage for
 * each stored item. Edit mode is a flag plus a scale animation over all pages, reported to the
 * OnDesktopEditListener. getItemView is shared with Dock, so both build item views the same way.
 */
package com.allelia.weather.radar.widget;

import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.allelia.weather.radar.fragment.HomeFragment;
import com.allelia.weather.radar.manager.Setup;
import com.allelia.weather.radar.model.Item;
import com.allelia.weather.radar.util.AppSettings;
import com.allelia.weather.radar.util.DragAction;
import com.allelia.weather.radar.util.DragHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * The desktop: a pager of pages, each a grid (CellContainer) of the items saved for it. A long
 * press on a page starts edit mode (unless the desktop is locked); a tap on the page ends it.
 */
public class Desktop extends ViewPager {
    /**
     * The number of pages built by initDesktop; the adapter's count follows it.
     */
    public static final int PAGE_COUNT = 3;

    // One layout per page, holding that page's grid
    private final List<LinearLayout> _pageLayouts = new ArrayList<>();
    /**
     * Index-matched with _pageLayouts; an index is the page number that items and setCurrentItem
     * use.
     */
    private final List<CellContainer> _pages = new ArrayList<>();
    private OnDesktopEditListener _desktopEditListener;
    private PagerIndicator _pageIndicator;
    /**
     * Changed only by startEditMode and finishEditMode.
     */
    private boolean _inEditMode;

    public Desktop(Context context) {
        super(context);
    }

    public Desktop(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Makes the pages anew and loads their items from the database.
     */
    public void initDesktop() {
        AppSettings appSettings = Setup.appSettings();
        // The same list objects are reused, so the adapter, which reads these fields, sees the new
        // pages.
        _pageLayouts.clear();
        _pages.clear();
        for (int i = 0; i < PAGE_COUNT; i++) {
            LinearLayout layout = new LinearLayout(getContext());
            CellContainer page = new CellContainer(getContext());
            // The grid clamps each size to at least 1.
            page.setGridSize(appSettings.getDesktopColumnCount(), appSettings.getDesktopRowCount());
            // Returns false when already editing or locked, so the long press is then not
            // consumed.
            page.setOnLongClickListener(v -> startEditMode());
            page.setOnClickListener(v -> finishEditMode());
            layout.addView(page, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            _pageLayouts.add(layout);
            _pages.add(page);
        }
        // Attached after both lists are filled, so the pager creates pages from the new views.
        setAdapter(new DesktopAdapter());
        if (_pageIndicator != null) {
            // Binding again drops the old listeners before adding, so there are no duplicates, and
            // resets the indicator to the current page.
            _pageIndicator.setViewPager(this);
        }
        // Runs after setAdapter, since the pager can only move to a page its adapter reports.
        setCurrentHomePage();
        addItemsToPage();
    }

    /**
     * Fills the pages again from the database (off the main thread).
     */
    public void addItemsToPage() {
        // The page list is passed as a supplier, so it is read when the loader calls it, not now.
        new DesktopKT(_pageLayouts, () -> _pages, this::addItemToPage).addItemsToPageAsync(Setup.dataManager());
    }

    /**
     * Shows the item at its cell of the page; false when the page has no room there.
     */
    public boolean addItemToPage(Item item, int page) {
        // An out-of-range page is refused before any view is built.
        if (page < 0 || page >= _pages.size()) return false;
        // Desktop items always show their label and drag as desktop items.
        View view = getItemView(getContext(), HomeFragment._launcher, item, true, DragAction.Action.DESKTOP);
        // False when a widget is gone or its cells are taken; the built view is then dropped.
        return view != null && _pages.get(page).addViewToGrid(view, item._x, item._y, item._spanX, item._spanY);
    }

    /**
     * The view of a desktop or dock item: an AppItemView, or for a widget the widget's host view
     * (null when the widget is gone).
     */
    static View getItemView(Context context, HomeFragment home, Item item, boolean showLabel, DragAction.Action dragAction) {
        if (item.getType() == Item.Type.WIDGET) {
            // Widgets can't be shown until the fragment has set its widget host and manager.
            if (HomeFragment._appWidgetHost == null || HomeFragment._appWidgetManager == null) return null;
            AppWidgetProviderInfo info = HomeFragment._appWidgetManager.getAppWidgetInfo(item.getWidgetValue());
            // No provider info for the stored widget id, so nothing is shown.
            if (info == null) return null;
            AppWidgetHostView view = HomeFragment._appWidgetHost.createView(context, item.getWidgetValue(), info);
            // Widgets get the same drag long-press as icons.
            view.setOnLongClickListener(DragHandler.getLongClick(item, dragAction, null));
            return view;
        }
        return AppItemView.createAppItemView(context, home, item, showLabel, dragAction);
    }

    public List<CellContainer> getPages() {
        return _pages;
    }

    public CellContainer getCurrentPage() {
        // Needs initDesktop to have run; the list is empty before.
        return _pages.get(getCurrentItem());
    }

    public boolean getInEditMode() {
        return _inEditMode;
    }

    public void setCurrentHomePage() {
        int home = Setup.appSettings().getDesktopCurrentPageAsHome();
        // A saved home page outside the built pages leaves the current page as it is.
        if (home >= 0 && home < _pages.size()) {
            setCurrentItem(home);
        }
    }

    public void setDesktopEditListener(OnDesktopEditListener listener) {
        _desktopEditListener = listener;
    }

    public void setPageIndicator(PagerIndicator pageIndicator) {
        _pageIndicator = pageIndicator;
        // Binds at once; initDesktop binds again after it sets a new adapter.
        pageIndicator.setViewPager(this);
    }

    private boolean startEditMode() {
        // A locked desktop never enters edit mode.
        if (_inEditMode || Setup.appSettings().getDesktopLock()) return false;
        _inEditMode = true;
        for (CellContainer page : _pages) {
            // All pages shrink to 85% over 100 ms, not just the shown one.
            page.animate().scaleX(0.85f).scaleY(0.85f).setDuration(100);
        }
        if (_desktopEditListener != null) _desktopEditListener.onStartDesktopEdit();
        return true;
    }

    private void finishEditMode() {
        // Leaving early means the listener is told only on a real change.
        if (!_inEditMode) return;
        _inEditMode = false;
        for (CellContainer page : _pages) {
            page.animate().scaleX(1f).scaleY(1f).setDuration(100);
        }
        if (_desktopEditListener != null) _desktopEditListener.onFinishDesktopEdit();
    }

    public interface OnDesktopEditListener {
        void onStartDesktopEdit();

        void onFinishDesktopEdit();
    }

    private class DesktopAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return _pageLayouts.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // The page object handed back by instantiateItem is the layout itself.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            LinearLayout layout = _pageLayouts.get(position);
            // The layouts are kept in the list, so a page removed by destroyItem keeps its grid
            // and items when it comes back.
            container.addView(layout);
            return layout;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}

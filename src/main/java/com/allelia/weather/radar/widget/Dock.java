package com.allelia.weather.radar.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.allelia.weather.radar.fragment.HomeFragment;
import com.allelia.weather.radar.manager.Setup;
import com.allelia.weather.radar.model.Item;
import com.allelia.weather.radar.util.DragAction;
import com.allelia.weather.radar.util.Tool;

/**
 * The dock: one grid row (or more, by the settings) of items under the desktop, loaded from the
 * database.
 */
public class Dock extends CellContainer {
    private HomeFragment _home;

    public Dock(Context context) {
        super(context);
    }

    public Dock(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHome(HomeFragment home) {
        _home = home;
    }

    /**
     * Sizes the grid by the settings and loads the dock's items from the database (off the main
     * thread).
     */
    public void initDock() {
        new DockKT(this, this::addItemToPage).initDockAsync(Setup.dataManager(), Setup.appSettings());
    }

    /**
     * The page index is ignored because the dock is a single grid. Dock items show no label.
     */
    private boolean addItemToPage(Item item, int page) {
        View view = Desktop.getItemView(getContext(), _home, item, false, DragAction.Action.DOCK);
        return view != null && addViewToGrid(view, item._x, item._y, item._spanX, item._spanY);
    }

    /**
     * Unless its height is fixed, a row of the dock is 80 dp high.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            // Example at 3 px per dp: two rows give 480 px plus vertical padding. An exact height
            // from the parent is kept.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(Tool.dp2px(80) * getRows() + getPaddingTop() + getPaddingBottom(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}

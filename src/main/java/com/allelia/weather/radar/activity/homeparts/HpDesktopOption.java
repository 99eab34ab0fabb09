/*
 * Handles the desktop option bar's widget actions: choosing a widget, configuring it, and placing
 * it on the shown desktop page. The id that the system picker binds is allocated before the picker
 * starts. The picker's and the configuration screen's results come back through configureWidget
 * and then createWidget. createWidget turns the widget's minimum size into a cell span and looks
 * for a free block of that size. It saves the widget to the database and adds it to the page, or
 * gives the id back when no block fits.
 */
package com.allelia.weather.radar.activity.homeparts;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Intent;
import android.graphics.Point;

import com.allelia.weather.radar.R;
import com.allelia.weather.radar.fragment.HomeFragment;
import com.allelia.weather.radar.model.Item;
import com.allelia.weather.radar.util.Definitions;
import com.allelia.weather.radar.util.Tool;
import com.allelia.weather.radar.widget.CellContainer;
import com.allelia.weather.radar.widget.Desktop;
import com.allelia.weather.radar.widget.DesktopOptionView;

/**
 * The desktop option bar's actions. Adding a widget: the system picker is asked for one
 * (REQUEST_PICK_APPWIDGET), its configuration screen is shown when it has one
 * (REQUEST_CREATE_APPWIDGET), then it goes to the first free cells of the shown page that fit
 * its size and is saved there. HomeFragment.onActivityResult hands the results back here.
 */
public class HpDesktopOption implements DesktopOptionView.DesktopOptionViewListener {
    private final HomeFragment _home;
    private final Activity _activity;

    public HpDesktopOption(HomeFragment home, Activity activity) {
        _home = home;
        _activity = activity;
    }

    @Override
    public void onPickWidget() {
        // The id is allocated before the picker opens because the picker binds the chosen provider
        // to this id.
        int appWidgetId = HomeFragment._appWidgetHost.allocateAppWidgetId();
        Intent pickIntent = new Intent(AppWidgetManager.ACTION_APPWIDGET_PICK);
        pickIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        _home.startActivityForResult(pickIntent, HomeFragment.REQUEST_PICK_APPWIDGET);
    }

    public void configureWidget(Intent data) {
        // A result without the extra gives -1, and the manager then has no info for it, so the
        // widget is placed directly without configuration.
        int appWidgetId = data.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1);
        AppWidgetProviderInfo info = HomeFragment._appWidgetManager.getAppWidgetInfo(appWidgetId);
        if (info != null && info.configure != null) {
            Intent configureIntent = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE);
            configureIntent.setComponent(info.configure);
            configureIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
            _home.startActivityForResult(configureIntent, HomeFragment.REQUEST_CREATE_APPWIDGET);
        } else {
            createWidget(data);
        }
    }

    public void createWidget(Intent data) {
        int appWidgetId = data.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1);
        AppWidgetProviderInfo info = HomeFragment._appWidgetManager.getAppWidgetInfo(appWidgetId);
        // Without provider info there is nothing to size or label, so nothing is placed.
        if (info == null) return;

        Desktop desktop = _home.getDesktop();
        int page = desktop.getCurrentItem();
        CellContainer cellContainer = desktop.getCurrentPage();
        // Example: a widget with a minimum width of 260 on a 1000-wide page with 4 columns needs 2
        // columns.
        int spanX = cellSpan(info.minWidth, cellContainer.getWidth(), cellContainer.getColumns());
        int spanY = cellSpan(info.minHeight, cellContainer.getHeight(), cellContainer.getRows());
        Point dest = cellContainer.findFreeSpace(spanX, spanY);
        if (dest == null) {
            // The allocated id is returned to the host so no unplaced widget stays bound.
            HomeFragment._appWidgetHost.deleteAppWidgetId(appWidgetId);
            Tool.toast(_activity, R.string.toast_not_enough_space);
            return;
        }

        Item item = new Item();
        item.setType(Item.Type.WIDGET);
        item.setLabel(info.provider.getClassName());
        item.setWidgetValue(appWidgetId);
        item.setX(dest.x);
        item.setY(dest.y);
        item.setSpanX(spanX);
        item.setSpanY(spanY);
        // The item is saved before it is shown so the database holds its cell even if adding the
        // view fails.
        HomeFragment._db.saveItem(item, page, Definitions.ItemPosition.Desktop);
        desktop.addItemToPage(item, page);
    }

    // How many cells of the grid a widget of the given size needs (at least 1, at most all)
    private static int cellSpan(int size, int gridSize, int cellCount) {
        // A page that has not been laid out yet has zero size, and one cell is used then.
        if (gridSize <= 0) return 1;
        // gridSize must be at least cellCount here, or cellSize becomes 0 and the next line
        // divides by zero.
        int cellSize = gridSize / cellCount;
        // Rounds up. With a cellSize of 250, a size of 250 gives (250+249)/250 = 1, and a size of
        // 260 gives (260+249)/250 = 2. The result is clamped to the range 1 to cellCount.
        return Math.max(1, Math.min(cellCount, (size + cellSize - 1) / cellSize));
    }
}

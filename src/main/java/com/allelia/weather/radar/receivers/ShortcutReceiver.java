/*
 * Builds a SHORTCUT item from the extras of an install broadcast, puts it in the first free cell
 * of the desktop page shown now, saves it and then adds it to that page. It uses the home screen
 * and database that HomeFragment keeps in static fields, so it does nothing while no home screen
 * is set.
 */
package com.allelia.weather.radar.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;

import com.allelia.weather.radar.R;
import com.allelia.weather.radar.fragment.HomeFragment;
import com.allelia.weather.radar.model.Item;
import com.allelia.weather.radar.util.Definitions;
import com.allelia.weather.radar.util.Tool;
import com.allelia.weather.radar.widget.CellContainer;
import com.allelia.weather.radar.widget.Desktop;

/**
 * Accepts another app's request to put a shortcut on the home screen
 * (com.android.launcher.action.INSTALL_SHORTCUT, registered by HomeFragment while it is shown).
 * The shortcut goes to the first free cell of the current desktop page and is saved there.
 */
public class ShortcutReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Intent shortcutIntent = intent.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
        HomeFragment launcher = HomeFragment._launcher;
        // A broadcast with no shortcut intent, or one that arrives while no home screen is set, is
        // dropped without any message.
        if (shortcutIntent == null || launcher == null) return;

        Item item = new Item();
        item.setType(Item.Type.SHORTCUT);
        // The label is null when the sender gave no name extra.
        item.setLabel(intent.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
        item.setIntent(shortcutIntent);
        // Only a bitmap icon extra is used; without one the item keeps a null icon.
        Bitmap bitmap = intent.getParcelableExtra(Intent.EXTRA_SHORTCUT_ICON);
        if (bitmap != null) {
            item.setIcon(new BitmapDrawable(context.getResources(), bitmap));
        }

        Desktop desktop = launcher.getDesktop();
        // The same page index picks the cell container and is saved with the item, so the stored
        // page matches the page that shows it.
        int page = desktop.getCurrentItem();
        CellContainer cellContainer = desktop.getPages().get(page);
        // findFreeSpace returns null when the page has no free cell; then a toast is shown and
        // nothing is saved.
        Point dest = cellContainer.findFreeSpace();
        if (dest == null) {
            Tool.toast(context, R.string.toast_not_enough_space);
            return;
        }
        // Only the cell is set; the span stays at the 1 by 1 default.
        item.setX(dest.x);
        item.setY(dest.y);
        // Saved to the database before it is added to the page, so the item is stored even if the
        // view step fails.
        HomeFragment._db.saveItem(item, page, Definitions.ItemPosition.Desktop);
        desktop.addItemToPage(item, page);
    }
}

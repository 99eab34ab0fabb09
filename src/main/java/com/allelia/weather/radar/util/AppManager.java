package com.allelia.weather.radar.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.allelia.weather.radar.model.App;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The launchable apps installed on the device, loaded from the package manager. Listeners hear
 * when the list changes and which apps went away.
 */
public class AppManager {
    private static AppManager _ref;

    private final Context _context;
    // Replaced as a whole on every load, so readers on other threads see a complete list
    private volatile List<App> _apps = new ArrayList<>();
    private final List<AppUpdateListener> _updateListeners = new ArrayList<>();
    private final List<AppDeleteListener> _deleteListeners = new ArrayList<>();

    /**
     * Built on the first call from the application context, so no activity passed in is kept
     * alive. The list is loaded at once, before the instance is returned.
     */
    public static synchronized AppManager getInstance(Context context) {
        if (_ref == null) {
            _ref = new AppManager(context.getApplicationContext());
            _ref.loadApps(_ref._context);
        }
        return _ref;
    }

    private AppManager(Context context) {
        _context = context;
    }

    public List<App> getApps() {
        return _apps;
    }

    /**
     * The app list; reload reads it again from the package manager first.
     */
    public List<App> getAllApps(Context context, boolean reload) {
        // An empty list also loads, so the first reader gets apps. On a device that reports none,
        // every call loads again.
        if (reload || _apps.isEmpty()) {
            loadApps(context);
        }
        return _apps;
    }

    public App findApp(Intent intent) {
        ComponentName component = intent.getComponent();
        // Only explicit intents match; an intent with no component finds nothing.
        if (component == null) return null;
        for (App app : _apps) {
            if (app._packageName.equals(component.getPackageName()) && app._className.equals(component.getClassName())) {
                return app;
            }
        }
        return null;
    }

    /**
     * An App for one of this app's own activities (such as a desktop shortcut to it).
     */
    public App createApp(Intent intent) {
        return getDesktopShortcut(_context, intent);
    }

    /**
     * An App for the activity the intent names, or null if it is not installed.
     */
    public App getDesktopShortcut(Context context, Intent intent) {
        PackageManager packageManager = context.getPackageManager();
        try {
            // Throws NameNotFoundException when the component isn't installed, which becomes null.
            ActivityInfo info = packageManager.getActivityInfo(intent.getComponent(), 0);
            return new App(packageManager, info);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * One listener per place that adds it: the home screen shown now replaces the listener of an
     * earlier, recreated one, whose fragment and views are gone.
     */
    public void addUpdateListener(AppUpdateListener listener) {
        synchronized (_updateListeners) {
            _updateListeners.removeIf(old -> old.getClass() == listener.getClass());
            _updateListeners.add(listener);
        }
    }

    public void addDeleteListener(AppDeleteListener listener) {
        synchronized (_deleteListeners) {
            _deleteListeners.removeIf(old -> old.getClass() == listener.getClass());
            _deleteListeners.add(listener);
        }
    }

    /**
     * Synchronized so loads from the update receiver and from readers don't overlap. Listeners run
     * while this lock and their list's lock are held.
     */
    private synchronized void loadApps(Context context) {
        PackageManager packageManager = context.getPackageManager();
        Intent launchIntent = new Intent(Intent.ACTION_MAIN, null);
        launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> activities = packageManager.queryIntentActivities(launchIntent, 0);

        List<App> apps = new ArrayList<>();
        for (ResolveInfo info : activities) {
            apps.add(new App(packageManager, info.activityInfo));
        }
        // Sorted by label with case ignored, e.g. "camera" comes before "Clock".
        Collections.sort(apps, (one, two) -> one._label.compareToIgnoreCase(two._label));

        List<App> removed = new ArrayList<>();
        for (App old : _apps) {
            // Compared by flattened component, since every load makes new App objects.
            if (!containsComponent(apps, old)) removed.add(old);
        }
        // Example: 10 old apps and 1 removed leave 9 kept. A new list of 10 then means one was
        // added, so the list changed. If 10 old apps map to 10 new with none removed, nothing
        // changed, even when a label did.
        boolean changed = !removed.isEmpty() || apps.size() != _apps.size() - removed.size();
        // Set before listeners run, so they read the new list through getApps too.
        _apps = apps;

        if (!removed.isEmpty()) {
            synchronized (_deleteListeners) {
                // removeIf drops every listener that returns true, so it is not called again.
                _deleteListeners.removeIf(listener -> listener.onAppDeleted(removed));
            }
        }
        if (changed) {
            synchronized (_updateListeners) {
                // Update listeners hear only of apps added or removed, not of label or icon
                // changes.
                _updateListeners.removeIf(listener -> listener.onAppUpdated(apps));
            }
        }
    }

    private static boolean containsComponent(List<App> apps, App app) {
        for (App other : apps) {
            if (other.getComponentName().equals(app.getComponentName())) return true;
        }
        return false;
    }

    /**
     * Told the new app list after it changed; returning true stops further calls.
     */
    public interface AppUpdateListener {
        boolean onAppUpdated(List<App> apps);
    }

    /**
     * Told the apps that were uninstalled; returning true stops further calls.
     */
    public interface AppDeleteListener {
        boolean onAppDeleted(List<App> apps);
    }
}

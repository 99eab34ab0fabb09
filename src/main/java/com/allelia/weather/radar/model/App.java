package com.allelia.weather.radar.model;

import android.content.ComponentName;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.UserHandle;

/**
 * An activity that can be started from the launcher: its component, label and icon.
 */
public class App {
    private final Drawable _icon;
    public String _label;
    public String _packageName;
    public String _className;
    // Set for apps of another profile; null means the current user
    public UserHandle _userHandle;

    public App(PackageManager packageManager, ActivityInfo info) {
        // The icon and label are loaded once, here, and do not follow later changes to the app.
        _icon = info.loadIcon(packageManager);
        _label = info.loadLabel(packageManager).toString();
        _packageName = info.packageName;
        _className = info.name;
    }

    public Drawable getIcon() {
        return _icon;
    }

    public String getLabel() {
        return _label;
    }

    public String getPackageName() {
        return _packageName;
    }

    /**
     * Flattened by ComponentName.toString, as ComponentInfo{package/class]. AppManager compares
     * apps by this string, so two Apps for the same activity count as equal.
     */
    public String getComponentName() {
        return new ComponentName(_packageName, _className).toString();
    }
}

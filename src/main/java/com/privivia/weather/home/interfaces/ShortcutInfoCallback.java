/*
 * Callback delivering a loaded list of Android ShortcutInfo objects.
 */
package com.privivia.weather.home.interfaces;

import android.content.pm.ShortcutInfo;

import java.util.List;

public interface ShortcutInfoCallback {
    void onShortcutInfoLoaded(List<ShortcutInfo> shortcutInfo);
}

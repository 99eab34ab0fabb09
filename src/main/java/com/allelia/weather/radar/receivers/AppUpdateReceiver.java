package com.allelia.weather.radar.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.allelia.weather.radar.manager.Setup;

/**
 * Told when a package is added, changed or removed; reloads the app list so that the app
 * manager's listeners redraw the desktop, dock and drawer.
 */
public class AppUpdateReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Package broadcasts can arrive before Setup.init has run, and Setup.appLoader would then
        // throw. They are skipped until then.
        if (Setup.wasInitialised()) {
            Setup.appLoader().getAllApps(context, true);
        }
    }
}

/*
 * Supplies the launcher's Setup with its three shared services, which the constructor fetches or
 * creates once and the getters only return.
 */
package com.allelia.weather.radar.activity.homeparts;

import android.content.Context;

import com.allelia.weather.radar.manager.Setup;
import com.allelia.weather.radar.util.AppManager;
import com.allelia.weather.radar.util.AppSettings;
import com.allelia.weather.radar.util.DatabaseHelper;

/**
 * The launcher's Setup: the app settings, the item database and the app manager.
 */
public final class HpInitSetup extends Setup {
    private final AppSettings _appSettings;
    private final DatabaseHelper _dataManager;
    private final AppManager _appLoader;

    public HpInitSetup(Context context) {
        _appSettings = AppSettings.get();
        // The application context keeps the database helper from holding on to the activity or
        // fragment passed in.
        _dataManager = new DatabaseHelper(context.getApplicationContext());
        _appLoader = AppManager.getInstance(context);
    }

    @Override
    public AppSettings getAppSettings() {
        return _appSettings;
    }

    @Override
    public DatabaseHelper getDataManager() {
        return _dataManager;
    }

    @Override
    public AppManager getAppLoader() {
        return _appLoader;
    }
}

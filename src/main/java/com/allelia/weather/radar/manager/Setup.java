/*
 * Keeps one process-wide Setup in a static field and reaches its settings, item database and app
 * manager through static shortcuts. init replaces any earlier instance, and get() returns null
 * until init has run.
 */
package com.allelia.weather.radar.manager;

import com.allelia.weather.radar.util.AppManager;
import com.allelia.weather.radar.util.AppSettings;
import com.allelia.weather.radar.util.DatabaseHelper;

/**
 * The launcher's shared parts (settings, item database, app list), set once by init.
 */
public abstract class Setup {
    private static Setup _setup;

    public static boolean wasInitialised() {
        return _setup != null;
    }

    public static void init(Setup setup) {
        _setup = setup;
    }

    public static Setup get() {
        return _setup;
    }

    /**
     * Each shortcut goes through get(), so before init it throws NullPointerException; code that
     * may run first checks wasInitialised.
     */
    public static AppSettings appSettings() {
        return get().getAppSettings();
    }

    public static DatabaseHelper dataManager() {
        return get().getDataManager();
    }

    public static AppManager appLoader() {
        return get().getAppLoader();
    }

    public abstract AppSettings getAppSettings();

    public abstract DatabaseHelper getDataManager();

    public abstract AppManager getAppLoader();
}

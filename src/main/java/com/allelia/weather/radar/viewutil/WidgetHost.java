package com.allelia.weather.radar.viewutil;

import android.appwidget.AppWidgetHost;
import android.content.Context;

/**
 * The host of the other apps' widgets placed on the desktop.
 */
public class WidgetHost extends AppWidgetHost {
    /**
     * The host id ties the widgets this host has placed to it; it must stay the same between runs.
     */
    public WidgetHost(Context context, int hostId) {
        super(context, hostId);
    }
}

package com.allelia.weather.radar.activity.homeparts;

import android.view.View;

import com.allelia.weather.radar.fragment.HomeFragment;
import com.allelia.weather.radar.model.App;
import com.allelia.weather.radar.util.Tool;
import com.allelia.weather.radar.widget.AppDrawerController;

/**
 * The home screen's side of the app drawer: while it is open the desktop, dock and search bar
 * make room and the drawer's page indicator shows; a tapped app starts as from the desktop.
 */
public class HpAppDrawer implements AppDrawerController.Listener {
    private final HomeFragment _home;
    private final View _indicator;

    public HpAppDrawer(HomeFragment home, View indicator) {
        _home = home;
        _indicator = indicator;
    }

    @Override
    public void onDrawerOpen() {
        // Each of these steps is undone in onDrawerClose, in the same order.
        _home.clearRoomForPopUp();
        _home.updateSearchBar(false);
        Tool.visibleViews(100, _indicator);
    }

    @Override
    public void onDrawerClose() {
        _home.unClearRoomForPopUp();
        _home.updateSearchBar(true);
        Tool.invisibleViews(100, _indicator);
    }

    @Override
    public void onAppClick(View view, App app) {
        // Starts the app through the same path as a desktop tap, passing the tapped view along.
        _home.onStartApp(view.getContext(), app, view);
    }
}

package com.allelia.weather.radar.util;

import android.content.Context;
import android.content.Intent;

import com.allelia.weather.radar.R;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The launcher's own actions, run from the minibar and from the launcher's menus.
 */
public class LauncherAction {
    private static final String SETTINGS_ACTIVITY = "com.allelia.weather.radar.activity.SettingsActivity";

    // Every action, in the order the minibar shows them by default
    public static final ArrayList<ActionDisplayItem> actionDisplayItems = new ArrayList<>(Arrays.asList(
            new ActionDisplayItem(Action.LauncherSettings, R.string.settings_and_widgets, android.R.drawable.ic_menu_preferences)
    ));

    /**
     * Runs the action the display item wraps.
     */
    public static void RunAction(ActionDisplayItem action, Context context) {
        RunAction(action._action, context);
    }

    public static void RunAction(Action action, Context context) {
        // An action without a case here does nothing.
        switch (action) {
            case LauncherSettings:
                // By name: AppSettings (the minibar arrangement) needs this class before the
                // settings screens are built
                context.startActivity(new Intent(context, com.allelia.weather.radar.activity.SettingsActivity.class));
                break;
        }
    }

    public enum Action {
        LauncherSettings
    }

    /**
     * An action as the minibar shows it: its label and icon (resource ids).
     */
    public static class ActionDisplayItem {
        /**
         * Resource ids, not text or drawables.
         */
        public Action _action;
        public int _label;
        public int _icon;

        public ActionDisplayItem(Action action, int label, int icon) {
            _action = action;
            _label = label;
            _icon = icon;
        }
    }
}

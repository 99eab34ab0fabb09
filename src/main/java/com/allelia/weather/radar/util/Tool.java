/*
 * Static helpers used across the launcher: toasts, showing and hiding the soft keyboard, dp to
 * pixel conversion, and fade animations. It also converts intents to and from the URI strings
 * DatabaseHelper stores, and queries an app's shortcuts. There is no shared state; each method
 * works only on its arguments and system services.
 */
package com.allelia.weather.radar.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.content.res.Resources;
import android.os.Process;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.allelia.weather.radar.model.App;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

public class Tool {

    public static void toast(Context context, int str) {
        // The int overload takes a string resource id and resolves it before showing the toast.
        Toast.makeText(context, context.getResources().getString(str), Toast.LENGTH_SHORT).show();
    }

    public static void toast(Context context, String str) {
        Toast.makeText(context, str, Toast.LENGTH_SHORT).show();
    }

    public static void hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Any view attached to the window works, since only its window token is used.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showKeyboard(Context context, View view) {
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static boolean isKeyboardOpen(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        return imm.isAcceptingText();
    }

    public static int dp2px(int dp) {
        // Uses the system display density, not a context's. Example: density 2.75 turns 48 dp into
        // 132 px.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Fades the views in and makes them visible.
     */
    public static void visibleViews(int duration, View... views) {
        for (final View view : views) {
            if (view == null) continue;
            // Stops any running fade on this view so the new one starts from the view's current
            // state.
            view.animate().cancel();
            // A view that is already visible, perhaps part way through a fade-out, fades in from
            // its current alpha instead of jumping to 0.
            if (view.getVisibility() != View.VISIBLE) view.setAlpha(0);
            view.setVisibility(View.VISIBLE);
            // The animator keeps its listener between animations, so clearing it stops a hide
            // listener from hideViews from hiding the view when this fade-in ends.
            view.animate().alpha(1).setDuration(duration).setListener(null);
        }
    }

    /**
     * Fades the views out, then makes them invisible (they keep their space).
     */
    public static void invisibleViews(int duration, View... views) {
        hideViews(duration, View.INVISIBLE, views);
    }

    /**
     * Fades the views out, then removes them from the layout.
     */
    public static void goneViews(int duration, View... views) {
        hideViews(duration, View.GONE, views);
    }

    private static void hideViews(int duration, final int visibility, View... views) {
        for (final View view : views) {
            if (view == null) continue;
            view.animate().cancel();
            view.animate().alpha(0).setDuration(duration).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // The visibility changes only once the fade has finished, so the view stays
                    // laid out while it fades.
                    view.setVisibility(visibility);
                }
            });
        }
    }

    public static Intent getIntentFromApp(App app) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setClassName(app._packageName, app._className);
        // NEW_TASK lets the intent be started from a context that is not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public static String getIntentAsString(Intent intent) {
        // The toUri(0) form is what getIntentFromString parses back when items are read.
        return intent == null ? "" : intent.toUri(0);
    }

    public static Intent getIntentFromString(String string) {
        try {
            return Intent.parseUri(string, 0);
        } catch (URISyntaxException e) {
            // An unreadable string gives an empty Intent with no component instead of throwing.
            return new Intent();
        }
    }

    /**
     * The app shortcuts a package publishes; empty when this app may not read them (it is not the
     * default launcher).
     */
    public static List<ShortcutInfo> getShortcutInfo(Context context, String packageName) {
        LauncherApps launcherApps = (LauncherApps) context.getSystemService(Context.LAUNCHER_APPS_SERVICE);
        LauncherApps.ShortcutQuery query = new LauncherApps.ShortcutQuery();
        // Asks for dynamic, manifest and pinned shortcuts together.
        query.setQueryFlags(LauncherApps.ShortcutQuery.FLAG_MATCH_DYNAMIC
                | LauncherApps.ShortcutQuery.FLAG_MATCH_MANIFEST
                | LauncherApps.ShortcutQuery.FLAG_MATCH_PINNED);
        query.setPackage(packageName);
        try {
            List<ShortcutInfo> shortcuts = launcherApps.getShortcuts(query, Process.myUserHandle());
            return shortcuts == null ? new ArrayList<>() : shortcuts;
        } catch (SecurityException | IllegalStateException e) {
            return new ArrayList<>();
        }
    }
}

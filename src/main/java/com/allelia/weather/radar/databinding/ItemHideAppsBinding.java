/*
 * Binds the item_hide_apps layout, a LinearLayout that holds an app's icon, its name and package
 * text, a checkbox and a view switcher. Both inflate overloads go through bind. bind finds each
 * child by ID and throws, naming the first one that is absent, so a binding that is returned has
 * every field non-null.
 */
package com.allelia.weather.radar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allelia.weather.radar.R;

public final class ItemHideAppsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView appIcon;

    @NonNull
    public final TextView appName;

    @NonNull
    public final TextView appPackage;

    @NonNull
    public final CheckBox checkbox;

    @NonNull
    public final ViewSwitcher viewSwitcherChecked;

    private ItemHideAppsBinding(@NonNull LinearLayout rootView, @NonNull ImageView appIcon,
                                @NonNull TextView appName, @NonNull TextView appPackage,
                                @NonNull CheckBox checkbox, @NonNull ViewSwitcher viewSwitcherChecked) {
        this.rootView = rootView;
        this.appIcon = appIcon;
        this.appName = appName;
        this.appPackage = appPackage;
        this.checkbox = checkbox;
        this.viewSwitcherChecked = viewSwitcherChecked;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHideAppsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHideAppsBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and adding the view afterwards keeps the parent's
        // layout params. Passing attachToParent as true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_hide_apps, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHideAppsBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in a fixed order (appIcon, appName, appPackage, checkbox,
        // viewSwitcherChecked) and stop at the first one that is missing, leaving id set to that
        // view's ID.
        missingId: {
            id = R.id.appIcon;
            ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
            if (appIcon == null) {
                break missingId;
            }

            id = R.id.appName;
            TextView appName = ViewBindings.findChildViewById(rootView, id);
            if (appName == null) {
                break missingId;
            }

            id = R.id.appPackage;
            TextView appPackage = ViewBindings.findChildViewById(rootView, id);
            if (appPackage == null) {
                break missingId;
            }

            id = R.id.checkbox;
            CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
            if (checkbox == null) {
                break missingId;
            }

            id = R.id.viewSwitcherChecked;
            ViewSwitcher viewSwitcherChecked = ViewBindings.findChildViewById(rootView, id);
            if (viewSwitcherChecked == null) {
                break missingId;
            }

            // Reached only when all five children were found. The root must be a LinearLayout, or
            // the cast throws ClassCastException.
            return new ItemHideAppsBinding((LinearLayout) rootView, appIcon, appName, appPackage,
                    checkbox, viewSwitcherChecked);
        }
        // getResourceName turns the numeric ID into its resource name. With appPackage absent, for
        // example, the message names appPackage instead of showing a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

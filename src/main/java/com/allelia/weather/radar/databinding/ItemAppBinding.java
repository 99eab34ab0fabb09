/*
 * Wraps the item_app layout, whose root is an AppItemView, and exposes that root with its own type
 * through getRoot.
 */
package com.allelia.weather.radar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allelia.weather.radar.R;
import com.allelia.weather.radar.widget.AppItemView;

public final class ItemAppBinding implements ViewBinding {
    @NonNull
    private final AppItemView rootView;

    private ItemAppBinding(@NonNull AppItemView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public AppItemView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAppBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated with attach set to false, so it gets the parent's layout params but
        // is added to the parent here instead. Passing attachToParent as true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.item_app, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAppBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root must be an AppItemView, or the cast throws ClassCastException.
        return new ItemAppBinding((AppItemView) rootView);
    }
}

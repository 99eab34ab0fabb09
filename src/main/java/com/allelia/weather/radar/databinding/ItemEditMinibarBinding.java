/*
 * Inflates or binds the item_edit_minibar layout and holds its ConstraintLayout root together with
 * a checkbox, an image and two text views. bind looks up each child by ID and fails with the name
 * of the first one it cannot find.
 */
package com.allelia.weather.radar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allelia.weather.radar.R;

public final class ItemEditMinibarBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CheckBox cb;

    @NonNull
    public final ImageView iv;

    @NonNull
    public final TextView tv;

    @NonNull
    public final TextView tv2;

    private ItemEditMinibarBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cb,
                                   @NonNull ImageView iv, @NonNull TextView tv,
                                   @NonNull TextView tv2) {
        this.rootView = rootView;
        this.cb = cb;
        this.iv = iv;
        this.tv = tv;
        this.tv2 = tv2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEditMinibarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEditMinibarBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing attachToParent as true needs a non-null parent, because the view is added here
        // after it is inflated.
        View root = inflater.inflate(R.layout.item_edit_minibar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEditMinibarBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup jump to the error path with id still holding
        // the ID it was searching for. The checks run in order: cb, iv, tv, then tv2.
        missingId: {
            id = R.id.cb;
            CheckBox cb = ViewBindings.findChildViewById(rootView, id);
            if (cb == null) {
                break missingId;
            }

            id = R.id.iv;
            ImageView iv = ViewBindings.findChildViewById(rootView, id);
            if (iv == null) {
                break missingId;
            }

            id = R.id.tv;
            TextView tv = ViewBindings.findChildViewById(rootView, id);
            if (tv == null) {
                break missingId;
            }

            id = R.id.tv2;
            TextView tv2 = ViewBindings.findChildViewById(rootView, id);
            if (tv2 == null) {
                break missingId;
            }

            // Reached only when all four children exist. The root must be a ConstraintLayout, or
            // the cast throws ClassCastException.
            return new ItemEditMinibarBinding((ConstraintLayout) rootView, cb, iv, tv, tv2);
        }
        // Example: if cb and iv are found but tv is not, id is R.id.tv and the message names that
        // resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

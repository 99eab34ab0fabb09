/*
 * Wraps the item_icon_label layout, whose root is a single TextView with no children to look up.
 */
package com.allelia.weather.radar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allelia.weather.radar.R;

public final class ItemIconLabelBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private ItemIconLabelBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemIconLabelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemIconLabelBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and then added to the parent here, so passing
        // attachToParent as true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_icon_label, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemIconLabelBinding bind(@NonNull View rootView) {
        // A null view is rejected with a NullPointerException whose message is rootView. A view
        // that is not a TextView fails at the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemIconLabelBinding((TextView) rootView);
    }
}

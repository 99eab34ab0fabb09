/*
 * Wraps the color_preview layout, whose root LinearLayout is the only view the binding holds, with
 * no child lookups.
 */
package com.allelia.weather.radar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allelia.weather.radar.R;

public final class ColorPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ColorPreviewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; the root is added afterwards with `addView`,
    // which needs a non-null parent when `attachToParent` is true.
    View root = inflater.inflate(R.layout.color_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorPreviewBinding bind(@NonNull View rootView) {
    // A null argument fails here with the message "rootView" instead of failing later in the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than LinearLayout raises ClassCastException.
    return new ColorPreviewBinding((LinearLayout) rootView);
  }
}

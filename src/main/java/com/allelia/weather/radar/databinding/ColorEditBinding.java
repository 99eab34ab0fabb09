/*
 * Wraps the color_edit layout, whose root is itself an EditText, so the binding holds only that
 * root.
 */
package com.allelia.weather.radar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allelia.weather.radar.R;

public final class ColorEditBinding implements ViewBinding {
  @NonNull
  private final EditText rootView;

  private ColorEditBinding(@NonNull EditText rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public EditText getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view; passing true for `attachToParent` requires a non-null
    // parent, because `addView` is called on it directly.
    View root = inflater.inflate(R.layout.color_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorEditBinding bind(@NonNull View rootView) {
    // Gives a NullPointerException labelled "rootView" before the cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an EditText raises ClassCastException here.
    return new ColorEditBinding((EditText) rootView);
  }
}

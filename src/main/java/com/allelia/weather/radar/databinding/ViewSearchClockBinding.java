/*
 * Wraps the view_search_clock layout, whose root is itself the clock TextView, so rootView and
 * clockText always refer to the same object. There are no child lookups, so bind needs only a
 * non-null view that is a TextView.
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

public final class ViewSearchClockBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView clockText;

  private ViewSearchClockBinding(@NonNull TextView rootView, @NonNull TextView clockText) {
    this.rootView = rootView;
    this.clockText = clockText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchClockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches only when asked; attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.view_search_clock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchClockBinding bind(@NonNull View rootView) {
    // With no child lookup to catch a bad argument, a null view is rejected here by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    TextView clockText = (TextView)rootView;

    return new ViewSearchClockBinding((TextView) rootView, clockText);
  }
}

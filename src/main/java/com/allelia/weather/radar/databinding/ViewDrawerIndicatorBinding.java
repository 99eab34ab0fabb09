/*
 * Binds the view_drawer_indicator layout, whose root is a PagerIndicator. The root is exposed both
 * through getRoot() and through the appDrawerIndicator field. Both refer to the same object,
 * because bind casts the one view for each. bind does no child search, so it can fail only on a
 * null view or a root of another type.
 */
package com.allelia.weather.radar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allelia.weather.radar.R;
import com.allelia.weather.radar.widget.PagerIndicator;

public final class ViewDrawerIndicatorBinding implements ViewBinding {
  @NonNull
  private final PagerIndicator rootView;

  @NonNull
  public final PagerIndicator appDrawerIndicator;

  private ViewDrawerIndicatorBinding(@NonNull PagerIndicator rootView,
      @NonNull PagerIndicator appDrawerIndicator) {
    this.rootView = rootView;
    this.appDrawerIndicator = appDrawerIndicator;
  }

  @Override
  @NonNull
  public PagerIndicator getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDrawerIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDrawerIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_drawer_indicator, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDrawerIndicatorBinding bind(@NonNull View rootView) {
    // Checked explicitly because the casts below would accept null and produce a binding with null
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself carries the appDrawerIndicator view, so no child lookup is done and both
    // fields end up holding the same instance.
    PagerIndicator appDrawerIndicator = (PagerIndicator) rootView;

    return new ViewDrawerIndicatorBinding((PagerIndicator) rootView, appDrawerIndicator);
  }
}

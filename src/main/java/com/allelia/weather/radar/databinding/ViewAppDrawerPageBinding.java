/*
 * Wraps a view_app_drawer_page layout whose root is itself an AppDrawerPage, exposing that root
 * with its concrete type. There are no child lookups, so bind only checks for null and casts. The
 * inflate overloads differ only in whether a parent supplies layout params and receives the view.
 */
package com.allelia.weather.radar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allelia.weather.radar.R;
import com.allelia.weather.radar.widget.AppDrawerPage;

public final class ViewAppDrawerPageBinding implements ViewBinding {
  @NonNull
  private final AppDrawerPage rootView;

  private ViewAppDrawerPageBinding(@NonNull AppDrawerPage rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppDrawerPage getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAppDrawerPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAppDrawerPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_app_drawer_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAppDrawerPageBinding bind(@NonNull View rootView) {
    // Casting null would succeed and yield a binding with a null root, so this check fails early
    // with a named exception instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not an AppDrawerPage.
    return new ViewAppDrawerPageBinding((AppDrawerPage) rootView);
  }
}

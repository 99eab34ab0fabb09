/*
 * Binds the view_app_drawer_page_inner layout: a FrameLayout root holding one CellContainer child
 * with id group. inflate delegates to bind, which finds that child and throws with its resource
 * name if it is absent. A returned binding therefore always carries a non-null group.
 */
package com.allelia.weather.radar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allelia.weather.radar.R;
import com.allelia.weather.radar.widget.CellContainer;

public final class ViewAppDrawerPageInnerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CellContainer group;

  private ViewAppDrawerPageInnerBinding(@NonNull FrameLayout rootView,
      @NonNull CellContainer group) {
    this.rootView = rootView;
    this.group = group;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAppDrawerPageInnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAppDrawerPageInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView keeps the returned root equal to the
    // inflated view. With attachment, inflate would return the parent, and bind could not cast it.
    View root = inflater.inflate(R.layout.view_app_drawer_page_inner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAppDrawerPageInnerBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the return and falls through to the resource-name lookup that builds the error
    // message.
    missingId: {
      id = R.id.group;
      CellContainer group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      // group has already been found, so only the cast of the root to FrameLayout can still fail
      // here.
      return new ViewAppDrawerPageInnerBinding((FrameLayout) rootView, group);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

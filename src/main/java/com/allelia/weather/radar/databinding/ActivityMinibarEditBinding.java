/*
 * Wraps the activity_minibar_edit layout, a CoordinatorLayout root holding a SwitchCompat and a
 * RecyclerView, in a holder object. inflate creates the tree, and bind resolves the switch and
 * then the list by id. The holder is built only when both exist; otherwise bind throws with the
 * resource name of the first missing id.
 */
package com.allelia.weather.radar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allelia.weather.radar.R;

public final class ActivityMinibarEditBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final SwitchCompat enableSwitch;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityMinibarEditBinding(@NonNull CoordinatorLayout rootView,
      @NonNull SwitchCompat enableSwitch, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.enableSwitch = enableSwitch;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMinibarEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMinibarEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the layout root, not parent, reaches bind; the explicit addView
    // then performs the attach when one is asked for.
    View root = inflater.inflate(R.layout.activity_minibar_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMinibarEditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.enableSwitch;
      SwitchCompat enableSwitch = ViewBindings.findChildViewById(rootView, id);
      if (enableSwitch == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The views are only located here. No listener, adapter or checked state is set on them, so
      // that setup falls to whoever holds the binding.
      return new ActivityMinibarEditBinding((CoordinatorLayout) rootView, enableSwitch,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the view_group_popup layout: a CardView root containing a CellContainer with id group and
 * a TextView label. inflate builds the view, optionally attaches it, and passes it to bind. bind
 * finds group first and then the label, throwing with the first missing id's resource name. A
 * returned binding therefore has both children set.
 */
package com.allelia.weather.radar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allelia.weather.radar.R;
import com.allelia.weather.radar.widget.CellContainer;

public final class ViewGroupPopupBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CellContainer group;

  @NonNull
  public final TextView groupPopupLabel;

  private ViewGroupPopupBinding(@NonNull CardView rootView, @NonNull CellContainer group,
      @NonNull TextView groupPopupLabel) {
    this.rootView = rootView;
    this.group = group;
    this.groupPopupLabel = groupPopupLabel;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGroupPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGroupPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached during inflation, so root stays the inflated CardView that bind
    // casts.
    View root = inflater.inflate(R.layout.view_group_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGroupPopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Searched first; if group and the label are both missing, only group is named in the error.
      id = R.id.group;
      CellContainer group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.group_popup_label;
      TextView groupPopupLabel = ViewBindings.findChildViewById(rootView, id);
      if (groupPopupLabel == null) {
        break missingId;
      }

      // Both children were found, so only a non-CardView root can fail here, through
      // ClassCastException.
      return new ViewGroupPopupBinding((CardView) rootView, group, groupPopupLabel);
    }
    // Reached only by a break; id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

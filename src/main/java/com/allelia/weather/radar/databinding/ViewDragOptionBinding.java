/*
 * Binds the view_drag_option layout, a LinearLayout containing four TextViews found by the ids
 * deleteIcon, editIcon, infoIcon and removeIcon. inflate creates the view, optionally adds it to a
 * parent, and hands it to bind. bind resolves the four children in that order and builds the
 * binding only when all of them are present. A missing child is reported through a
 * NullPointerException that names only the first missing id in that order.
 */
package com.allelia.weather.radar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allelia.weather.radar.R;

public final class ViewDragOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deleteIcon;

  @NonNull
  public final TextView editIcon;

  @NonNull
  public final TextView infoIcon;

  @NonNull
  public final TextView removeIcon;

  private ViewDragOptionBinding(@NonNull LinearLayout rootView, @NonNull TextView deleteIcon,
      @NonNull TextView editIcon, @NonNull TextView infoIcon, @NonNull TextView removeIcon) {
    this.rootView = rootView;
    this.deleteIcon = deleteIcon;
    this.editIcon = editIcon;
    this.infoIcon = infoIcon;
    this.removeIcon = removeIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDragOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDragOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the layout params at this point; the view is added to it on
    // the next step.
    View root = inflater.inflate(R.layout.view_drag_option, parent, false);
    if (attachToParent) {
      // Fails with NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDragOptionBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that the error path can report whichever id was being
    // searched when the block broke.
    int id;
    missingId: {
      id = R.id.deleteIcon;
      TextView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.editIcon;
      TextView editIcon = ViewBindings.findChildViewById(rootView, id);
      if (editIcon == null) {
        break missingId;
      }

      id = R.id.infoIcon;
      TextView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.removeIcon;
      TextView removeIcon = ViewBindings.findChildViewById(rootView, id);
      if (removeIcon == null) {
        break missingId;
      }

      // All four children were found; the cast requires the layout root to be a LinearLayout.
      return new ViewDragOptionBinding((LinearLayout) rootView, deleteIcon, editIcon, infoIcon,
          removeIcon);
    }
    // For example, if editIcon is absent, the loop stops there and the message carries its
    // resource name, even if infoIcon is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

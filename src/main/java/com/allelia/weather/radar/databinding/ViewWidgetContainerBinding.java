/*
 * Gives typed access to a FrameLayout container and its four ImageButtons, which are named for
 * horizontal and vertical expand and shrink. inflate inflates view_widget_container and hands the
 * result to bind, and bind can also be called on an existing view. bind finds the four buttons by
 * id in a fixed order and throws NullPointerException naming the first id it cannot find, so a
 * returned binding always holds all four buttons.
 */
package com.allelia.weather.radar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allelia.weather.radar.R;

public final class ViewWidgetContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton horiexpand;

  @NonNull
  public final ImageButton horiless;

  @NonNull
  public final ImageButton vertexpand;

  @NonNull
  public final ImageButton vertless;

  private ViewWidgetContainerBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton horiexpand, @NonNull ImageButton horiless,
      @NonNull ImageButton vertexpand, @NonNull ImageButton vertless) {
    this.rootView = rootView;
    this.horiexpand = horiexpand;
    this.horiless = horiless;
    this.vertexpand = vertexpand;
    this.vertless = vertless;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWidgetContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWidgetContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the view is added to the parent only when attachToParent is
    // true, and a null parent then fails at addView.
    View root = inflater.inflate(R.layout.view_widget_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWidgetContainerBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup, id keeps the id being searched, and breaking out of this block skips
    // construction and goes to the error path.
    missingId: {
      id = R.id.horiexpand;
      ImageButton horiexpand = ViewBindings.findChildViewById(rootView, id);
      if (horiexpand == null) {
        break missingId;
      }

      id = R.id.horiless;
      ImageButton horiless = ViewBindings.findChildViewById(rootView, id);
      if (horiless == null) {
        break missingId;
      }

      id = R.id.vertexpand;
      ImageButton vertexpand = ViewBindings.findChildViewById(rootView, id);
      if (vertexpand == null) {
        break missingId;
      }

      id = R.id.vertless;
      ImageButton vertless = ViewBindings.findChildViewById(rootView, id);
      if (vertless == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other type throws
      // ClassCastException.
      return new ViewWidgetContainerBinding((FrameLayout) rootView, horiexpand, horiless,
          vertexpand, vertless);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

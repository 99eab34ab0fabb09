/*
 * Wraps the remove_shortcut_prefference layout, a RelativeLayout root with one ImageView,
 * btnResetShortcuts. inflate creates the tree, attaches it to the parent only on request and binds
 * it; bind fails with a NullPointerException naming the ID if the image view is absent.
 */
package com.allelia.weather.radar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allelia.weather.radar.R;

public final class RemoveShortcutPrefferenceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnResetShortcuts;

  private RemoveShortcutPrefferenceBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnResetShortcuts) {
    this.rootView = rootView;
    this.btnResetShortcuts = btnResetShortcuts;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemoveShortcutPrefferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemoveShortcutPrefferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attachment under this method's control; a true attachToParent with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.remove_shortcut_prefference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemoveShortcutPrefferenceBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump straight to the error path with id still set.
    missingId: {
      id = R.id.btnResetShortcuts;
      ImageView btnResetShortcuts = ViewBindings.findChildViewById(rootView, id);
      if (btnResetShortcuts == null) {
        break missingId;
      }

      // Throws ClassCastException if the root given to bind is not a RelativeLayout.
      return new RemoveShortcutPrefferenceBinding((RelativeLayout) rootView, btnResetShortcuts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

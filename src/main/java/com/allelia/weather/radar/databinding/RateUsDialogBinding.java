/*
 * Gives non-null, typed references to the three ImageViews of the rate_us_dialog layout under its
 * LinearLayout root. inflate builds the view tree, optionally attaches it to the parent and calls
 * bind, which resolves each child by ID and throws, naming the missing view, if one is absent.
 */
package com.allelia.weather.radar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allelia.weather.radar.R;

public final class RateUsDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnHot;

  @NonNull
  public final ImageView btnSnow;

  @NonNull
  public final ImageView ivClose;

  private RateUsDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnHot,
      @NonNull ImageView btnSnow, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.btnHot = btnHot;
    this.btnSnow = btnSnow;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RateUsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RateUsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only supplies layout parameters; if attachToParent
    // is true the parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.rate_us_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RateUsDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btnHot;
      ImageView btnHot = ViewBindings.findChildViewById(rootView, id);
      if (btnHot == null) {
        break missingId;
      }

      id = R.id.btnSnow;
      ImageView btnSnow = ViewBindings.findChildViewById(rootView, id);
      if (btnSnow == null) {
        break missingId;
      }

      // The resource ID is iv_close while the field is ivClose; renaming the ID in the layout
      // means changing this line too.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      return new RateUsDialogBinding((LinearLayout) rootView, btnHot, btnSnow, ivClose);
    }
    // On a break, id still holds the ID of the lookup that failed, and its resource name goes into
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

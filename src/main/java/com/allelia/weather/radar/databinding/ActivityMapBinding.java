/*
 * Wraps the activity_map layout in a holder whose fourteen final fields point at views under its
 * RelativeLayout root. These are FrameLayout, ConstraintLayout and LinearLayout containers,
 * ImageViews, and a TextView, several in pairs such as btnBack and btnBack2. inflate builds the
 * tree and passes its root to bind, which resolves each child in field order. The private
 * constructor is called only when all fourteen are found. If the layout drops any of these ids,
 * bind throws; views may be hidden but must stay in the layout while this class expects them.
 */
package com.allelia.weather.radar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allelia.weather.radar.R;

public final class ActivityMapBinding implements ViewBinding {
  /**
   * Private, and reached only through getRoot(). getRoot() narrows the ViewBinding return type to
   * RelativeLayout, so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adVieww;

  @NonNull
  public final ConstraintLayout blurLayout;

  @NonNull
  public final TextView btnActivateRadar;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnBack2;

  @NonNull
  public final LinearLayout customWebLayout;

  @NonNull
  public final FrameLayout errorLayout;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivLocation2;

  @NonNull
  public final LinearLayout radarLayout;

  @NonNull
  public final FrameLayout subscription;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final ConstraintLayout topLayout2;

  @NonNull
  public final ConstraintLayout trialRadarLayout;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The fields are final and keep these exact view objects for the binding's lifetime.
   */
  private ActivityMapBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout adVieww,
      @NonNull ConstraintLayout blurLayout, @NonNull TextView btnActivateRadar,
      @NonNull ImageView btnBack, @NonNull ImageView btnBack2,
      @NonNull LinearLayout customWebLayout, @NonNull FrameLayout errorLayout,
      @NonNull ImageView ivLocation, @NonNull ImageView ivLocation2,
      @NonNull LinearLayout radarLayout, @NonNull FrameLayout subscription,
      @NonNull ConstraintLayout topLayout, @NonNull ConstraintLayout topLayout2,
      @NonNull ConstraintLayout trialRadarLayout) {
    this.rootView = rootView;
    this.adVieww = adVieww;
    this.blurLayout = blurLayout;
    this.btnActivateRadar = btnActivateRadar;
    this.btnBack = btnBack;
    this.btnBack2 = btnBack2;
    this.customWebLayout = customWebLayout;
    this.errorLayout = errorLayout;
    this.ivLocation = ivLocation;
    this.ivLocation2 = ivLocation2;
    this.radarLayout = radarLayout;
    this.subscription = subscription;
    this.topLayout = topLayout;
    this.topLayout2 = topLayout2;
    this.trialRadarLayout = trialRadarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand, because inflate with attach true would
    // hand back parent while bind must get the RelativeLayout root. Calling with attachToParent
    // true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and each one overwrites id first, so when the block is left
    // early id names the first absent view. With only btnBack2 absent, adVieww through btnBack are
    // found, btnBack2 triggers the break, and custom_web_layout onward are skipped.
    missingId: {
      id = R.id.adVieww;
      // The result type is inferred from the variable. A view that has this id but a different
      // class therefore throws ClassCastException rather than returning null.
      FrameLayout adVieww = ViewBindings.findChildViewById(rootView, id);
      if (adVieww == null) {
        break missingId;
      }

      id = R.id.blur_layout;
      ConstraintLayout blurLayout = ViewBindings.findChildViewById(rootView, id);
      if (blurLayout == null) {
        break missingId;
      }

      id = R.id.btn_activate_radar;
      TextView btnActivateRadar = ViewBindings.findChildViewById(rootView, id);
      if (btnActivateRadar == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnBack2;
      ImageView btnBack2 = ViewBindings.findChildViewById(rootView, id);
      if (btnBack2 == null) {
        break missingId;
      }

      id = R.id.custom_web_layout;
      LinearLayout customWebLayout = ViewBindings.findChildViewById(rootView, id);
      if (customWebLayout == null) {
        break missingId;
      }

      id = R.id.error_layout;
      FrameLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.iv_location2;
      ImageView ivLocation2 = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation2 == null) {
        break missingId;
      }

      id = R.id.radar_layout;
      LinearLayout radarLayout = ViewBindings.findChildViewById(rootView, id);
      if (radarLayout == null) {
        break missingId;
      }

      id = R.id.subscription;
      FrameLayout subscription = ViewBindings.findChildViewById(rootView, id);
      if (subscription == null) {
        break missingId;
      }

      id = R.id.topLayout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.topLayout2;
      ConstraintLayout topLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (topLayout2 == null) {
        break missingId;
      }

      id = R.id.trial_radar_layout;
      ConstraintLayout trialRadarLayout = ViewBindings.findChildViewById(rootView, id);
      if (trialRadarLayout == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the cast requires the root to be a
      // RelativeLayout.
      return new ActivityMapBinding((RelativeLayout) rootView, adVieww, blurLayout,
          btnActivateRadar, btnBack, btnBack2, customWebLayout, errorLayout, ivLocation,
          ivLocation2, radarLayout, subscription, topLayout, topLayout2, trialRadarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

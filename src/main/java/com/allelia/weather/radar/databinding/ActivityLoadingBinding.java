/*
 * Wraps the activity_loading layout, a ConstraintLayout root with two Lottie animation views, in a
 * holder object. inflate builds the tree and bind fills the fields. bind looks up both animation
 * views by id and throws NullPointerException with the resource name of the first one missing.
 */
package com.allelia.weather.radar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.allelia.weather.radar.R;

public final class ActivityLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView lottieAnimation;

  @NonNull
  public final LottieAnimationView lottieRainAnimation;

  @NonNull
  public final ConstraintLayout main;

  private ActivityLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView lottieAnimation,
      @NonNull LottieAnimationView lottieRainAnimation, @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.lottieAnimation = lottieAnimation;
    this.lottieRainAnimation = lottieRainAnimation;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lottieAnimation;
      // findChildViewById searches the root's descendants but not the root itself. A root that is
      // not a ViewGroup makes this return null, and the method then throws.
      LottieAnimationView lottieAnimation = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimation == null) {
        break missingId;
      }

      id = R.id.lottieRainAnimation;
      LottieAnimationView lottieRainAnimation = ViewBindings.findChildViewById(rootView, id);
      if (lottieRainAnimation == null) {
        break missingId;
      }

      // main is the root view itself, taken by cast instead of lookup because the search above
      // skips the root. main and getRoot() therefore return the same object.
      ConstraintLayout main = (ConstraintLayout) rootView;

      return new ActivityLoadingBinding((ConstraintLayout) rootView, lottieAnimation,
          lottieRainAnimation, main);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

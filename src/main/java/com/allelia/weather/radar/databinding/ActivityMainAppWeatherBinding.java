/*
 * Wraps the activity_main_app_weather layout, a FrameLayout root with a FrameLayout container and
 * a Lottie animation view, in a holder object. inflate builds the tree and hands its root to bind.
 * bind resolves both children by id and throws NullPointerException naming the first one not
 * found.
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

import com.airbnb.lottie.LottieAnimationView;
import com.allelia.weather.radar.R;

public final class ActivityMainAppWeatherBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout loadingAnimation;

  @NonNull
  public final LottieAnimationView lottieAnimation;

  private ActivityMainAppWeatherBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout loadingAnimation, @NonNull LottieAnimationView lottieAnimation) {
    this.rootView = rootView;
    this.loadingAnimation = loadingAnimation;
    this.lottieAnimation = lottieAnimation;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainAppWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates without a parent, so the root gets no container layout params
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainAppWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main_app_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainAppWeatherBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loadingAnimation;
      FrameLayout loadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimation == null) {
        break missingId;
      }

      id = R.id.lottieAnimation;
      LottieAnimationView lottieAnimation = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimation == null) {
        break missingId;
      }

      return new ActivityMainAppWeatherBinding((FrameLayout) rootView, loadingAnimation,
          lottieAnimation);
    }
    // getResourceName turns the saved int id into its package:type/name form, so the message names
    // the absent view. If loadingAnimation is absent, lottieAnimation is never looked up and only
    // loadingAnimation is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

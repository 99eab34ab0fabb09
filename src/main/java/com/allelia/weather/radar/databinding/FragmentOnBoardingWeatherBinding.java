/*
 * A view-binding holder for the fragment_on_boarding_weather layout, with a ConstraintLayout root
 * and five child views. inflate creates the layout unattached, can add it to a parent, and hands
 * the root to bind. bind looks up each child by id in a fixed order and returns a binding only
 * when all five are found. Otherwise the id of the first missing view is turned into a
 * NullPointerException message.
 */
package com.allelia.weather.radar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allelia.weather.radar.R;

public final class FragmentOnBoardingWeatherBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout, which getRoot returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnContinue;

  @NonNull
  public final TextView btnSkip;

  @NonNull
  public final ImageView ivMobileBackground;

  @NonNull
  public final TextView tvExperience;

  @NonNull
  public final TextView tvInstantWeather;

  /**
   * Private, so bind is the only place that constructs one and checks the references.
   */
  private FragmentOnBoardingWeatherBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnContinue, @NonNull TextView btnSkip,
      @NonNull ImageView ivMobileBackground, @NonNull TextView tvExperience,
      @NonNull TextView tvInstantWeather) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnSkip = btnSkip;
    this.ivMobileBackground = ivMobileBackground;
    this.tvExperience = tvExperience;
    this.tvInstantWeather = tvInstantWeather;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnBoardingWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false, so the returned root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnBoardingWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so root is the layout's own view and is added to the parent
    // below only on request.
    View root = inflater.inflate(R.layout.fragment_on_boarding_weather, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnBoardingWeatherBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so a break leaves the missing view's id behind.
    int id;
    missingId: {
      id = R.id.btnContinue;
      TextView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        // Breaking out of missingId skips the remaining lookups and the return.
        break missingId;
      }

      id = R.id.btnSkip;
      TextView btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.ivMobileBackground;
      ImageView ivMobileBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivMobileBackground == null) {
        break missingId;
      }

      id = R.id.tv_experience;
      TextView tvExperience = ViewBindings.findChildViewById(rootView, id);
      if (tvExperience == null) {
        break missingId;
      }

      id = R.id.tvInstantWeather;
      TextView tvInstantWeather = ViewBindings.findChildViewById(rootView, id);
      if (tvInstantWeather == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentOnBoardingWeatherBinding((ConstraintLayout) rootView, btnContinue, btnSkip,
          ivMobileBackground, tvExperience, tvInstantWeather);
    }
    // For example, a missing ivMobileBackground leaves id at R.id.ivMobileBackground, and its
    // resource name ends up in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

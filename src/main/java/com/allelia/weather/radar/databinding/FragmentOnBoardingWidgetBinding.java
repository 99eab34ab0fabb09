/*
 * A view-binding holder for the fragment_on_boarding_widget layout, with a ConstraintLayout root
 * and five child views. inflate creates the layout without attaching it, adds it to a parent if
 * asked, and then calls bind. bind looks up each child in a fixed order and stops at the first one
 * that is missing, reporting that id in a NullPointerException. A returned binding therefore has
 * all fields non-null.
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

public final class FragmentOnBoardingWidgetBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout, which getRoot returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnContinue;

  @NonNull
  public final TextView btnSkip;

  @NonNull
  public final ImageView ivWeatherWidget;


  @NonNull
  public final TextView tvCutomWidget;

  @NonNull
  public final TextView tvYourPhone;

  /**
   * Only stores the references; validation happens entirely in bind.
   */
  private FragmentOnBoardingWidgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnContinue, @NonNull TextView btnSkip,
      @NonNull ImageView ivWeatherWidget, @NonNull TextView tvCutomWidget,
      @NonNull TextView tvYourPhone) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnSkip = btnSkip;
    this.ivWeatherWidget = ivWeatherWidget;
    this.tvCutomWidget = tvCutomWidget;
    this.tvYourPhone = tvYourPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnBoardingWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnBoardingWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that root is always the layout's top view, then adds it to the parent
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_on_boarding_widget, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true with a null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnBoardingWidgetBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so the throw after a break can name it.
    int id;
    missingId: {
      id = R.id.btnContinue;
      TextView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        // A null result skips every later lookup and goes straight to the throw.
        break missingId;
      }

      id = R.id.btnSkip;
      TextView btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.ivWeatherWidget;
      ImageView ivWeatherWidget = ViewBindings.findChildViewById(rootView, id);
      if (ivWeatherWidget == null) {
        break missingId;
      }

      id = R.id.tvCutomWidget;
      TextView tvCutomWidget = ViewBindings.findChildViewById(rootView, id);
      if (tvCutomWidget == null) {
        break missingId;
      }

      id = R.id.tvYourPhone;
      TextView tvYourPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvYourPhone == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a ConstraintLayout.
      return new FragmentOnBoardingWidgetBinding((ConstraintLayout) rootView, btnContinue, btnSkip,
          ivWeatherWidget, tvCutomWidget, tvYourPhone);
    }
    // For example, if tvCutomWidget is absent, id equals R.id.tvCutomWidget and its resource name
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * View binding for the activity_weather_detail layout that works without the data binding runtime.
 * inflate creates the layout detached and adds it to the parent only on request. bind then looks
 * up the five required children by id and stores them in final fields. A missing child stops bind
 * with a NullPointerException naming the first id that was not found, so a binding is created only
 * when all five views exist.
 */
package com.allelia.weather.radar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allelia.weather.radar.R;

public final class ActivityWeatherDetailBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot. The cast in bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adLayoutContainer;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final RecyclerView rvHourly;

  @NonNull
  public final TextView tvTitle;

  private ActivityWeatherDetailBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adLayoutContainer, @NonNull ImageView btnBack,
      @NonNull ComposeView composeView, @NonNull RecyclerView rvHourly, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.adLayoutContainer = adLayoutContainer;
    this.btnBack = btnBack;
    this.composeView = composeView;
    this.rvHourly = rvHourly;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeatherDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeatherDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than the parent, which is
    // what bind needs, so attaching is done separately. When attachToParent is true, parent must
    // not be null.
    View root = inflater.inflate(R.layout.activity_weather_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeatherDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in this order, so when several views are missing the message names the first
    // one, for example tvTitle before rvHourly.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.adLayoutContainer;
      FrameLayout adLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (adLayoutContainer == null) {
        break missingId;
      }

      id = R.id.rvHourly;
      RecyclerView rvHourly = ViewBindings.findChildViewById(rootView, id);
      if (rvHourly == null) {
        break missingId;
      }

      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      return new ActivityWeatherDetailBinding((LinearLayout) rootView, adLayoutContainer, btnBack,
          composeView, rvHourly, tvTitle);
    }
    // Reached only through a break, so id still holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

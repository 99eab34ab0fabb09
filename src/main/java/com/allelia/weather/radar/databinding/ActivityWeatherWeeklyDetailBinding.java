/*
 * Abstract data binding base for the activity_weather_weekly_detail layout. Subclasses pass the
 * ImageView, the LinearLayout holder and the RecyclerView found in the inflated tree to the
 * constructor, which stores them as public final fields. The static inflate and bind overloads use
 * DataBindingUtil.getDefaultComponent() when no component is given, then ask ViewDataBinding to
 * inflate or bind this layout id.
 */
package com.allelia.weather.radar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allelia.weather.radar.R;

/**
 * Binding for activity_weather_weekly_detail. It holds the views that have an id.
 */
public abstract class ActivityWeatherWeeklyDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout dailyCalendarDetailsHolder;

  @NonNull
  public final RecyclerView rvDaily;

  /**
   * The local field count goes to ViewDataBinding, and the three views are stored as given.
   */
  protected ActivityWeatherWeeklyDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, LinearLayout dailyCalendarDetailsHolder, RecyclerView rvDaily) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.dailyCalendarDetailsHolder = dailyCalendarDetailsHolder;
    this.rvDaily = rvDaily;
  }

  @NonNull
  public static ActivityWeatherWeeklyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWeatherWeeklyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflation and binding happen in the library, driven by this layout id.
    return ViewDataBinding.<ActivityWeatherWeeklyDetailBinding>inflateInternal(inflater, R.layout.activity_weather_weekly_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWeatherWeeklyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWeatherWeeklyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, leaving the root unattached for the caller to place.
    return ViewDataBinding.<ActivityWeatherWeeklyDetailBinding>inflateInternal(inflater, R.layout.activity_weather_weekly_detail, null, false, component);
  }

  public static ActivityWeatherWeeklyDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWeatherWeeklyDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout. The result is cast from the library's general
    // binding type.
    return (ActivityWeatherWeeklyDetailBinding)bind(component, view, R.layout.activity_weather_weekly_detail);
  }
}

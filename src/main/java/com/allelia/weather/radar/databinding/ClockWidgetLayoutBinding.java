/*
 * Abstract data-binding holder for the clock widget layout: twenty typed view fields plus a
 * bindable WeatherViewModel slot. Every static `inflate` and `bind` overload ends in
 * `ViewDataBinding.inflateInternal` or `ViewDataBinding.bind` with `R.layout.clock_widget_layout`
 * and a binding component. Overloads without a component use
 * `DataBindingUtil.getDefaultComponent()`, while those that take one are deprecated.
 * `ClockWidgetLayoutBindingImpl` extends this class, fills the fields through the protected
 * constructor and implements `setViewmodel`.
 */
package com.allelia.weather.radar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privivia.weather.home.viewmodels.WeatherViewModel;
import com.allelia.weather.radar.R;

public abstract class ClockWidgetLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnSettings;

  @NonNull
  public final ImageView degree;

  @NonNull
  public final ImageView degree2;

  @NonNull
  public final ImageView ivWeatherType;

  @NonNull
  public final ImageView ldegree;

  @NonNull
  public final LinearLayoutCompat mainClockLayout;

  @NonNull
  public final RelativeLayout mainContentClockWidget;

  @NonNull
  public final TextView tvCityName;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHTemp;

  @NonNull
  public final TextView tvHumidityPerc;

  @NonNull
  public final TextView tvPressureMb;

  @NonNull
  public final TextView tvSkyType;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvUviIndex;

  @NonNull
  public final TextView tvWindSpeed;

  @NonNull
  public final TextView tvlTemp;

  @NonNull
  public final LinearLayoutCompat weatherInfoWidget;

  @Bindable
  protected WeatherViewModel mViewmodel;

  /**
   * `_localFieldCount` is passed up to ViewDataBinding to size its tracking of observed fields.
   * The views are assigned purely by parameter position, so a subclass must pass them in exactly
   * this order; for example, the fourth argument becomes `ivWeatherType`.
   */
  protected ClockWidgetLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnSettings, ImageView degree, ImageView degree2, ImageView ivWeatherType,
      ImageView ldegree, LinearLayoutCompat mainClockLayout, RelativeLayout mainContentClockWidget,
      TextView tvCityName, TextView tvDate, TextView tvHTemp, TextView tvHumidityPerc,
      TextView tvPressureMb, TextView tvSkyType, TextView tvTemp, TextView tvTime, TextView tvUnit,
      TextView tvUviIndex, TextView tvWindSpeed, TextView tvlTemp,
      LinearLayoutCompat weatherInfoWidget) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSettings = btnSettings;
    this.degree = degree;
    this.degree2 = degree2;
    this.ivWeatherType = ivWeatherType;
    this.ldegree = ldegree;
    this.mainClockLayout = mainClockLayout;
    this.mainContentClockWidget = mainContentClockWidget;
    this.tvCityName = tvCityName;
    this.tvDate = tvDate;
    this.tvHTemp = tvHTemp;
    this.tvHumidityPerc = tvHumidityPerc;
    this.tvPressureMb = tvPressureMb;
    this.tvSkyType = tvSkyType;
    this.tvTemp = tvTemp;
    this.tvTime = tvTime;
    this.tvUnit = tvUnit;
    this.tvUviIndex = tvUviIndex;
    this.tvWindSpeed = tvWindSpeed;
    this.tvlTemp = tvlTemp;
    this.weatherInfoWidget = weatherInfoWidget;
  }

  /**
   * Abstract so that the concrete binding decides what storing a model does to its pending-bind
   * state.
   */
  public abstract void setViewmodel(@Nullable WeatherViewModel viewmodel);

  @Nullable
  public WeatherViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ClockWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Non-deprecated entry point; it forwards `attachToRoot` unchanged and supplies the default
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ClockWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // `inflateInternal` inflates the clock widget layout and returns the binding created for it,
    // typed here as ClockWidgetLayoutBinding.
    return ViewDataBinding.<ClockWidgetLayoutBinding>inflateInternal(inflater, R.layout.clock_widget_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ClockWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the result.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ClockWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is passed as null and attachment as false, so the returned root is not added to
    // any container.
    return ViewDataBinding.<ClockWidgetLayoutBinding>inflateInternal(inflater, R.layout.clock_widget_layout, null, false, component);
  }

  public static ClockWidgetLayoutBinding bind(@NonNull View view) {
    // Resolves against the default component; the view must be the root of a clock widget layout
    // for the cast in the overload below to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ClockWidgetLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // `ViewDataBinding.bind` returns a general binding for the layout id, and the cast narrows it
    // to this type.
    return (ClockWidgetLayoutBinding)bind(component, view, R.layout.clock_widget_layout);
  }
}

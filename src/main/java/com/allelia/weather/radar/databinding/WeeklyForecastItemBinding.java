/*
 * Declares the abstract binding for the weekly_forecast_item layout. It keeps the two id views and
 * the bindable model and unit fields, and leaves setModel and setUnit to a subclass that must also
 * refresh the views. Every static inflate and bind overload ends in the library with this layout
 * id, using the default component when none is given.
 */
package com.allelia.weather.radar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allelia.weather.radar.R;
import com.privivia.weather.home.models.aeris.PeriodsItem;

/**
 * Binding for weekly_forecast_item. It holds the views that have an id and the layout variables,
 * which subclasses store.
 */
public abstract class WeeklyForecastItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivWeatherType;

  @NonNull
  public final View line;

  /**
   * Protected so the subclass setter can write it; getModel only returns it and triggers no
   * rebind.
   */
  @Bindable
  protected PeriodsItem mModel;

  @Bindable
  protected String mUnit;

  protected WeeklyForecastItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivWeatherType, View line) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivWeatherType = ivWeatherType;
    this.line = line;
  }

  public abstract void setModel(@Nullable PeriodsItem model);

  @Nullable
  public PeriodsItem getModel() {
    return mModel;
  }

  public abstract void setUnit(@Nullable String unit);

  @Nullable
  public String getUnit() {
    return mUnit;
  }

  @NonNull
  public static WeeklyForecastItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeeklyForecastItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding class the library builds, so it must stay
    // weekly_forecast_item.
    return ViewDataBinding.<WeeklyForecastItemBinding>inflateInternal(inflater, R.layout.weekly_forecast_item, root, attachToRoot, component);
  }

  @NonNull
  public static WeeklyForecastItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, root is null and attachToRoot is false, so the caller has to add the
    // returned view to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeeklyForecastItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WeeklyForecastItemBinding>inflateInternal(inflater, R.layout.weekly_forecast_item, null, false, component);
  }

  public static WeeklyForecastItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeeklyForecastItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (WeeklyForecastItemBinding)bind(component, view, R.layout.weekly_forecast_item);
  }
}

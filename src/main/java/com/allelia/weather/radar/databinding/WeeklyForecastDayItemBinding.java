/*
 * Holds the views of the weekly_forecast_day_item layout as typed fields, plus two bindable
 * variables: a PeriodsItem and a unit string. Because the class is abstract, instances are
 * concrete subclasses created through the static inflate or bind methods. Each of those methods
 * resolves through ViewDataBinding using R.layout.weekly_forecast_day_item. The caller then
 * supplies both variables through the abstract setters, and the getters return the stored
 * protected fields.
 */
package com.allelia.weather.radar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privivia.weather.home.models.aeris.PeriodsItem;
import com.allelia.weather.radar.R;

public abstract class WeeklyForecastDayItemBinding extends ViewDataBinding {
  /**
   * The three Guideline fields and labelBarrier are ConstraintLayout helpers that position other
   * views. They draw nothing and hold no data to update.
   */
  @NonNull
  public final Guideline guidelineDescription;

  @NonNull
  public final Guideline guidelineIcon;

  @NonNull
  public final Guideline guidelineValues;

  @NonNull
  public final ImageView iconHumidity;

  @NonNull
  public final ImageView iconPrecipitation;

  @NonNull
  public final ImageView iconSmiley;

  @NonNull
  public final ImageView iconWind;

  @NonNull
  public final ImageView ivWeatherType;

  @NonNull
  public final Barrier labelBarrier;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvFeelsLike;

  @NonNull
  public final TextView tvHumidity;

  @NonNull
  public final TextView tvPrecipitation;

  @NonNull
  public final TextView tvTempHighLow;

  @NonNull
  public final TextView tvWeather;

  @NonNull
  public final TextView tvWind;

  /**
   * Both bindable variables start as null until a setter runs. mUnit is a plain String, so nothing
   * in this class checks which unit text is passed.
   */
  @Bindable
  protected PeriodsItem mModel;

  @Bindable
  protected String mUnit;

  /**
   * The superclass arguments come first, then one argument per view in field declaration order.
   * Several adjacent parameters share a type, such as the three Guideline and five ImageView
   * arguments, so a swap would compile but bind the wrong view.
   */
  protected WeeklyForecastDayItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guidelineDescription, Guideline guidelineIcon, Guideline guidelineValues,
      ImageView iconHumidity, ImageView iconPrecipitation, ImageView iconSmiley, ImageView iconWind,
      ImageView ivWeatherType, Barrier labelBarrier, TextView tvDate, TextView tvDay,
      TextView tvFeelsLike, TextView tvHumidity, TextView tvPrecipitation, TextView tvTempHighLow,
      TextView tvWeather, TextView tvWind) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guidelineDescription = guidelineDescription;
    this.guidelineIcon = guidelineIcon;
    this.guidelineValues = guidelineValues;
    this.iconHumidity = iconHumidity;
    this.iconPrecipitation = iconPrecipitation;
    this.iconSmiley = iconSmiley;
    this.iconWind = iconWind;
    this.ivWeatherType = ivWeatherType;
    this.labelBarrier = labelBarrier;
    this.tvDate = tvDate;
    this.tvDay = tvDay;
    this.tvFeelsLike = tvFeelsLike;
    this.tvHumidity = tvHumidity;
    this.tvPrecipitation = tvPrecipitation;
    this.tvTempHighLow = tvTempHighLow;
    this.tvWeather = tvWeather;
    this.tvWind = tvWind;
  }

  /**
   * The setter is abstract and accepts null, so the concrete subclass decides how a new period
   * reaches the row's views.
   */
  public abstract void setModel(@Nullable PeriodsItem model);

  @Nullable
  public PeriodsItem getModel() {
    return mModel;
  }

  /**
   * The unit is set separately from the model, so the same period can be shown with different unit
   * text by calling only this setter.
   */
  public abstract void setUnit(@Nullable String unit);

  @Nullable
  public String getUnit() {
    return mUnit;
  }

  @NonNull
  public static WeeklyForecastDayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil. attachToRoot keeps its LayoutInflater
    // meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeeklyForecastDayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This deprecated overload takes an explicit component, and every non-deprecated inflate and
    // bind method funnels into one of these deprecated ones.
    return ViewDataBinding.<WeeklyForecastDayItemBinding>inflateInternal(inflater, R.layout.weekly_forecast_day_item, root, attachToRoot, component);
  }

  @NonNull
  public static WeeklyForecastDayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeeklyForecastDayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attach is false, so the new tree is detached and the caller must add
    // getRoot() to a container itself.
    return ViewDataBinding.<WeeklyForecastDayItemBinding>inflateInternal(inflater, R.layout.weekly_forecast_day_item, null, false, component);
  }

  @NonNull
  public static WeeklyForecastDayItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeeklyForecastDayItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Precondition: view must be the root of a weekly_forecast_day_item inflation, because the
    // cast to this type relies on that.
    return (WeeklyForecastDayItemBinding)bind(component, view, R.layout.weekly_forecast_day_item);
  }
}

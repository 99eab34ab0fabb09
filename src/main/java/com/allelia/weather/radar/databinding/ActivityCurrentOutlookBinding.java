/*
 * Holds typed references to the views of the current-outlook layout and the variables bound to it,
 * so an activity can reach each view without looking it up by id. The static inflate methods
 * create an instance by inflating R.layout.activity_current_outlook, and the bind methods wrap a
 * view that is already inflated. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). After creation, callers push data through the six
 * setters. The getters only return the value held in the matching protected field, and because the
 * setters are abstract, a concrete subclass decides how each value reaches the views.
 */
package com.allelia.weather.radar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.privivia.weather.home.activities.CurrentOutlookActivity;
import com.privivia.weather.home.models.aeris.PeriodsItem;
import com.privivia.weather.home.viewmodels.WeatherViewModel;
import com.allelia.weather.radar.R;

/**
 * Abstract, so instances come from the static inflate or bind methods, which cast the
 * ViewDataBinding they obtain to this type.
 */
public abstract class ActivityCurrentOutlookBinding extends ViewDataBinding {
  /**
   * Each view field is final and is assigned exactly once, by the constructor, from the argument
   * of the same name.
   */
  @NonNull
  public final FrameLayout adLayoutContainer;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView ivAqiLevel;

  @NonNull
  public final ImageView ivHumidity;

  @NonNull
  public final ImageView ivMoonPhase;

  @NonNull
  public final ImageView ivPrecipitation;

  @NonNull
  public final ImageView ivPressure;

  @NonNull
  public final ImageView ivSunrise;

  @NonNull
  public final ImageView ivSunset;

  @NonNull
  public final ImageView ivUvIndex;

  @NonNull
  public final ImageView ivVisibility;

  @NonNull
  public final ImageView ivWeatherType;

  @NonNull
  public final ImageView ivWind;

  @NonNull
  public final FrameLayout loadingAnimation;

  @NonNull
  public final LottieAnimationView lottieAnimation;

  @NonNull
  public final RelativeLayout searchLayout;

  @NonNull
  public final TextView tvAqi;

  @NonNull
  public final TextView tvCityNameCurrent;

  @NonNull
  public final TextView tvDateToobar;

  @NonNull
  public final TextView tvHumidity;

  @NonNull
  public final TextView tvHumidityValue;

  @NonNull
  public final TextView tvMoonPhase;

  @NonNull
  public final TextView tvMoonPhaseValue;

  @NonNull
  public final TextView tvPrecipitation;

  @NonNull
  public final TextView tvPrecipitationValue;

  @NonNull
  public final TextView tvPressure;

  @NonNull
  public final TextView tvPressureValue;

  @NonNull
  public final TextView tvSunrise;

  @NonNull
  public final TextView tvSunriseValue;

  @NonNull
  public final TextView tvSunset;

  @NonNull
  public final TextView tvSunsetValue;

  @NonNull
  public final TextView tvTempCurrent;

  @NonNull
  public final TextView tvTempDegree;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUV;

  @NonNull
  public final TextView tvUvValue;

  @NonNull
  public final TextView tvVisibility;

  @NonNull
  public final TextView tvVisibilityValue;

  @NonNull
  public final TextView tvWind;

  @NonNull
  public final TextView tvWindValue;

  @Bindable
  protected PeriodsItem mModel;

  /**
   * Has the same PeriodsItem type as mModel but is an independent property, so setting one leaves
   * the other unchanged.
   */
  @Bindable
  protected PeriodsItem mAqiItem;

  /**
   * Plain nullable string, returned as-is by getUnit. Any formatting with it is up to the views it
   * is bound into.
   */
  @Bindable
  protected String mUnit;

  @Bindable
  protected String mLocation;

  @Bindable
  protected WeatherViewModel mViewmodel;

  /**
   * Typed as the activity class itself rather than an interface, so bound expressions can call
   * that activity's public methods.
   */
  @Bindable
  protected CurrentOutlookActivity mListener;

  /**
   * Receives every view already resolved from the layout and stores it. The parameters are
   * positional, and many share a type (ImageView, TextView), so passing them out of order would
   * compile and silently attach fields to the wrong views.
   */
  protected ActivityCurrentOutlookBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout adLayoutContainer, ImageView btnBack, ImageView ivAqiLevel,
      ImageView ivHumidity, ImageView ivMoonPhase, ImageView ivPrecipitation, ImageView ivPressure,
      ImageView ivSunrise, ImageView ivSunset, ImageView ivUvIndex, ImageView ivVisibility,
      ImageView ivWeatherType, ImageView ivWind, FrameLayout loadingAnimation,
      LottieAnimationView lottieAnimation, RelativeLayout searchLayout, TextView tvAqi,
      TextView tvCityNameCurrent, TextView tvDateToobar, TextView tvHumidity, TextView tvHumidityValue,
      TextView tvMoonPhase, TextView tvMoonPhaseValue, TextView tvPrecipitation,
      TextView tvPrecipitationValue, TextView tvPressure, TextView tvPressureValue,
      TextView tvSunrise, TextView tvSunriseValue, TextView tvSunset, TextView tvSunsetValue,
      TextView tvTempCurrent, TextView tvTempDegree, TextView tvTitle, TextView tvUV,
      TextView tvUvValue, TextView tvVisibility, TextView tvVisibilityValue, TextView tvWind,
      TextView tvWindValue) {
    // Must run first, per Java. It hands the binding component, root view and local field count to
    // ViewDataBinding before any field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.adLayoutContainer = adLayoutContainer;
    this.btnBack = btnBack;
    this.ivAqiLevel = ivAqiLevel;
    this.ivHumidity = ivHumidity;
    this.ivMoonPhase = ivMoonPhase;
    this.ivPrecipitation = ivPrecipitation;
    this.ivPressure = ivPressure;
    this.ivSunrise = ivSunrise;
    this.ivSunset = ivSunset;
    this.ivUvIndex = ivUvIndex;
    this.ivVisibility = ivVisibility;
    this.ivWeatherType = ivWeatherType;
    this.ivWind = ivWind;
    this.loadingAnimation = loadingAnimation;
    this.lottieAnimation = lottieAnimation;
    this.searchLayout = searchLayout;
    this.tvAqi = tvAqi;
    this.tvCityNameCurrent = tvCityNameCurrent;
    this.tvDateToobar = tvDateToobar;
    this.tvHumidity = tvHumidity;
    this.tvHumidityValue = tvHumidityValue;
    this.tvMoonPhase = tvMoonPhase;
    this.tvMoonPhaseValue = tvMoonPhaseValue;
    this.tvPrecipitation = tvPrecipitation;
    this.tvPrecipitationValue = tvPrecipitationValue;
    this.tvPressure = tvPressure;
    this.tvPressureValue = tvPressureValue;
    this.tvSunrise = tvSunrise;
    this.tvSunriseValue = tvSunriseValue;
    this.tvSunset = tvSunset;
    this.tvSunsetValue = tvSunsetValue;
    this.tvTempCurrent = tvTempCurrent;
    this.tvTempDegree = tvTempDegree;
    this.tvTitle = tvTitle;
    this.tvUV = tvUV;
    this.tvUvValue = tvUvValue;
    this.tvVisibility = tvVisibility;
    this.tvVisibilityValue = tvVisibilityValue;
    this.tvWind = tvWind;
    this.tvWindValue = tvWindValue;
  }

  /**
   * Abstract, so the subclass implementation determines whether a new value also triggers a
   * refresh of the bound views.
   */
  public abstract void setModel(@Nullable PeriodsItem model);

  /**
   * Returns null until setModel has stored a value, or again after null was set.
   */
  @Nullable
  public PeriodsItem getModel() {
    return mModel;
  }

  public abstract void setAqiItem(@Nullable PeriodsItem aqiItem);

  @Nullable
  public PeriodsItem getAqiItem() {
    return mAqiItem;
  }

  public abstract void setUnit(@Nullable String unit);

  @Nullable
  public String getUnit() {
    return mUnit;
  }

  public abstract void setLocation(@Nullable String location);

  @Nullable
  public String getLocation() {
    return mLocation;
  }

  public abstract void setViewmodel(@Nullable WeatherViewModel viewmodel);

  @Nullable
  public WeatherViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setListener(@Nullable CurrentOutlookActivity listener);

  @Nullable
  public CurrentOutlookActivity getListener() {
    return mListener;
  }

  @NonNull
  public static ActivityCurrentOutlookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, so both paths inflate the same layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object. It is suggested to pass
   * DataBindingUtil.getDefaultComponent() as the bindingComponent except in automated testing.
   */
  @NonNull
  @Deprecated
  public static ActivityCurrentOutlookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root. With false, root only supplies
    // layout parameters, and the caller must add the view itself.
    return ViewDataBinding.<ActivityCurrentOutlookBinding>inflateInternal(inflater, R.layout.activity_current_outlook, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCurrentOutlookBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for screens that set the root view themselves, such as an activity passing
    // getRoot() to setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object. It is suggested to pass
   * DataBindingUtil.getDefaultComponent() as the bindingComponent except in automated testing.
   */
  @NonNull
  @Deprecated
  public static ActivityCurrentOutlookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the inflated view has no parent and gets no layout
    // parameters from one.
    return ViewDataBinding.<ActivityCurrentOutlookBinding>inflateInternal(inflater, R.layout.activity_current_outlook, null, false, component);
  }

  @NonNull
  public static ActivityCurrentOutlookBinding bind(@NonNull View view) {
    // Use when the layout was inflated elsewhere. It wraps that view instead of inflating a second
    // copy.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object. It is suggested to pass
   * DataBindingUtil.getDefaultComponent() as the bindingComponent except in automated testing.
   */
  @Deprecated
  public static ActivityCurrentOutlookBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for view under the activity_current_outlook layout id. The
    // cast assumes view was inflated from that layout.
    return (ActivityCurrentOutlookBinding)bind(component, view, R.layout.activity_current_outlook);
  }
}

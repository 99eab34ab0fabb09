/*
 * Abstract binding base for the hourly detail dialog layout. It holds twelve view references and
 * the bindable model and view-model fields, plus static inflate and bind factories that produce
 * the concrete binding for R.layout.hourly_detail_dialog through ViewDataBinding. Setters are left
 * to the subclass, which must store the values in mModel and mViewmodel for the getters to return
 * them.
 */
package com.allelia.weather.radar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privivia.weather.home.models.aeris.PeriodsItem;
import com.privivia.weather.home.viewmodels.WeatherViewModel;
import com.allelia.weather.radar.R;

public abstract class HourlyDetailDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView degree;

  @NonNull
  public final ImageView degreee;

  @NonNull
  public final TextView hourlyDetailAdTemplate;

  @NonNull
  public final ImageView ivWeatherType;

  @NonNull
  public final LinearLayoutCompat mainLayout;

  @NonNull
  public final FrameLayout nativeAdView;

  @NonNull
  public final TextView tempUnit;

  @NonNull
  public final TextView tvFeelsLike;

  @NonNull
  public final TextView tvSkyType;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final TextView tvtemp2;

  @Bindable
  protected PeriodsItem mModel;

  @Bindable
  protected WeatherViewModel mViewmodel;

  /**
   * _localFieldCount sizes the superclass's table of observed fields. Views are assigned in
   * parameter order, so a subclass must pass them in exactly this order.
   */
  protected HourlyDetailDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnClose, ImageView degree, ImageView degreee, TextView hourlyDetailAdTemplate,
      ImageView ivWeatherType, LinearLayoutCompat mainLayout, FrameLayout nativeAdView,
      TextView tempUnit, TextView tvFeelsLike, TextView tvSkyType, TextView tvTemp,
      TextView tvtemp2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.degree = degree;
    this.degreee = degreee;
    this.hourlyDetailAdTemplate = hourlyDetailAdTemplate;
    this.ivWeatherType = ivWeatherType;
    this.mainLayout = mainLayout;
    this.nativeAdView = nativeAdView;
    this.tempUnit = tempUnit;
    this.tvFeelsLike = tvFeelsLike;
    this.tvSkyType = tvSkyType;
    this.tvTemp = tvTemp;
    this.tvtemp2 = tvtemp2;
  }

  /**
   * The subclass sets mModel here; getModel returns null until this is called.
   */
  public abstract void setModel(@Nullable PeriodsItem model);

  @Nullable
  public PeriodsItem getModel() {
    return mModel;
  }

  public abstract void setViewmodel(@Nullable WeatherViewModel viewmodel);

  @Nullable
  public WeatherViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Overloads that take no component fill it in with DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  public static HourlyDetailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HourlyDetailDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HourlyDetailDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout is inflated and its binding returned; with attachToRoot false, root is used only
    // for layout parameters.
    return ViewDataBinding.<HourlyDetailDialogBinding>inflateInternal(inflater, R.layout.hourly_detail_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HourlyDetailDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the result is not attached to any view group.
    return ViewDataBinding.<HourlyDetailDialogBinding>inflateInternal(inflater, R.layout.hourly_detail_dialog, null, false, component);
  }

  @NonNull
  public static HourlyDetailDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HourlyDetailDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires view to be the root of an hourly_detail_dialog layout.
    return (HourlyDetailDialogBinding)bind(component, view, R.layout.hourly_detail_dialog);
  }
}

/*
 * Gives typed access to the views of the daily_detail_item_without_ad layout and keeps the
 * PeriodsItem and unit string that the concrete subclass renders. The layout matches the ad
 * variant except that it has no banner container. The static inflate and bind methods pass the
 * layout id to ViewDataBinding to create the subclass, and overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The abstract setters only store values and schedule a
 * rebind; the views change when that rebind runs.
 */
package com.allelia.weather.radar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privivia.weather.home.models.aeris.PeriodsItem;
import com.allelia.weather.radar.R;

/**
 * Has the same view fields and bound inputs as DailyDetailItemBinding but is a separate type, so
 * one cannot be cast to the other.
 */
public abstract class DailyDetailItemWithoutAdBinding extends ViewDataBinding {
  @NonNull
  public final ImageView degree;

  @NonNull
  public final ImageView degree2;

  @NonNull
  public final LinearLayout detailLayout;

  @NonNull
  public final LinearLayout feelsLayout;

  @NonNull
  public final LinearLayout huimidityLayout;

  @NonNull
  public final ImageView ivWeatherType;

  @NonNull
  public final LinearLayoutCompat mainLayout;

  @NonNull
  public final LinearLayout precipLayout;

  /**
   * Exposed to callers as it is; the subclass never gives it an adapter or items.
   */
  @NonNull
  public final RecyclerView rvHourly;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final TextView tvTemp2;

  @NonNull
  public final TextView tvWeatherType;

  @NonNull
  public final LinearLayout windLayout;

  /**
   * Read when the subclass rebinds. Assigning it directly, instead of through setModel, sets no
   * dirty bit, so the views stay as they were.
   */
  @Bindable
  protected PeriodsItem mModel;

  /**
   * Passed unchanged to the model's max, min and feels-like getters; the other texts ignore it.
   */
  @Bindable
  protected String mUnit;

  /**
   * The subclass supplies views already cast from the mapped array and passes 0 for
   * _localFieldCount.
   */
  protected DailyDetailItemWithoutAdBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView degree, ImageView degree2, LinearLayout detailLayout,
      LinearLayout feelsLayout, LinearLayout huimidityLayout, ImageView ivWeatherType,
      LinearLayoutCompat mainLayout, LinearLayout precipLayout, RecyclerView rvHourly,
      TextView tvDay, TextView tvTemp, TextView tvTemp2, TextView tvWeatherType,
      LinearLayout windLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.degree = degree;
    this.degree2 = degree2;
    this.detailLayout = detailLayout;
    this.feelsLayout = feelsLayout;
    this.huimidityLayout = huimidityLayout;
    this.ivWeatherType = ivWeatherType;
    this.mainLayout = mainLayout;
    this.precipLayout = precipLayout;
    this.rvHourly = rvHourly;
    this.tvDay = tvDay;
    this.tvTemp = tvTemp;
    this.tvTemp2 = tvTemp2;
    this.tvWeatherType = tvWeatherType;
    this.windLayout = windLayout;
  }

  public abstract void setModel(@Nullable PeriodsItem Model);

  @Nullable
  public PeriodsItem getModel() {
    return mModel;
  }

  /**
   * Implementations mark only the temperature texts for recomputation on the next rebind.
   */
  public abstract void setUnit(@Nullable String Unit);

  @Nullable
  public String getUnit() {
    return mUnit;
  }

  @NonNull
  public static DailyDetailItemWithoutAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DailyDetailItemWithoutAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DailyDetailItemWithoutAdBinding>inflateInternal(inflater, R.layout.daily_detail_item_without_ad, root, attachToRoot, component);
  }

  /**
   * With no parent, the root comes back detached and without parent layout params.
   */
  @NonNull
  public static DailyDetailItemWithoutAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DailyDetailItemWithoutAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DailyDetailItemWithoutAdBinding>inflateInternal(inflater, R.layout.daily_detail_item_without_ad, null, false, component);
  }

  /**
   * Binds to a view already inflated from this layout, using the default component.
   */
  public static DailyDetailItemWithoutAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DailyDetailItemWithoutAdBinding bind(@NonNull View view, @Nullable Object component) {
    return (DailyDetailItemWithoutAdBinding)bind(component, view, R.layout.daily_detail_item_without_ad);
  }
}

/*
 * Exposes the views of the daily_detail_item layout as typed fields and holds the two bound
 * inputs, a PeriodsItem and a unit string, that the concrete subclass turns into text. The static
 * inflate and bind methods hand the layout id to ViewDataBinding, which builds the subclass.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent(). Callers set
 * the model and unit through the abstract setters. The subclass fills the views on its next
 * rebind, not during the setter call.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privivia.weather.home.models.aeris.PeriodsItem;
import com.allelia.weather.radar.R;

public abstract class DailyDetailItemBinding extends ViewDataBinding {
  /**
   * Only this layout has this container. The subclass fills it from the last slot of its mapped
   * view array, and no binding expression writes to it.
   */
  @NonNull
  public final FrameLayout bannerContainer;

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
   * Handed to callers as it is; the subclass never sets its adapter or contents.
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
   * Read by the subclass during rebinding. It is written only through setModel, so assigning it
   * directly marks nothing dirty and changes no text.
   */
  @Bindable
  protected PeriodsItem mModel;

  /**
   * Passed unchanged to the model's temperature getters; the date, precipitation, wind and
   * humidity texts do not depend on it.
   */
  @Bindable
  protected String mUnit;

  /**
   * Receives views already cast from the mapped array. The subclass passes 0 for _localFieldCount,
   * and its onFieldChange always returns false.
   */
  protected DailyDetailItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bannerContainer, ImageView degree, ImageView degree2, LinearLayout detailLayout,
      LinearLayout feelsLayout, LinearLayout huimidityLayout, ImageView ivWeatherType,
      LinearLayoutCompat mainLayout, LinearLayout precipLayout, RecyclerView rvHourly,
      TextView tvDay, TextView tvTemp, TextView tvTemp2, TextView tvWeatherType,
      LinearLayout windLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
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

  /**
   * Implementations store the value and schedule a rebind; the views show it only after that
   * rebind runs.
   */
  public abstract void setModel(@Nullable PeriodsItem Model);

  @Nullable
  public PeriodsItem getModel() {
    return mModel;
  }

  public abstract void setUnit(@Nullable String Unit);

  @Nullable
  public String getUnit() {
    return mUnit;
  }

  @NonNull
  public static DailyDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DailyDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DailyDetailItemBinding>inflateInternal(inflater, R.layout.daily_detail_item, root, attachToRoot, component);
  }

  /**
   * With no parent, the returned root is detached and no parent layout params are applied to it.
   */
  @NonNull
  public static DailyDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DailyDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DailyDetailItemBinding>inflateInternal(inflater, R.layout.daily_detail_item, null, false, component);
  }

  /**
   * Uses the default component to bind to a view already inflated from this layout.
   */
  public static DailyDetailItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DailyDetailItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (DailyDetailItemBinding)bind(component, view, R.layout.daily_detail_item);
  }
}

/*
 * Abstract data binding base for one daily forecast row. It holds the ImageView that has an id and
 * two bindable inputs, a PeriodsItem model and a unit string. In the shown subclass, each setter
 * stores its value in the protected field and requests a rebind, while the getters here just read
 * those fields. The static inflate and bind overloads use DataBindingUtil.getDefaultComponent()
 * when no component is given and hand this layout id to ViewDataBinding.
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
 * Binding for daily_forecast_minus_screen_item. It holds the views that have an id and the layout variables,
 * which subclasses store.
 */
public abstract class DailyForecastMinusScreenItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivWeatherType;

  /**
   * Set by setModel in the subclass and read by its executeBindings. May be null.
   */
  @Bindable
  protected PeriodsItem mModel;

  /**
   * Passed along with the model to the temperature getters; null is passed through unchanged.
   */
  @Bindable
  protected String mUnit;

  protected DailyForecastMinusScreenItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivWeatherType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivWeatherType = ivWeatherType;
  }

  /**
   * Implementations must store the value in mModel so that getModel returns it.
   */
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
  public static DailyForecastMinusScreenItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DailyForecastMinusScreenItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to create.
    return ViewDataBinding.<DailyForecastMinusScreenItemBinding>inflateInternal(inflater, R.layout.daily_forecast_minus_screen_item, root, attachToRoot, component);
  }

  @NonNull
  public static DailyForecastMinusScreenItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DailyForecastMinusScreenItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DailyForecastMinusScreenItemBinding>inflateInternal(inflater, R.layout.daily_forecast_minus_screen_item, null, false, component);
  }

  public static DailyForecastMinusScreenItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DailyForecastMinusScreenItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's general binding for this layout id to this type.
    return (DailyForecastMinusScreenItemBinding)bind(component, view, R.layout.daily_forecast_minus_screen_item);
  }
}

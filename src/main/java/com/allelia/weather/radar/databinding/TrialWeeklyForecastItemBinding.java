/*
 * Declares the binding for trial_weekly_forecast_item: two id views, btnTrial and itemsLayout, and
 * two variables, a PeriodsItem model and a unit string. Every inflate and bind overload reaches a
 * ViewDataBinding helper with R.layout.trial_weekly_forecast_item, using the default component
 * when none is passed. The subclass implements both setters and uses the two stored values
 * together when it fills the row texts.
 */
package com.allelia.weather.radar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allelia.weather.radar.R;
import com.privivia.weather.home.models.aeris.PeriodsItem;

/**
 * Binding for trial_weekly_forecast_item. It holds the views that have an id and the layout variables,
 * which subclasses store.
 */
public abstract class TrialWeeklyForecastItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnTrial;

  @NonNull
  public final LinearLayout itemsLayout;

  @Bindable
  protected PeriodsItem mModel;

  @Bindable
  protected String mUnit;

  /**
   * Only the id views pass through here; the subclass keeps the views that have no id.
   */
  protected TrialWeeklyForecastItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnTrial, LinearLayout itemsLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTrial = btnTrial;
    this.itemsLayout = itemsLayout;
  }

  /**
   * Abstract so the subclass can set its own dirty bit and request a rebind.
   */
  public abstract void setModel(@Nullable PeriodsItem model);

  @Nullable
  public PeriodsItem getModel() {
    return mModel;
  }

  /**
   * The unit is stored apart from the model, so changing it alone lets the subclass refresh only
   * the texts that depend on it.
   */
  public abstract void setUnit(@Nullable String unit);

  @Nullable
  public String getUnit() {
    return mUnit;
  }

  @NonNull
  public static TrialWeeklyForecastItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TrialWeeklyForecastItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the tree joins root; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<TrialWeeklyForecastItemBinding>inflateInternal(inflater, R.layout.trial_weekly_forecast_item, root, attachToRoot, component);
  }

  @NonNull
  public static TrialWeeklyForecastItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TrialWeeklyForecastItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so there are no parent layout parameters and the root stays detached.
    return ViewDataBinding.<TrialWeeklyForecastItemBinding>inflateInternal(inflater, R.layout.trial_weekly_forecast_item, null, false, component);
  }

  public static TrialWeeklyForecastItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TrialWeeklyForecastItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for an existing view of this layout, cast to this type.
    return (TrialWeeklyForecastItemBinding)bind(component, view, R.layout.trial_weekly_forecast_item);
  }
}

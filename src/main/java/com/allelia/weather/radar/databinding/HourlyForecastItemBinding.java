/*
 * Declares the views and bindable values of one hourly forecast card, along with static factories
 * that inflate or bind the hourly_forecast_item layout. Subclasses implement setModel and setUnit.
 * getModel and getUnit return whatever was last stored in mModel and mUnit.
 */
package com.allelia.weather.radar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privivia.weather.home.models.aeris.PeriodsItem;
import com.allelia.weather.radar.R;

public abstract class HourlyForecastItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnView;
    @NonNull
    public final ImageView ivWeatherType;
    @NonNull
    public final TextView tvTime;
    // variables
    @Bindable
    protected PeriodsItem mModel;
    @Bindable
    protected String mUnit;

    /**
     * The three views are supplied by the subclass, which has already found them in the layout.
     * _localFieldCount goes to ViewDataBinding unchanged.
     */
    protected HourlyForecastItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnView, ImageView ivWeatherType, TextView tvTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnView = btnView;
        this.ivWeatherType = ivWeatherType;
        this.tvTime = tvTime;
    }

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
    public static HourlyForecastItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses whatever default binding component is set on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HourlyForecastItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<HourlyForecastItemBinding>inflateInternal(inflater, R.layout.hourly_forecast_item, root, attachToRoot, component);
    }

    @NonNull
    public static HourlyForecastItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HourlyForecastItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and never attaches, so the caller must add the root view itself.
        return ViewDataBinding.<HourlyForecastItemBinding>inflateInternal(inflater, R.layout.hourly_forecast_item, null, false, component);
    }

    public static HourlyForecastItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HourlyForecastItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the base class's bind result for the hourly_forecast_item layout to this type.
        return (HourlyForecastItemBinding) bind(component, view, R.layout.hourly_forecast_item);
    }
}

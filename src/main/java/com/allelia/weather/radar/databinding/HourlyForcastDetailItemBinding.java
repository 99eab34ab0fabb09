/*
 * Base binding for one hourly forecast row: it exposes the row's weather-type icon and time text
 * and holds three bindable inputs (a PeriodsItem model, a unit string and a day flag). A generated
 * subclass implements their setters. The static inflate and bind factories create that subclass
 * from the hourly_forcast_detail_item layout, using the default binding component unless one is
 * passed.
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

public abstract class HourlyForcastDetailItemBinding extends ViewDataBinding {

    public final ImageView ivWeatherType;

    public final TextView tvTime;

    @Bindable
    protected PeriodsItem mModel;

    @Bindable
    protected String mUnit;

    @Bindable
    protected Boolean mIsDay;

    /**
     * _localFieldCount is passed straight to ViewDataBinding and sets how many observable fields
     * the subclass may register.
     */
    protected HourlyForcastDetailItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivWeatherType, TextView tvTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivWeatherType = ivWeatherType;
        this.tvTime = tvTime;
    }
    /**
     * The setters are abstract because setting dirty bits and scheduling the rebind belong to the
     * subclass. The getters return the last stored value, or null before any set.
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

    public abstract void setIsDay(@Nullable Boolean IsDay);
    @Nullable
    public Boolean getIsDay() {
        return mIsDay;
    }

    @NonNull
    public static HourlyForcastDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HourlyForcastDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (HourlyForcastDetailItemBinding)ViewDataBinding.<HourlyForcastDetailItemBinding>inflateInternal(inflater, R.layout.hourly_forcast_detail_item, root, attachToRoot, component);
    }
    @NonNull
    public static HourlyForcastDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HourlyForcastDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (HourlyForcastDetailItemBinding)ViewDataBinding.<HourlyForcastDetailItemBinding>inflateInternal(inflater, R.layout.hourly_forcast_detail_item, null, false, component);
    }
    /**
     * Binds an existing view that was inflated from hourly_forcast_detail_item.
     */
    public static HourlyForcastDetailItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HourlyForcastDetailItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (HourlyForcastDetailItemBinding)bind(component, view, R.layout.hourly_forcast_detail_item);
    }
}

/*
 * Holds the views of the fragment_hourly layout for data binding: the refresh container and the
 * list are stored as final fields, and a nullable loadAd value is kept for a subclass to set. Each
 * inflate and bind factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_hourly. The shorter overloads fill in DataBindingUtil's default component.
 */
package com.allelia.weather.radar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.allelia.weather.radar.R;

public abstract class FragmentHourlyBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final RecyclerView rvDaily;

  /**
   * Stays null until setLoadAd runs, and getLoadAd returns it unchanged, so callers must handle
   * null.
   */
  @Bindable
  protected Boolean mLoadAd;

  protected FragmentHourlyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeRefreshLayout pullToRefresh, RecyclerView rvDaily) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pullToRefresh = pullToRefresh;
    this.rvDaily = rvDaily;
  }

  /**
   * Abstract so that each concrete binding decides whether storing the value also schedules a
   * rebind.
   */
  public abstract void setLoadAd(@Nullable Boolean loadAd);

  @Nullable
  public Boolean getLoadAd() {
    return mLoadAd;
  }

  @NonNull
  public static FragmentHourlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHourlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent may be null, and attachToRoot is passed through unchanged.
    return ViewDataBinding.<FragmentHourlyBinding>inflateInternal(inflater, R.layout.fragment_hourly, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHourlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHourlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is not attached to any parent.
    return ViewDataBinding.<FragmentHourlyBinding>inflateInternal(inflater, R.layout.fragment_hourly, null, false, component);
  }

  @NonNull
  public static FragmentHourlyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHourlyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding that R.layout.fragment_hourly resolves to being a
    // FragmentHourlyBinding.
    return (FragmentHourlyBinding)bind(component, view, R.layout.fragment_hourly);
  }
}

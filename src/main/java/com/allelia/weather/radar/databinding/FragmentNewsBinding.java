/*
 * Holds the views of the fragment_news layout for data binding: the refresh container and the news
 * list are stored as final fields, and a nullable loadAd value is kept for a subclass to set. Each
 * static inflate and bind factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_news. The shorter overloads supply DataBindingUtil's default component.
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

public abstract class FragmentNewsBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final RecyclerView rvNews;

  /**
   * Stays null until setLoadAd runs, and getLoadAd returns it unchanged, so callers must handle
   * null.
   */
  @Bindable
  protected Boolean mLoadAd;

  protected FragmentNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeRefreshLayout pullToRefresh, RecyclerView rvNews) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pullToRefresh = pullToRefresh;
    this.rvNews = rvNews;
  }

  /**
   * Abstract so that each concrete binding decides what storing the value triggers.
   */
  public abstract void setLoadAd(@Nullable Boolean loadAd);

  @Nullable
  public Boolean getLoadAd() {
    return mLoadAd;
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent may be null, and attachToRoot is passed through as given.
    return ViewDataBinding.<FragmentNewsBinding>inflateInternal(inflater, R.layout.fragment_news, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root comes back unattached.
    return ViewDataBinding.<FragmentNewsBinding>inflateInternal(inflater, R.layout.fragment_news, null, false, component);
  }

  @NonNull
  public static FragmentNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding that R.layout.fragment_news resolves to being a
    // FragmentNewsBinding.
    return (FragmentNewsBinding)bind(component, view, R.layout.fragment_news);
  }
}

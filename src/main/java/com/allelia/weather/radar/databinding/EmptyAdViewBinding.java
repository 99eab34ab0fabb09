/*
 * Gives typed access to the empty_ad_view layout through the data binding library. Every inflate
 * and bind overload ends in a call keyed by R.layout.empty_ad_view. The overloads that take no
 * component argument fill in DataBindingUtil.getDefaultComponent() and delegate to their
 * deprecated counterparts, so the two paths behave the same.
 */
package com.allelia.weather.radar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allelia.weather.radar.R;

/**
 * Binding for empty_ad_view. The layout has no view with an id, so it holds only the root.
 */
public abstract class EmptyAdViewBinding extends ViewDataBinding {
  protected EmptyAdViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static EmptyAdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged, so the inflated tree can take layout params from
    // root even when it is not attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmptyAdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EmptyAdViewBinding>inflateInternal(inflater, R.layout.empty_ad_view, root, attachToRoot, component);
  }

  @NonNull
  public static EmptyAdViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmptyAdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the tree is neither attached nor given layout params from a
    // parent.
    return ViewDataBinding.<EmptyAdViewBinding>inflateInternal(inflater, R.layout.empty_ad_view, null, false, component);
  }

  public static EmptyAdViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmptyAdViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only succeeds when the view was inflated from empty_ad_view, because the layout id
    // chooses which binding is produced.
    return (EmptyAdViewBinding)bind(component, view, R.layout.empty_ad_view);
  }
}

/*
 * Typed access to the views of activity_home that have an id, plus the ways to get an instance. An
 * instance comes either by inflating the layout or by binding a view already inflated from it.
 * Every inflate overload ends in inflateInternal with the activity_home layout id, and the bind
 * overloads cast the binding found for that layout. The default component is filled in whenever
 * the caller passes none.
 */
package com.allelia.weather.radar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allelia.weather.radar.R;
import com.allelia.weather.radar.util.CustomViewPager;

/**
 * Binding for activity_home. It holds the views that have an id.
 */
public abstract class ActivityHomeBinding extends ViewDataBinding {
  @NonNull
  public final View appOpenAdBg;

  @NonNull
  public final FrameLayout subscription;

  @NonNull
  public final CustomViewPager viewPager;

  /**
   * Called by the implementing class with the views it found in the inflated tree, in the order of
   * the parameters.
   */
  protected ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View appOpenAdBg, FrameLayout subscription, CustomViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appOpenAdBg = appOpenAdBg;
    this.subscription = subscription;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_home into root, attached only when attachToRoot is true,
    // and returns the binding made for that layout.
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view's layout parameters from the layout file are not
    // applied until the caller adds it somewhere.
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, null, false, component);
  }

  public static ActivityHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view has to come from activity_home, since the result is cast to this binding type.
    return (ActivityHomeBinding)bind(component, view, R.layout.activity_home);
  }
}

/*
 * Declares final fields for the fragment_home views that have ids: the DrawerLayout root, a
 * PagerIndicator, a LinearLayout, two FrameLayouts, a MinibarView, and the included view_home
 * binding held as itemOption. A subclass constructor passes each one in, so the fields are fixed
 * for the life of the binding. Static inflate and bind overloads all end in a call keyed by
 * R.layout.fragment_home, and DataBindingUtil.getDefaultComponent() is used where no component is
 * given.
 */
package com.allelia.weather.radar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.allelia.weather.radar.R;
import com.allelia.weather.radar.widget.MinibarView;
import com.allelia.weather.radar.widget.PagerIndicator;

/**
 * Binding for fragment_home. It holds the views that have an id.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final PagerIndicator appDrawerIndicator;

  @NonNull
  public final LinearLayout customWebLayout;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout errorLayout;

  /**
   * This field holds the binding of the included view_home layout rather than a view. The views
   * inside it are reached through that binding.
   */
  @NonNull
  public final ViewHomeBinding itemOption;

  @NonNull
  public final MinibarView minibar;

  @NonNull
  public final FrameLayout minibarFrame;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The view arguments follow field order, not
   * their slot order in the layout.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PagerIndicator appDrawerIndicator, LinearLayout customWebLayout, DrawerLayout drawerLayout,
      FrameLayout errorLayout, ViewHomeBinding itemOption, MinibarView minibar,
      FrameLayout minibarFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appDrawerIndicator = appDrawerIndicator;
    this.customWebLayout = customWebLayout;
    this.drawerLayout = drawerLayout;
    this.errorLayout = errorLayout;
    this.itemOption = itemOption;
    this.minibar = minibar;
    this.minibarFrame = minibarFrame;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root is forwarded so the inflated tree can take layout params from it even when attachToRoot
    // is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached tree with no parent layout params.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only works for a view inflated from fragment_home, because the layout id decides
    // the binding type.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}

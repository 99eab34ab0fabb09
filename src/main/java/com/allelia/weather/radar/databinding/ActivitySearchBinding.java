/*
 * Typed access to the views of activity_search that have an id, from the search field and back
 * button to the apps list, error frame and sponsor frame. An instance comes by inflating the
 * layout or by binding a view already inflated from it. Every inflate overload ends in
 * inflateInternal with the activity_search layout id. Each bind overload casts the binding that
 * the library finds for that layout. The default component is used whenever none is given.
 */
package com.allelia.weather.radar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allelia.weather.radar.R;

/**
 * Binding for activity_search. It holds the views that have an id.
 */
public abstract class ActivitySearchBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout appsLayout;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout customWebLayout;

  @NonNull
  public final FrameLayout errorLayout;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView rvApps;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final FrameLayout sponsorLayout;

  /**
   * The implementing class passes the views it found in the inflated tree, in this parameter
   * order. Each one is then kept in the matching final field.
   */
  protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout appsLayout, ImageView btnBack, LinearLayout customWebLayout,
      FrameLayout errorLayout, EditText etSearch, NestedScrollView nestedScrollView,
      RecyclerView rvApps, LinearLayout searchLayout, FrameLayout sponsorLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appsLayout = appsLayout;
    this.btnBack = btnBack;
    this.customWebLayout = customWebLayout;
    this.errorLayout = errorLayout;
    this.etSearch = etSearch;
    this.nestedScrollView = nestedScrollView;
    this.rvApps = rvApps;
    this.searchLayout = searchLayout;
    this.sponsorLayout = sponsorLayout;
  }

  /**
   * Uses the default component so the caller only supplies the inflater and the parent.
   */
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_search into root, attaching only when attachToRoot is true, and returns
    // the binding made for that layout.
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the root's layout parameters from the file are not applied until the caller
    // adds the view to a container.
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, null, false, component);
  }

  /**
   * For a view tree already inflated from activity_search, such as one set as the activity's
   * content.
   */
  public static ActivitySearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view from activity_search. A view from another layout does not
    // give this binding type.
    return (ActivitySearchBinding)bind(component, view, R.layout.activity_search);
  }
}

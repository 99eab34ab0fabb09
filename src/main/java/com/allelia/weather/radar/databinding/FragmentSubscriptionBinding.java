/*
 * Declares final fields for the fragment_subscription views that have ids. These are two
 * LinearLayouts (subscriptionLayout and errorLayout), a RecyclerView, two ImageViews and five
 * TextViews. A subclass constructor sets each field once. Static inflate and bind overloads all
 * end in a call keyed by R.layout.fragment_subscription, and DataBindingUtil.getDefaultComponent()
 * is filled in where no component is passed.
 */
package com.allelia.weather.radar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allelia.weather.radar.R;

/**
 * Binding for fragment_subscription. It holds the views that have an id.
 */
public abstract class FragmentSubscriptionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  /**
   * btnClose2, like btnSkip2, is a separate view with its own id, distinct from btnClose and
   * btnSkip.
   */
  @NonNull
  public final ImageView btnClose2;

  @NonNull
  public final TextView btnContinue;

  @NonNull
  public final TextView btnSkip;

  @NonNull
  public final TextView btnSkip2;

  @NonNull
  public final TextView btnTryAgain;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final RecyclerView rvPackages;

  @NonNull
  public final LinearLayout subscriptionLayout;

  @NonNull
  public final TextView tvTrialCancel;

  /**
   * The view arguments come in field order, and the subclass must pass each in the position that
   * matches its field.
   */
  protected FragmentSubscriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnClose, ImageView btnClose2, TextView btnContinue, TextView btnSkip,
      TextView btnSkip2, TextView btnTryAgain, LinearLayout errorLayout, RecyclerView rvPackages,
      LinearLayout subscriptionLayout, TextView tvTrialCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnClose2 = btnClose2;
    this.btnContinue = btnContinue;
    this.btnSkip = btnSkip;
    this.btnSkip2 = btnSkip2;
    this.btnTryAgain = btnTryAgain;
    this.errorLayout = errorLayout;
    this.rvPackages = rvPackages;
    this.subscriptionLayout = subscriptionLayout;
    this.tvTrialCancel = tvTrialCancel;
  }

  @NonNull
  public static FragmentSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root is passed through so the inflated tree can take its layout params even when
    // attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSubscriptionBinding>inflateInternal(inflater, R.layout.fragment_subscription, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the tree detached, with no layout params from a parent.
    return ViewDataBinding.<FragmentSubscriptionBinding>inflateInternal(inflater, R.layout.fragment_subscription, null, false, component);
  }

  public static FragmentSubscriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSubscriptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_subscription, since the layout id
    // picks the binding type.
    return (FragmentSubscriptionBinding)bind(component, view, R.layout.fragment_subscription);
  }
}

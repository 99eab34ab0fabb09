/*
 * Declares the data-binding holder for the activity_on_boarding_trial layout, exposing its
 * subscription FrameLayout. Every inflate and bind overload ends in ViewDataBinding's
 * inflateInternal or bind with this layout's id. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). Because the class is abstract, the object returned is an
 * instance of the concrete binding that the data binding library maps to this layout id.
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

public abstract class ActivityOnBoardingTrialBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout subscription;

  protected ActivityOnBoardingTrialBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout subscription) {
    // The component, root view and field count go to ViewDataBinding unchanged; this class itself
    // stores only subscription.
    super(_bindingComponent, _root, _localFieldCount);
    this.subscription = subscription;
  }

  @NonNull
  public static ActivityOnBoardingTrialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOnBoardingTrialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOnBoardingTrialBinding>inflateInternal(inflater, R.layout.activity_on_boarding_trial, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOnBoardingTrialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOnBoardingTrialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, the same as the one-argument form that forwards here.
    return ViewDataBinding.<ActivityOnBoardingTrialBinding>inflateInternal(inflater, R.layout.activity_on_boarding_trial, null, false, component);
  }

  @NonNull
  public static ActivityOnBoardingTrialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOnBoardingTrialBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, so the result is cast to this type.
    return (ActivityOnBoardingTrialBinding)bind(component, view, R.layout.activity_on_boarding_trial);
  }
}

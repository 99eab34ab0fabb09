/*
 * Declares the binding type for the flashlight layout. It exposes the ad container, the back
 * button, the flashlight checkbox and its label, plus a view model and a listener activity that
 * subclasses set through the abstract setters. The static inflate and bind methods build instances
 * from activity_flashlight; the overloads without a component pass DataBindingUtil's default
 * component to the deprecated overloads that take one.
 */
package com.allelia.weather.radar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privivia.weather.home.activities.FlashlightActivity;
import com.privivia.weather.home.viewmodels.WeatherViewModel;
import com.allelia.weather.radar.R;

public abstract class ActivityFlashlightBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adLayoutContainer;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final AppCompatCheckBox flashlightBtn;

  @NonNull
  public final TextView tvFlashlight;

  @Bindable
  protected WeatherViewModel mViewmodel;

  @Bindable
  protected FlashlightActivity mListener;

  /**
   * The subclass passes the views already looked up and cast, and _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  protected ActivityFlashlightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adLayoutContainer, ImageView btnBack, AppCompatCheckBox flashlightBtn,
      TextView tvFlashlight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adLayoutContainer = adLayoutContainer;
    this.btnBack = btnBack;
    this.flashlightBtn = flashlightBtn;
    this.tvFlashlight = tvFlashlight;
  }

  public abstract void setViewmodel(@Nullable WeatherViewModel viewmodel);

  /**
   * The getters return the protected fields directly; only the subclass setters assign them.
   */
  @Nullable
  public WeatherViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setListener(@Nullable FlashlightActivity listener);

  @Nullable
  public FlashlightActivity getListener() {
    return mListener;
  }

  @NonNull
  public static ActivityFlashlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFlashlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFlashlightBinding>inflateInternal(inflater, R.layout.activity_flashlight, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFlashlightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFlashlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFlashlightBinding>inflateInternal(inflater, R.layout.activity_flashlight, null, false, component);
  }

  /**
   * The view must come from the activity_flashlight layout; the result of the layout-checked bind
   * is cast to this type.
   */
  public static ActivityFlashlightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFlashlightBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFlashlightBinding)bind(component, view, R.layout.activity_flashlight);
  }
}

/*
 * Holds typed references to the four views of the unlock_radar_dialog layout and offers static
 * ways to create or attach one. Each inflate overload passes that layout id to
 * ViewDataBinding.inflateInternal, and each bind overload maps an existing view through the same
 * id. The overloads without a component argument supply DataBindingUtil.getDefaultComponent() and
 * then delegate to the overloads that take one. The class is abstract, so the object returned is
 * always an instance of some subclass that calls the protected constructor.
 */
package com.allelia.weather.radar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allelia.weather.radar.R;

@SuppressWarnings("unused")
public abstract class UnlockRadarDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSure;

  @NonNull
  public final TextView btnUnlimitedRadar;

  @NonNull
  public final LinearLayoutCompat dialogLayout;

  @NonNull
  public final ImageView ivWeather;

  protected UnlockRadarDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnSure, TextView btnUnlimitedRadar, LinearLayoutCompat dialogLayout,
      ImageView ivWeather) {
    // The superclass receives the root and the local field count unchanged; the four final view
    // fields are assigned only after it has been set up.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSure = btnSure;
    this.btnUnlimitedRadar = btnUnlimitedRadar;
    this.dialogLayout = dialogLayout;
    this.ivWeather = ivWeather;
  }

  @NonNull
  public static UnlockRadarDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UnlockRadarDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot goes straight to inflateInternal, so adding the view to root is left to the
    // library rather than done here.
    return ViewDataBinding.<UnlockRadarDialogBinding>inflateInternal(inflater, R.layout.unlock_radar_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static UnlockRadarDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UnlockRadarDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attach flag build the view detached, so no parent layout params
    // are applied to its root.
    return ViewDataBinding.<UnlockRadarDialogBinding>inflateInternal(inflater, R.layout.unlock_radar_dialog, null, false, component);
  }

  public static UnlockRadarDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UnlockRadarDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's protected bind with this layout id, so view must have been
    // inflated from unlock_radar_dialog; the result is cast down to this type.
    return (UnlockRadarDialogBinding)bind(component, view, R.layout.unlock_radar_dialog);
  }
}

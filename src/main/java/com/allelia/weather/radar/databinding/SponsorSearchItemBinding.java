/*
 * Declares the binding for sponsor_search_item: one id view, tvTitle, and an int position variable
 * held in mPosition. Every inflate and bind overload reaches a ViewDataBinding helper with
 * R.layout.sponsor_search_item; those without a component use DataBindingUtil's default one.
 * Because the variable is a primitive, getPosition returns 0 until setPosition stores a value.
 */
package com.allelia.weather.radar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allelia.weather.radar.R;

/**
 * Binding for sponsor_search_item. It holds the views that have an id and the layout variables,
 * which subclasses store.
 */
public abstract class SponsorSearchItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected int mPosition;

  /**
   * Receives the title view the subclass has already located.
   */
  protected SponsorSearchItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract so the subclass decides whether storing the position triggers a rebind.
   */
  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  @NonNull
  public static SponsorSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SponsorSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters when present; attachToRoot decides whether the new tree is
    // added to it.
    return ViewDataBinding.<SponsorSearchItemBinding>inflateInternal(inflater, R.layout.sponsor_search_item, root, attachToRoot, component);
  }

  @NonNull
  public static SponsorSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SponsorSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the root gets no parent layout parameters and stays detached.
    return ViewDataBinding.<SponsorSearchItemBinding>inflateInternal(inflater, R.layout.sponsor_search_item, null, false, component);
  }

  public static SponsorSearchItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SponsorSearchItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an existing view of this layout and casts it to this type.
    return (SponsorSearchItemBinding)bind(component, view, R.layout.sponsor_search_item);
  }
}

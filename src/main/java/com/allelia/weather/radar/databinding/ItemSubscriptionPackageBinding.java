/*
 * Declares the binding for the item_subscription_package layout: three id views exposed as final
 * fields and one RevenuecatPackageModel variable held in mModel. Every inflate and bind overload
 * ends in a ViewDataBinding helper called with R.layout.item_subscription_package, and that helper
 * returns a subclass instance. The overloads without a component pass DataBindingUtil's default
 * component. Callers read the views through the fields and supply the model through setModel; the
 * subclass decides what storing it does.
 */
package com.allelia.weather.radar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allelia.weather.radar.R;
import com.privivia.weather.home.models.RevenuecatPackageModel;

/**
 * Binding for item_subscription_package. It holds the views that have an id and the layout variables,
 * which subclasses store.
 */
public abstract class ItemSubscriptionPackageBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout packageLayout;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvType;

  @Bindable
  protected RevenuecatPackageModel mModel;

  /**
   * Receives views the subclass has already located; the fields are final, so each instance keeps
   * the same views for its whole life.
   */
  protected ItemSubscriptionPackageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout packageLayout, TextView tvPrice, TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.packageLayout = packageLayout;
    this.tvPrice = tvPrice;
    this.tvType = tvType;
  }

  /**
   * Abstract so the subclass decides whether setting the model marks the binding dirty; getModel
   * only returns whatever was last stored.
   */
  public abstract void setModel(@Nullable RevenuecatPackageModel model);

  @Nullable
  public RevenuecatPackageModel getModel() {
    return mModel;
  }

  @NonNull
  public static ItemSubscriptionPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubscriptionPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root; when root is given it still
    // supplies the layout parameters.
    return ViewDataBinding.<ItemSubscriptionPackageBinding>inflateInternal(inflater, R.layout.item_subscription_package, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSubscriptionPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubscriptionPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets no parent layout parameters and stays detached.
    return ViewDataBinding.<ItemSubscriptionPackageBinding>inflateInternal(inflater, R.layout.item_subscription_package, null, false, component);
  }

  public static ItemSubscriptionPackageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSubscriptionPackageBinding bind(@NonNull View view, @Nullable Object component) {
    // Maps an already inflated view of this layout to its binding; the cast assumes the view came
    // from item_subscription_package.
    return (ItemSubscriptionPackageBinding)bind(component, view, R.layout.item_subscription_package);
  }
}

/*
 * Holds the variables that fragment_weather binds (a WeatherViewModel, a PeriodsItem, a
 * WeatherFragment listener and a place string) in protected @Bindable fields, and returns them
 * through plain getters. It also exposes twenty-two final view fields, one of them the included
 * WeatherLayoutBinding, each set once by the constructor. Storing a variable and any rebind it
 * triggers are left to the subclass setters. Inflation and binding run through static overloads
 * keyed by R.layout.fragment_weather, with DataBindingUtil.getDefaultComponent() filled in where
 * no component is passed.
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
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.privivia.weather.home.fragments.WeatherFragment;
import com.privivia.weather.home.models.aeris.PeriodsItem;
import com.privivia.weather.home.viewmodels.WeatherViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.allelia.weather.radar.R;

/**
 * Abstract base for the fragment_weather layout. Subclasses implement the four setters.
 * The public fields give direct access to the layout's views and to the included mainLayout
 * binding.
 */
public abstract class FragmentWeatherBinding extends ViewDataBinding {
  /**
   * This field is protected so that a subclass setter can write it. It stays null until a value is
   * stored, as do the other three variables.
   */
  @Bindable
  protected WeatherFragment mListener;

  @Bindable
  protected PeriodsItem mModel;

  @Bindable
  protected String mPlace;

  @Bindable
  protected WeatherViewModel mViewmodel;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * A ComposeView shows whatever Compose content is set on it in code, rather than XML children.
   */
  @NonNull
  public final ComposeView claimSpecialOffer;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ImageView degreeToolbar;

  @NonNull
  public final ImageView ivWeatherType;

  @NonNull
  public final ImageView ivWeatherType2;

  @NonNull
  public final CoordinatorLayout mainContent;

  /**
   * This field holds the binding of an included layout, not a view. The views inside it are
   * reached through this binding.
   */
  @NonNull
  public final WeatherLayoutBinding mainLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final Toolbar stuffContainer;

  @NonNull
  public final LinearLayout tempHolderLinearLayout;

  @NonNull
  public final TextView tvCityName;

  @NonNull
  public final TextView tvCityNameToolbar;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateToobar;

  @NonNull
  public final TextView tvF;

  @NonNull
  public final TextView tvFeelsLike2;

  @NonNull
  public final TextView tvSkyType;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final TextView tvTempDegree;

  @NonNull
  public final TextView tvTempToolbar;

  /**
   * The view arguments arrive in field order and are stored as given. The constructor does no view
   * lookup of its own.
   */
  protected FragmentWeatherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, ComposeView claimSpecialOffer, CollapsingToolbarLayout collapsingToolbar,
      ImageView degreeToolbar, ImageView ivWeatherType, ImageView ivWeatherType2,
      CoordinatorLayout mainContent, WeatherLayoutBinding mainLayout,
      NestedScrollView nestedScrollView, SwipeRefreshLayout pullToRefresh, Toolbar stuffContainer,
      LinearLayout tempHolderLinearLayout, TextView tvCityName, TextView tvCityNameToolbar,
      TextView tvDate, TextView tvDateToobar, TextView tvF, TextView tvFeelsLike2,
      TextView tvSkyType, TextView tvTemp, TextView tvTempDegree, TextView tvTempToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.claimSpecialOffer = claimSpecialOffer;
    this.collapsingToolbar = collapsingToolbar;
    this.degreeToolbar = degreeToolbar;
    this.ivWeatherType = ivWeatherType;
    this.ivWeatherType2 = ivWeatherType2;
    this.mainContent = mainContent;
    this.mainLayout = mainLayout;
    this.nestedScrollView = nestedScrollView;
    this.pullToRefresh = pullToRefresh;
    this.stuffContainer = stuffContainer;
    this.tempHolderLinearLayout = tempHolderLinearLayout;
    this.tvCityName = tvCityName;
    this.tvCityNameToolbar = tvCityNameToolbar;
    this.tvDate = tvDate;
    this.tvDateToobar = tvDateToobar;
    this.tvF = tvF;
    this.tvFeelsLike2 = tvFeelsLike2;
    this.tvSkyType = tvSkyType;
    this.tvTemp = tvTemp;
    this.tvTempDegree = tvTempDegree;
    this.tvTempToolbar = tvTempToolbar;
  }

  /**
   * Each of the four setters accepts null. How the value is stored, and whether a rebind follows,
   * is up to the subclass.
   */
  public abstract void setViewmodel(@Nullable WeatherViewModel viewmodel);

  public abstract void setModel(@Nullable PeriodsItem model);

  public abstract void setListener(@Nullable WeatherFragment listener);

  public abstract void setPlace(@Nullable String place);

  @NonNull
  public static FragmentWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root is forwarded so the inflated tree can take layout params from it even when attachToRoot
    // is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding is inflated. The result is typed as this class, so the
    // id must stay fragment_weather.
    return ViewDataBinding.<FragmentWeatherBinding>inflateInternal(inflater, R.layout.fragment_weather, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached tree without parent layout params.
    return ViewDataBinding.<FragmentWeatherBinding>inflateInternal(inflater, R.layout.fragment_weather, null, false, component);
  }

  @NonNull
  public static FragmentWeatherBinding bind(@NonNull View view) {
    // This overload delegates to the deprecated form and supplies the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWeatherBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view. The cast holds only if the view came from
    // fragment_weather.
    return (FragmentWeatherBinding)bind(component, view, R.layout.fragment_weather);
  }

  @Nullable
  public WeatherViewModel getViewmodel() {
    // Returns the field as it stands, with no lookup. It is null until a value has been stored.
    return mViewmodel;
  }

  @Nullable
  public PeriodsItem getModel() {
    return mModel;
  }

  @Nullable
  public WeatherFragment getListener() {
    return mListener;
  }

  @Nullable
  public String getPlace() {
    // Returns mPlace as stored, or null if no place has been set.
    return mPlace;
  }
}

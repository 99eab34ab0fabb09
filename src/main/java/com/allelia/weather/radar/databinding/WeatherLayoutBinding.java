/*
 * Abstract data-binding base for the weather_layout screen. It keeps non-null references to the
 * layout's views, passed once through the constructor, and three bindable variables: a PeriodsItem
 * model, a WeatherViewModel and a WeatherFragment listener. Their setters are abstract, so a
 * subclass decides how a new value is stored and rebound, while the getters here only read the
 * protected fields. The static inflate and bind methods are the entry points that create a
 * binding. The non-deprecated overloads fill in DataBindingUtil's default component, and the
 * deprecated ones take a component object and pass it through to the ViewDataBinding helpers.
 */
package com.allelia.weather.radar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.privivia.weather.home.fragments.WeatherFragment;
import com.privivia.weather.home.models.aeris.PeriodsItem;
import com.privivia.weather.home.viewmodels.WeatherViewModel;
import com.makeramen.roundedimageview.RoundedImageView;
import com.allelia.weather.radar.R;

import net.vrgsoft.arcprogress.ArcProgressBar;

/**
 * Every view field is final and set only in the constructor, so a binding keeps the same view
 * instances for its whole life.
 */
public abstract class WeatherLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adLayout1Container;

  @NonNull
  public final FrameLayout adLayout2Container;

  @NonNull
  public final FrameLayout adLayout3Container;

  @NonNull
  public final FrameLayout adLayout4Container;

  @NonNull
  public final TextView aqiLabel;

  @NonNull
  public final ArcProgressBar arcProgress;

  @NonNull
  public final TextView btnActivateRadar;

  @NonNull
  public final LinearLayoutCompat btnAqi;

  @NonNull
  public final LinearLayoutCompat btnLiveRadar;

  @NonNull
  public final LinearLayoutCompat btnStorm;

  @NonNull
  public final TextView flashlightLabel;

  @NonNull
  public final RelativeLayout flashlightLayout;

  @NonNull
  public final ConstraintLayout gameLayout;

  @NonNull
  public final FrameLayout imgAdLayout;

  @NonNull
  public final ImageView ivGame;

  @NonNull
  public final ImageView ivHumidityLevel;

  @NonNull
  public final RoundedImageView ivMap;

  @NonNull
  public final ImageView ivNight;

  @NonNull
  public final ImageView ivSunArc;

  @NonNull
  public final ImageView ivVisibilty;

  @NonNull
  public final ImageView ivWindDirection;

  @NonNull
  public final LinearLayout mainWeatherLayout;

  @NonNull
  public final LinearLayout premiumLiveRadar;

  @NonNull
  public final ImageView pressureIcon;

  @NonNull
  public final TextView pressureLabel;

  @NonNull
  public final ConstraintLayout radarTrial;

  @NonNull
  public final RecyclerView rvDaily;

  @NonNull
  public final RecyclerView rvHourly;

  @NonNull
  public final FragmentContainerView searchFragment;

  @NonNull
  public final FrameLayout sponsorSearchLayout;

  @NonNull
  public final TextView suggestedContent;

  @NonNull
  public final FrameLayout taboolaBottomAd;

  @NonNull
  public final TextView tvAqi;

  @NonNull
  public final TextView tvAqiLevel;

  @NonNull
  public final TextView tvDirection;

  @NonNull
  public final TextView tvPressure;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvUvi;

  @NonNull
  public final TextView tvUviLevel;

  @NonNull
  public final TextView tvVisi;

  @NonNull
  public final ArcProgressBar uvArc;

  @NonNull
  public final TextView uviLabel;

  @NonNull
  public final TextView weeklyForecastTitle;

  /**
   * Backing field for getModel; it stays null until a subclass's setModel stores a value, so
   * readers must handle null.
   */
  @Bindable
  protected PeriodsItem mModel;

  /**
   * Backing field for getViewmodel, written by the subclass's setViewmodel; null until then.
   */
  @Bindable
  protected WeatherViewModel mViewmodel;

  /**
   * Backing field for getListener, holding the WeatherFragment given to setListener; null until
   * set.
   */
  @Bindable
  protected WeatherFragment mListener;

  /**
   * _localFieldCount tells the base class how many observable local fields to track. The view
   * arguments are assigned by name, so a subclass must pass them in this exact parameter order.
   */
  protected WeatherLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adLayout1Container, FrameLayout adLayout2Container,
      FrameLayout adLayout3Container, FrameLayout adLayout4Container, TextView aqiLabel,
      ArcProgressBar arcProgress, TextView btnActivateRadar, LinearLayoutCompat btnAqi,
      LinearLayoutCompat btnLiveRadar, LinearLayoutCompat btnStorm, TextView flashlightLabel,
      RelativeLayout flashlightLayout, ConstraintLayout gameLayout, FrameLayout imgAdLayout,
      ImageView ivGame, ImageView ivHumidityLevel, RoundedImageView ivMap, ImageView ivNight,
      ImageView ivSunArc, ImageView ivVisibilty, ImageView ivWindDirection,
      LinearLayout mainWeatherLayout, LinearLayout premiumLiveRadar, ImageView pressureIcon,
      TextView pressureLabel, ConstraintLayout radarTrial, RecyclerView rvDaily,
      RecyclerView rvHourly, FragmentContainerView searchFragment,
      FrameLayout sponsorSearchLayout, TextView suggestedContent, FrameLayout taboolaBottomAd,
      TextView tvAqi, TextView tvAqiLevel, TextView tvDirection, TextView tvPressure,
      TextView tvTime, TextView tvUnit, TextView tvUvi, TextView tvUviLevel, TextView tvVisi,
      ArcProgressBar uvArc, TextView uviLabel, TextView weeklyForecastTitle) {
    // The superclass must be set up first, since Java requires super to run before any field
    // assignment.
    super(_bindingComponent, _root, _localFieldCount);
    this.adLayout1Container = adLayout1Container;
    this.adLayout2Container = adLayout2Container;
    this.adLayout3Container = adLayout3Container;
    this.adLayout4Container = adLayout4Container;
    this.aqiLabel = aqiLabel;
    this.arcProgress = arcProgress;
    this.btnActivateRadar = btnActivateRadar;
    this.btnAqi = btnAqi;
    this.btnLiveRadar = btnLiveRadar;
    this.btnStorm = btnStorm;
    this.flashlightLabel = flashlightLabel;
    this.flashlightLayout = flashlightLayout;
    this.gameLayout = gameLayout;
    this.imgAdLayout = imgAdLayout;
    this.ivGame = ivGame;
    this.ivHumidityLevel = ivHumidityLevel;
    this.ivMap = ivMap;
    this.ivNight = ivNight;
    this.ivSunArc = ivSunArc;
    this.ivVisibilty = ivVisibilty;
    this.ivWindDirection = ivWindDirection;
    this.mainWeatherLayout = mainWeatherLayout;
    this.premiumLiveRadar = premiumLiveRadar;
    this.pressureIcon = pressureIcon;
    this.pressureLabel = pressureLabel;
    this.radarTrial = radarTrial;
    this.rvDaily = rvDaily;
    this.rvHourly = rvHourly;
    this.searchFragment = searchFragment;
    this.sponsorSearchLayout = sponsorSearchLayout;
    this.suggestedContent = suggestedContent;
    this.taboolaBottomAd = taboolaBottomAd;
    this.tvAqi = tvAqi;
    this.tvAqiLevel = tvAqiLevel;
    this.tvDirection = tvDirection;
    this.tvPressure = tvPressure;
    this.tvTime = tvTime;
    this.tvUnit = tvUnit;
    this.tvUvi = tvUvi;
    this.tvUviLevel = tvUviLevel;
    this.tvVisi = tvVisi;
    this.uvArc = uvArc;
    this.uviLabel = uviLabel;
    this.weeklyForecastTitle = weeklyForecastTitle;
  }

  /**
   * Implemented by the subclass; getModel simply returns whatever that implementation stored in
   * mModel.
   */
  public abstract void setModel(@Nullable PeriodsItem model);

  @Nullable
  public PeriodsItem getModel() {
    return mModel;
  }

  /**
   * Implemented by the subclass, which decides how a new view model triggers rebinding;
   * getViewmodel reads mViewmodel.
   */
  public abstract void setViewmodel(@Nullable WeatherViewModel viewmodel);

  @Nullable
  public WeatherViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * The subclass supplies the behaviour; getListener returns mListener as that implementation left
   * it.
   */
  public abstract void setListener(@Nullable WeatherFragment listener);

  @Nullable
  public WeatherFragment getListener() {
    return mListener;
  }

  @NonNull
  public static WeatherLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component, so callers without a custom component use
    // this overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WeatherLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates weather_layout into root, attaching only if attachToRoot is true,
    // and returns the binding made for it.
    return ViewDataBinding.<WeatherLayoutBinding>inflateInternal(inflater, R.layout.weather_layout, root, attachToRoot, component);
  }

  @NonNull
  public static WeatherLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, resolving the default component before delegating.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WeatherLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false mean the new view is left detached for the caller to place.
    return ViewDataBinding.<WeatherLayoutBinding>inflateInternal(inflater, R.layout.weather_layout, null, false, component);
  }

  public static WeatherLayoutBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeatherLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from weather_layout, since that layout id is what
    // selects the binding type.
    return (WeatherLayoutBinding)bind(component, view, R.layout.weather_layout);
  }
}

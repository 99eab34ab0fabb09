/*
 * Holds the views of the weather_minus_one layout as typed fields, plus three bindable variables:
 * a forecast period, a weather view model and a WeatherMinusOneFragment used as listener. The
 * class is abstract, so every instance is a concrete subclass that fills the view fields through
 * the protected constructor. Callers obtain one through a static inflate or bind method, and each
 * of these ends in ViewDataBinding's inflateInternal or bind keyed by
 * R.layout.weather_minus_one_layout. After that, the caller supplies the three variables through
 * the abstract setters, and the matching getters return the protected fields.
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
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.privivia.weather.home.fragments.WeatherMinusOneFragment;
import com.privivia.weather.home.models.aeris.PeriodsItem;
import com.privivia.weather.home.viewmodels.WeatherViewModel;
import com.makeramen.roundedimageview.RoundedImageView;
import com.allelia.weather.radar.R;

import net.vrgsoft.arcprogress.ArcProgressBar;

public abstract class WeatherMinusOneLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adLayout1Container;

  @NonNull
  public final FrameLayout adLayout2Container;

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
  public final LinearLayout huricaneBtn;

  @NonNull
  public final ImageView icRadar;

  @NonNull
  public final FrameLayout imgAdLayout;

  @NonNull
  public final ImageView ivAlert;

  @NonNull
  public final ImageView ivAqiLevel;

  @NonNull
  public final ImageView ivGame;

  @NonNull
  public final ImageView ivHumidity;

  @NonNull
  public final ImageView ivHumidityD;

  @NonNull
  public final ImageView ivHumidityLevel;

  @NonNull
  public final ImageView ivHurricane;

  @NonNull
  public final RoundedImageView ivMap;

  @NonNull
  public final ImageView ivMoonPhase;

  @NonNull
  public final ImageView ivNight;

  @NonNull
  public final ImageView ivPrecipitationD;

  @NonNull
  public final ImageView ivPrecipitationO;

  @NonNull
  public final ImageView ivPressure;

  @NonNull
  public final ImageView ivSunArc;

  @NonNull
  public final ImageView ivSunrise;

  @NonNull
  public final ImageView ivUvIndex;

  @NonNull
  public final ImageView ivVisibility;

  @NonNull
  public final ImageView ivVisibilty;

  @NonNull
  public final ImageView ivWind;

  @NonNull
  public final ImageView ivWindD;

  @NonNull
  public final ImageView ivWindDirection;

  @NonNull
  public final LinearLayout layoutAlert;

  @NonNull
  public final LinearLayout mainWeatherLayout;

  @NonNull
  public final LinearLayout outlookContainer;

  @NonNull
  public final LinearLayout premiumLiveRadar;

  @NonNull
  public final ImageView pressureIcon;

  @NonNull
  public final TextView pressureLabel;

  @NonNull
  public final LinearLayout radarBtnNew;

  @NonNull
  public final ConstraintLayout radarTrial;

  @NonNull
  public final RecyclerView rvDaily;

  @NonNull
  public final RecyclerView rvHourly;

  /**
   * This slot is a FragmentContainerView, so it holds a fragment added through a fragment manager
   * rather than ordinary child views.
   */
  @NonNull
  public final FragmentContainerView searchFragment;

  @NonNull
  public final FrameLayout sponsorSearchLayout;

  @NonNull
  public final TextView suggestedContent;

  /**
   * A ComposeView lets Jetpack Compose content render inside this View-based tree, and its content
   * has to be supplied through setContent.
   */
  @NonNull
  public final ComposeView taboolaAd;

  @NonNull
  public final FrameLayout taboolaBottomAd;

  @NonNull
  public final TextView tvAlert;

  @NonNull
  public final TextView tvAqi;

  @NonNull
  public final TextView tvAqiD;

  @NonNull
  public final TextView tvAqiLevel;

  @NonNull
  public final TextView tvDirection;

  @NonNull
  public final TextView tvHumidity;

  @NonNull
  public final TextView tvHumidityD;

  @NonNull
  public final TextView tvHumidityValue;

  @NonNull
  public final TextView tvHurricane;

  @NonNull
  public final TextView tvMoonPhase;

  @NonNull
  public final TextView tvPrecipitation;

  @NonNull
  public final TextView tvPrecipitationO;

  @NonNull
  public final TextView tvPrecipitationValue;

  @NonNull
  public final TextView tvPressure;

  @NonNull
  public final TextView tvPressureD;

  @NonNull
  public final TextView tvRadar;

  @NonNull
  public final TextView tvSunrise;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUV;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvUvi;

  @NonNull
  public final TextView tvUviLevel;

  @NonNull
  public final TextView tvVisi;

  @NonNull
  public final TextView tvVisibility;

  @NonNull
  public final TextView tvWind;

  @NonNull
  public final TextView tvWindD;

  @NonNull
  public final TextView tvWindValue;

  @NonNull
  public final ArcProgressBar uvArc;

  @NonNull
  public final TextView uviLabel;

  @NonNull
  public final TextView viewMoreOutlook;

  @NonNull
  public final TextView weatherDetailsTitle;

  /**
   * The three bindable variables start as null, Java's default for fields, until a setter runs.
   * The getters below read them directly.
   */
  @Bindable
  protected PeriodsItem mModel;

  @Bindable
  protected WeatherViewModel mViewmodel;

  @Bindable
  protected WeatherMinusOneFragment mListener;

  /**
   * The superclass arguments come first, then one argument per view in the same order the fields
   * are declared. Many neighbouring parameters share a type, such as the long runs of ImageView
   * and TextView, so passing two of them in swapped order would still compile but wire the wrong
   * view to a field.
   */
  protected WeatherMinusOneLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adLayout1Container, FrameLayout adLayout2Container, TextView aqiLabel,
      ArcProgressBar arcProgress, TextView btnActivateRadar, LinearLayoutCompat btnAqi,
      LinearLayoutCompat btnLiveRadar, LinearLayoutCompat btnStorm, TextView flashlightLabel,
      RelativeLayout flashlightLayout, ConstraintLayout gameLayout, LinearLayout huricaneBtn,
      ImageView icRadar, FrameLayout imgAdLayout, ImageView ivAlert, ImageView ivAqiLevel,
      ImageView ivGame, ImageView ivHumidity, ImageView ivHumidityD, ImageView ivHumidityLevel,
      ImageView ivHurricane, RoundedImageView ivMap, ImageView ivMoonPhase, ImageView ivNight,
      ImageView ivPrecipitationD, ImageView ivPrecipitationO, ImageView ivPressure,
      ImageView ivSunArc, ImageView ivSunrise, ImageView ivUvIndex, ImageView ivVisibility,
      ImageView ivVisibilty, ImageView ivWind, ImageView ivWindD, ImageView ivWindDirection,
      LinearLayout layoutAlert, LinearLayout mainWeatherLayout, LinearLayout outlookContainer,
      LinearLayout premiumLiveRadar, ImageView pressureIcon, TextView pressureLabel,
      LinearLayout radarBtnNew, ConstraintLayout radarTrial, RecyclerView rvDaily,
      RecyclerView rvHourly, FragmentContainerView searchFragment, FrameLayout sponsorSearchLayout,
      TextView suggestedContent, ComposeView taboolaAd, FrameLayout taboolaBottomAd, TextView tvAlert,
      TextView tvAqi, TextView tvAqiD, TextView tvAqiLevel, TextView tvDirection, TextView tvHumidity,
      TextView tvHumidityD, TextView tvHumidityValue, TextView tvHurricane, TextView tvMoonPhase,
      TextView tvPrecipitation, TextView tvPrecipitationO, TextView tvPrecipitationValue,
      TextView tvPressure, TextView tvPressureD, TextView tvRadar, TextView tvSunrise, TextView tvTime,
      TextView tvUV, TextView tvUnit, TextView tvUvi, TextView tvUviLevel, TextView tvVisi,
      TextView tvVisibility, TextView tvWind, TextView tvWindD, TextView tvWindValue, ArcProgressBar uvArc,
      TextView uviLabel, TextView viewMoreOutlook, TextView weatherDetailsTitle) {
    // The superclass call must come first, as Java requires. It receives the binding component,
    // the root view and the number of observable local fields it has to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.adLayout1Container = adLayout1Container;
    this.adLayout2Container = adLayout2Container;
    this.aqiLabel = aqiLabel;
    this.arcProgress = arcProgress;
    this.btnActivateRadar = btnActivateRadar;
    this.btnAqi = btnAqi;
    this.btnLiveRadar = btnLiveRadar;
    this.btnStorm = btnStorm;
    this.flashlightLabel = flashlightLabel;
    this.flashlightLayout = flashlightLayout;
    this.gameLayout = gameLayout;
    this.huricaneBtn = huricaneBtn;
    this.icRadar = icRadar;
    this.imgAdLayout = imgAdLayout;
    this.ivAlert = ivAlert;
    this.ivAqiLevel = ivAqiLevel;
    this.ivGame = ivGame;
    this.ivHumidity = ivHumidity;
    this.ivHumidityD = ivHumidityD;
    this.ivHumidityLevel = ivHumidityLevel;
    this.ivHurricane = ivHurricane;
    this.ivMap = ivMap;
    this.ivMoonPhase = ivMoonPhase;
    this.ivNight = ivNight;
    this.ivPrecipitationD = ivPrecipitationD;
    this.ivPrecipitationO = ivPrecipitationO;
    this.ivPressure = ivPressure;
    this.ivSunArc = ivSunArc;
    this.ivSunrise = ivSunrise;
    this.ivUvIndex = ivUvIndex;
    this.ivVisibility = ivVisibility;
    this.ivVisibilty = ivVisibilty;
    this.ivWind = ivWind;
    this.ivWindD = ivWindD;
    this.ivWindDirection = ivWindDirection;
    this.layoutAlert = layoutAlert;
    this.mainWeatherLayout = mainWeatherLayout;
    this.outlookContainer = outlookContainer;
    this.premiumLiveRadar = premiumLiveRadar;
    this.pressureIcon = pressureIcon;
    this.pressureLabel = pressureLabel;
    this.radarBtnNew = radarBtnNew;
    this.radarTrial = radarTrial;
    this.rvDaily = rvDaily;
    this.rvHourly = rvHourly;
    this.searchFragment = searchFragment;
    this.sponsorSearchLayout = sponsorSearchLayout;
    this.suggestedContent = suggestedContent;
    this.taboolaAd = taboolaAd;
    this.taboolaBottomAd = taboolaBottomAd;
    this.tvAlert = tvAlert;
    this.tvAqi = tvAqi;
    this.tvAqiD = tvAqiD;
    this.tvAqiLevel = tvAqiLevel;
    this.tvDirection = tvDirection;
    this.tvHumidity = tvHumidity;
    this.tvHumidityD = tvHumidityD;
    this.tvHumidityValue = tvHumidityValue;
    this.tvHurricane = tvHurricane;
    this.tvMoonPhase = tvMoonPhase;
    this.tvPrecipitation = tvPrecipitation;
    this.tvPrecipitationO = tvPrecipitationO;
    this.tvPrecipitationValue = tvPrecipitationValue;
    this.tvPressure = tvPressure;
    this.tvPressureD = tvPressureD;
    this.tvRadar = tvRadar;
    this.tvSunrise = tvSunrise;
    this.tvTime = tvTime;
    this.tvUV = tvUV;
    this.tvUnit = tvUnit;
    this.tvUvi = tvUvi;
    this.tvUviLevel = tvUviLevel;
    this.tvVisi = tvVisi;
    this.tvVisibility = tvVisibility;
    this.tvWind = tvWind;
    this.tvWindD = tvWindD;
    this.tvWindValue = tvWindValue;
    this.uvArc = uvArc;
    this.uviLabel = uviLabel;
    this.viewMoreOutlook = viewMoreOutlook;
    this.weatherDetailsTitle = weatherDetailsTitle;
  }

  public abstract void setModel(@Nullable PeriodsItem model);

  /**
   * This returns the protected field as is, so it stays null until a value has been stored in
   * mModel.
   */
  @Nullable
  public PeriodsItem getModel() {
    return mModel;
  }

  /**
   * Like setModel, this is abstract and accepts null. The view model reaches the layout only
   * through the subclass implementation.
   */
  public abstract void setViewmodel(@Nullable WeatherViewModel viewmodel);

  @Nullable
  public WeatherViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * The listener is typed as the concrete fragment class, so only a WeatherMinusOneFragment, or a
   * subclass of it, can be bound here.
   */
  public abstract void setListener(@Nullable WeatherMinusOneFragment listener);

  @Nullable
  public WeatherMinusOneFragment getListener() {
    return mListener;
  }

  /**
   * This overload inflates under root using the default component from DataBindingUtil.
   * attachToRoot keeps its LayoutInflater meaning, so when it is true the new tree is added to
   * root.
   */
  @NonNull
  public static WeatherMinusOneLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This deprecated overload accepts an explicit binding component. Each non-deprecated inflate or
   * bind method delegates to one of the deprecated overloads, passing getDefaultComponent(), so
   * all creation paths pass through the deprecated overloads.
   */
  @NonNull
  @Deprecated
  public static WeatherMinusOneLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through the data binding machinery and returns its
    // binding. The explicit type argument types the result as this class, so no cast is needed.
    return ViewDataBinding.<WeatherMinusOneLayoutBinding>inflateInternal(inflater, R.layout.weather_minus_one_layout, root, attachToRoot, component);
  }

  /**
   * This overload takes no parent, so the new tree is never attached and the caller must add
   * getRoot() to a container itself.
   */
  @NonNull
  public static WeatherMinusOneLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeatherMinusOneLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because the parent is null and attach is false, the root element's layout attributes are not
    // resolved against any parent at inflation time.
    return ViewDataBinding.<WeatherMinusOneLayoutBinding>inflateInternal(inflater, R.layout.weather_minus_one_layout, null, false, component);
  }

  /**
   * This binds a view tree that already exists instead of inflating a new one, using the default
   * component.
   */
  @NonNull
  public static WeatherMinusOneLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeatherMinusOneLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID selects which binding the library builds. Precondition: view must be the root
    // of a weather_minus_one_layout inflation, because the cast to this type relies on it.
    return (WeatherMinusOneLayoutBinding)bind(component, view, R.layout.weather_minus_one_layout);
  }
}

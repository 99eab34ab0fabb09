/*
 * A weather summary screen that shares one WeatherViewModel with its host activity. onCreateView
 * inflates the bindings, registers with EventBus and runs init only when the intent's viewpager
 * position is 0. init wires the adapters, the LiveData observers, the click listeners and the
 * radar entitlement check. Observers push weather, hourly and AQI values into the bindings and
 * adapters, and click handlers read those same LiveData values to launch detail activities. Radar
 * access comes from the subscription flag or from a stored RadarModel, and string EventBus
 * messages re-run that check. Scrolling triggers the Taboola feed fetch and the radar image load,
 * each at most once.
 */
package com.privivia.weather.home.fragments;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.privivia.weather.home.FirebaseAnalyticsManager;
import com.privivia.weather.home.FirebaseConfigManager;
import com.privivia.weather.home.RevenuecatManager;
import com.privivia.weather.home.SimpleClickListener;
import com.privivia.weather.home.activities.AlertsActivity;
import com.privivia.weather.home.activities.BaseActivity;
import com.privivia.weather.home.activities.CurrentOutlookActivity;
import com.privivia.weather.home.activities.FlashlightActivity;
import com.privivia.weather.home.activities.MainAppWeatherActivity;
import com.privivia.weather.home.activities.MapActivity;
import com.privivia.weather.home.activities.NewsActivity;
import com.privivia.weather.home.activities.StormsActivity;
import com.privivia.weather.home.activities.WeatherDetailActivity;
import com.privivia.weather.home.activities.WeatherForecastActivity;
import com.privivia.weather.home.activities.WeatherWeeklyDetailActivity;
import com.privivia.weather.home.activities.ui.Screens;
import com.privivia.weather.home.adapters.DailyForecastMinusScreenAdapter;
import com.privivia.weather.home.adapters.HourlyForecastAdapter;
import com.privivia.weather.home.enums.RadarView;
import com.privivia.weather.home.models.ArticlesItem;
import com.privivia.weather.home.models.RadarModel;
import com.privivia.weather.home.models.aeris.MoonItem;
import com.privivia.weather.home.models.aeris.PeriodsItem;
import com.privivia.weather.home.models.aeris.ResponseItem;
import com.privivia.weather.home.models.aeris.SunItem;
import com.privivia.weather.home.models.aeris.WeatherData;
import com.privivia.weather.home.screens.components.ClaimSpecialOfferKt;
import com.privivia.weather.home.screens.components.TaboolaAdTileKt;
import com.privivia.weather.home.utils.AppUtils;
import com.privivia.weather.home.utils.DateUtils;
import com.privivia.weather.home.utils.LauncherConstants;
import com.privivia.weather.home.utils.LogsToFile;
import com.privivia.weather.home.utils.weather.WeatherWorkManager;
import com.privivia.weather.home.viewmodels.WeatherViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.allelia.weather.ads.AdScreen;
import com.allelia.weather.ads.LoadingActivity;
import com.allelia.weather.ads.WeatherMinusOneNativeAd;
import com.allelia.weather.radar.AppObject;
import com.allelia.weather.radar.R;
import com.allelia.weather.radar.activity.HomeActivity;
import com.allelia.weather.radar.databinding.FragmentWeatherMinusOneBinding;
import com.allelia.weather.radar.databinding.UnlockRadarDialogBinding;
import com.allelia.weather.radar.databinding.WeatherMinusOneLayoutBinding;
import com.allelia.weather.radar.util.AppSettings;
import com.allelia.weather.radar.util.CustomViewPager;
import com.allelia.weather.radar.util.Tool;
import com.taboola.android.TBLClassicUnit;
import com.taboola.android.Taboola;
import com.taboola.android.listeners.TBLClassicListener;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * Fragment that also serves as the hourly adapter's click listener, so hourly taps arrive in
 * onClicked while daily taps go through weekCLick.
 */
@SuppressLint("UseRequireInsteadOfGet")
public class WeatherMinusOneFragment extends Fragment implements SimpleClickListener {
    /**
     * Chooses between the weekly and the hourly detail screen in openWeatherLauncherScreen.
     * weekCLick sets it true, onClicked sets it false, and it is reset to false after every launch
     * attempt.
     */
    private Boolean onWeekClick = false;
    private Boolean isConnected = true;
    FragmentWeatherMinusOneBinding binding;
    /**
     * The included main layout, taken from binding.mainLayout in onCreateView; every method that
     * touches weatherBinding needs onCreateView to have run first.
     */
    WeatherMinusOneLayoutBinding weatherBinding;
    /**
     * Obtained with requireActivity() as the ViewModelStoreOwner, so every fragment of the same
     * activity sees the same LiveData values.
     */
    WeatherViewModel mViewmodel;
    HourlyForecastAdapter hourlyForecastAdapter;
    DailyForecastMinusScreenAdapter dailyForecastAdapter;
    /**
     * Set in onAttach and cleared in onDetach; listeners that read it after detach get null.
     */
    Context context;
    AppSettings pref;

    LogsToFile logsToFile;

    boolean isWebViewEnable = false;

    boolean gameLoaderVisible = false;

    /**
     * Stays null when the Taboola infinite feed is disabled; requestLoadTaboolaAd checks for null
     * before fetching.
     */
    TBLClassicUnit classicUnit;

    /**
     * Static holder for the single native ad instance used to fill or hide the ad containers.
     */
    public static final Companion Companion = new Companion();

    /**
     * Written only by checkUserRadarSubscription and read by updateRadarView and
     * requestLoadRadarImage.
     */
    boolean premiumRadarEnabled = false;

    /**
     * Becomes true once the weather details title has scrolled into view. This lets
     * updateRadarView load the image later if entitlement arrives after that scroll.
     */
    boolean premiumRadarImageLoadConditionReached = false;

    /**
     * Keeps the radar preview image to one load per fragment instance.
     */
    boolean premiumRadarImageAlreadyRequested = false;

    public static final class Companion {
        public final WeatherMinusOneNativeAd nativeAd = WeatherMinusOneNativeAd.INSTANCE;

        private Companion() {}
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept for the click handlers and the dialog, which pass it to activity starters and
        // toasts.
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.context = null;
    }

    @Override
    public void onDestroyView() {
        // Balances the register call in onCreateView, so each view creation registers once and
        // each view destruction unregisters once.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    public void startNewWeatherForecastActivity(Screens initialScreen) {
        // All four values are read from the shared view model at the moment of the call, not from
        // anything cached in the fragment.
        ResponseItem weatherItem = mViewmodel.weatherData.getValue();
        WeatherData aqiDataResponse = mViewmodel.aqiData.getValue();
        List<PeriodsItem> hourlyData = mViewmodel.hourlyData.getValue();
        ResponseItem sunMoon = mViewmodel.sunMoonData.getValue();
        // All four data sources must be loaded, and the AQI must have a response, before
        // navigating; otherwise nothing happens. AQI uses the first response and its first period.
        if (weatherItem == null || aqiDataResponse == null || sunMoon == null || hourlyData == null
                || aqiDataResponse.getResponse().isEmpty()) {
            return;
        }
        ArrayList<PeriodsItem> periods = weatherItem.getPeriods();
        String unit = mViewmodel.selectedTempUnit.getValue();
        // Only the first AQI response is used: its place name and its first period go to the
        // forecast screen.
        ResponseItem aqiItemMainResponse = aqiDataResponse.getResponse().get(0);
        MoonItem moon = sunMoon.getMoon();
        SunItem sun = sunMoon.getSun();
        String placeName = aqiItemMainResponse.getPlaceName();
        // The initial screen's route picks which tab opens. The interstitial flag is read fresh
        // from LoadingActivity on every call.
        WeatherForecastActivity.Companion.newInstance(
                requireContext(), initialScreen.getRoute(),
                periods, hourlyData, unit, placeName, aqiItemMainResponse.getPeriods().get(0), moon, sun
                ,LoadingActivity.canShowInterstitial()
        );
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        // Runs after onCreateView, so binding and weatherBinding already exist here.
        super.onViewCreated(view, savedInstanceState);
        if (FirebaseConfigManager.Companion.getTaboolaInfiniteFeedEnabled()) {
            setupTaboolaAd();
        } else {
            weatherBinding.suggestedContent.setVisibility(View.GONE);
        }
        scheduleScrollViewListeners();
        // Native ads are set up only when the host is HomeActivity, because initAds needs that
        // activity's viewPager.
        if(requireActivity() instanceof HomeActivity){
            if(FirebaseConfigManager.Companion.getShowMinusOneAds()) {
                initAds(((HomeActivity)requireActivity()).viewPager);
            }else{
                // When minus-one ads are turned off by remote config, both ad containers are
                // hidden instead.
                Companion.nativeAd.hide(weatherBinding.adLayout1Container, weatherBinding.adLayout2Container);
            }
        }
    }

    private void scheduleScrollViewListeners() {
        // Runs on every scroll change. Both requests below are guarded by one-shot flags, so
        // repeated callbacks do no extra work.
        binding.nestedScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                Rect scrollBounds = new Rect();
                // The scroll view's hit rectangle is the reference each child is tested against to
                // see whether any part of it is visible.
                binding.nestedScrollView.getHitRect(scrollBounds);
                if (weatherBinding.radarTrial.getLocalVisibleRect(scrollBounds)) {
                    // radar trial section is on screen, fetch the Taboola feed
                    requestLoadTaboolaAd();
                }
                if (weatherBinding.weatherDetailsTitle.getLocalVisibleRect(scrollBounds)) {
                    // weather details title is on screen, load the radar preview image
                    requestLoadRadarImage();
                    // Set even when the radar is not premium yet, so a later entitlement change
                    // can load the image through updateRadarView.
                    premiumRadarImageLoadConditionReached = true;
                }
            }
        });
    }

    /**
     * Each time the host pager selects page 0, the native ad is repopulated into the first
     * container; the other pages and scroll events are ignored.
     */
    private void initAds(CustomViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                if(i == 0 ) {
                    Companion.nativeAd.populateView(weatherBinding.adLayout1Container);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private void setupTaboolaAd() {
        // The page URL passed to Taboola is the Play Store listing built from this app's own
        // package name.
        final String APP_PACKAGE_NAME = requireContext().getPackageName();
        // Builds and attaches the unit without fetching content. The fetch is deferred until the
        // radar trial section scrolls into view.
        classicUnit = Taboola.getClassicPage(
                "https://play.google.com/store/apps/details?id=" + APP_PACKAGE_NAME, "home"
        ).build(requireContext(), "Below Homepage Thumbnails",
                "thumbs-feed-01", 2, new TBLClassicListener() {

                    @Override
                    public boolean onItemClick(@Nullable String placementName, @Nullable String itemId, @Nullable String clickUrl, boolean organicClick, @Nullable String customData) {
                        // Logs the feed click, then returns the superclass result so Taboola's
                        // default click handling still happens.
                        AppObject.get().firebaseAnalyticsManager.onTaboolaFeedClick(FirebaseAnalyticsManager.Screen.SCREEN_1);
                        return super.onItemClick(placementName, itemId, clickUrl, organicClick, customData);
                    }
                });
        HashMap<String, String> extraProperties = new HashMap<String, String>() {
            {
                // Asks Taboola for dark-mode rendering through the unit's extra properties.
                put("darkMode", "true");
            }
        };
        classicUnit.setUnitExtraProperties(extraProperties);
        weatherBinding.taboolaBottomAd.addView(classicUnit);
    }



    private void requestLoadTaboolaAd() {
        // The fetch happens once per fragment instance, and only when setupTaboolaAd created the
        // unit.
        if(classicUnit!=null && !taboolaAdUnitAlreadyRequested){
            classicUnit.fetchContent();
            taboolaAdUnitAlreadyRequested = true;
        }
    }

    boolean taboolaAdUnitAlreadyRequested = false;

    private void requestLoadRadarImage() {
        // Does nothing unless the radar is premium and no image was requested yet, so a call made
        // while not premium can succeed on a later call.
        if(!premiumRadarImageAlreadyRequested) {
            if(premiumRadarEnabled) {
                // The preview image URL is built from the latitude and longitude stored in
                // AppSettings.
                String url = LauncherConstants.getImageUrl(pref.getLat(),pref.getLong());
                AppUtils.loadImage(getContext(),url,weatherBinding.ivMap);
                premiumRadarImageAlreadyRequested = true;
            }
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflates with the fragment's own inflater; the container argument is not used.
        binding = FragmentWeatherMinusOneBinding.inflate(getLayoutInflater());
        // Scoped to the activity, so the data fetched there is already available here.
        mViewmodel = new ViewModelProvider(requireActivity()).get(WeatherViewModel.class);
        binding.setListener(this);
        binding.setViewmodel(mViewmodel);
        binding.setModel(PeriodsItem.getDefaultPeriodItem());
        // The bindings read viewmodel.selectedTempUnit, a LiveData: with an owner, a °C/°F change
        // reaches the shown temperatures.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        pref = AppSettings.get();
        logsToFile = new LogsToFile(requireContext());
        logsToFile.log("WeatherFragment", "On create view");
        // Registered for every new view; the matching unregister happens in onDestroyView.
        EventBus.getDefault().register(this);
        weatherBinding = binding.mainLayout;
        // Must run after binding exists, since it posts a scroll onto the nested scroll view.
        checkScrollPosition();
        // True only when WebView is both available and enabled.
        isWebViewEnable = AppUtils.isWebViewAvailable() && AppUtils.isWebViewEnabled(requireActivity());
        binding.tvCityName.setSelected(true);
        // The default position is 1 when the context is a NewsActivity and 0 otherwise. Only
        // position 0 runs init here; otherwise init waits for the WeatherFragment event in
        // onEventReceived.
        int listPos = requireActivity().getIntent().getIntExtra("viewpager_pos",
                getContext() instanceof NewsActivity ? 1 : 0);
        if (listPos == 0) {
            init();
            showHideFreeGames();
        }
        return binding.getRoot();
    }

    private void init() {
        // Adapters are created before setObservers because the observers call updateList on them,
        // and a fast LiveData emission would otherwise hit a null adapter.
        updateSponsoredTile();
        setCollapsedView();
        setHourlyAdapter();
        setDailyForecastAdapter();
        setObservers();
        setWeatherUpdater();
        initListeners();
        checkUserRadarSubscription();
        enableFlashlight();
        swipeLeftListener();
    }

    private void enableFlashlight() {
        // The flashlight tile is shown only when the device reports flashlight support.
        AppUtils.beVisibleIf(weatherBinding.flashlightLayout, AppUtils.checkFlashlightSupport());
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void checkUserRadarSubscription() {
        // Subscribers are always treated as premium. Everyone else depends on the stored
        // RadarModel being enabled and the current time lying before the cutoff that
        // DateUtils.getCalendar builds from the stored date with Calendar.MONTH and 10.
        if (!RevenuecatManager.isSubscribedUser) {
            RadarModel radarEnableModel = pref.getRadarEnableModel();
            if (radarEnableModel == null) {
                // A missing stored model counts as a disabled radar dated now.
                radarEnableModel = new RadarModel(false, Calendar.getInstance());
            }
            Calendar calendar = Calendar.getInstance();
            Calendar dateCal = DateUtils.getCalendar(radarEnableModel.getCalendarData().getTime(), Calendar.MONTH, 10);
            if (radarEnableModel.isEnable() && calendar.before(dateCal)) {
                premiumRadarEnabled = true;
                updateRadarView();
            } else {
                // A disabled or expired model is overwritten with a disabled one dated now, so
                // later checks see it as off.
                pref.setRadarEnableModel(new RadarModel(false, Calendar.getInstance(), null));
                premiumRadarEnabled = false;
                updateRadarView();
            }
        } else {
            premiumRadarEnabled = true;
            updateRadarView();
        }
    }

    private void updateRadarView() {
        // Shows the live radar section or the trial section, never both.
        AppUtils.beVisibleIf(weatherBinding.premiumLiveRadar, premiumRadarEnabled);
        AppUtils.beVisibleIf(weatherBinding.radarTrial, !premiumRadarEnabled);
        // Covers the case where entitlement arrives after the user has already scrolled past the
        // weather details title.
        if(premiumRadarEnabled && premiumRadarImageLoadConditionReached){
            requestLoadRadarImage();
        }
    }

    void sendClickAppFeature() {
        AppObject.get().firebaseAnalyticsManager.clickAppFeature(FirebaseAnalyticsManager.Screen.SCREEN_1);
    }

    private void initListeners() {
        // Map, radar and storm buttons all go through openWeatherActivity with a map type string,
        // which applies the entitlement rule before opening the map.
        weatherBinding.ivMap.setOnClickListener(v -> {
            openWeatherActivity("storm_forecase");
            sendClickAppFeature();
        });
        weatherBinding.huricaneBtn.setOnClickListener(v -> {
            // When LoadingActivity allows an interstitial, StormsActivity opens through
            // LoadingActivity; otherwise it opens directly.
            if (LoadingActivity.canShowInterstitial()) {
                LoadingActivity.startActivity(context, new Bundle(), StormsActivity.class,false, AdScreen.Storms);
            }else{
                startActivity(new Intent(requireContext(), StormsActivity.class));
            }
            sendClickAppFeature();
        });
        weatherBinding.radarBtnNew.setOnClickListener(v -> {
            openWeatherActivity("live_radar");
            sendClickAppFeature();
        });

        weatherBinding.viewMoreOutlook.setOnClickListener(v -> {
            // Both the outlook container and its view-more link open the same outlook screen.
            startCurrentOutlookActivity(LoadingActivity.canShowInterstitial());
            sendClickAppFeature();
        });

        weatherBinding.outlookContainer.setOnClickListener(v -> {
            startCurrentOutlookActivity(LoadingActivity.canShowInterstitial());
            sendClickAppFeature();
        });
        weatherBinding.btnStorm.setOnClickListener(v -> {
            openWeatherActivity("storm_forecase");
            sendClickAppFeature();
        });

        weatherBinding.btnAqi.setOnClickListener(v -> {
            openWeatherActivity("Air Quality");
            sendClickAppFeature();
        });
        weatherBinding.btnLiveRadar.setOnClickListener(v -> {
            openWeatherActivity("live_radar");
            sendClickAppFeature();
        });
        weatherBinding.btnActivateRadar.setOnClickListener(v -> {
            openWeatherActivity("live_radar");
            sendClickAppFeature();
        });

        // Subscribers only get a "no internet" toast when no weather data is cached, and a refresh
        // of the weather data. The spinner is stopped right away in both branches.
        binding.pullToRefresh.setOnRefreshListener(() -> {
            if (RevenuecatManager.isSubscribedUser && getActivity() != null && getContext() != null) {
                // The toast appears only when no weather is held and the network is down; with
                // cached data offline, no message is shown.
                if (mViewmodel.weatherData.getValue() == null && !mViewmodel.isInternetAvailable(getActivity())) {
                    Tool.toast(getActivity(), getString(R.string.no_internet));
                }
                WeatherWorkManager.INSTANCE.scheduleWeatherDataRefreshImmediate(getContext());
                binding.pullToRefresh.setRefreshing(false);
                return;
            }
            // Non-subscribers get no refresh scheduled, only the connectivity check and its toast.
            binding.pullToRefresh.setRefreshing(false);
            if (!mViewmodel.isInternetAvailable(getContext())) {
                Tool.toast(getContext(), getString(R.string.no_internet));
            }
        });

        weatherBinding.gameLayout.setOnClickListener(v -> {
            openFreeGames();
        });
        binding.mainLayout.layoutAlert.setOnClickListener(v -> {
            // Opens the alerts screen with two true flags through its companion starter.
            AlertsActivity.Companion.startActivity(context, true, true);
        });

    }

    private void openFreeGames() {
        // Starts MainAppWeatherActivity with the current scroll offset first, then logs the tap
        // and opens the games page in a custom tab.
        openWeatherLauncherScreen(-1);
        AppObject.get().firebaseAnalyticsManager.clickGameTile(
                context instanceof HomeActivity ? FirebaseAnalyticsManager.Screen.WEATHER_FRAGMENT_SCREEN : FirebaseAnalyticsManager.Screen.DUPLICATE_WEATHER_FRAGMENT_SCREEN
        );
        AppUtils.openCustomTab(requireActivity(), "https://free-games.io/");
    }

    private void showHideFreeGames() {
        // Visibility of the games tile follows the remote config flag.
        AppUtils.beVisibleIf(weatherBinding.gameLayout,FirebaseConfigManager.Companion.getShowFreeGames());
    }

    private void swipeLeftListener() {
        logsToFile.log("WeatherFragment", "Swipe happened");
        // Only a HomeActivity host has hideGuide, so any other host returns here without
        // observing.
        if (getContext() == null || !(getContext() instanceof HomeActivity)) {
            return;
        }
        ((HomeActivity) requireActivity()).hideGuide.observe(getViewLifecycleOwner(), show -> {
            if (show) {
                return;
            }
            if (RevenuecatManager.isSubscribedUser) {
                return;
            }
            FirebaseConfigManager.Companion.getShowMinusOneAds();
        });
    }

    private void startCurrentOutlookActivity(boolean showInterstitial) {
        ResponseItem weatherItem = mViewmodel.weatherData.getValue();
        WeatherData aqiDataResponse = mViewmodel.aqiData.getValue();
        ResponseItem sunMoon = mViewmodel.sunMoonData.getValue();
        // Hourly data is not needed here, unlike startNewWeatherForecastActivity.
        if (weatherItem == null || aqiDataResponse == null || sunMoon == null) {
            return;
        }
        List<PeriodsItem> periodsItem = weatherItem.getPeriods();
        String unit = mViewmodel.selectedTempUnit.getValue();
        List<ResponseItem> aqiItemResponse = aqiDataResponse.getResponse();
        MoonItem moonItem = sunMoon.getMoon();
        // Empty periods or an empty AQI response abort quietly, because index 0 of each is read
        // below.
        if (periodsItem.isEmpty() || aqiItemResponse.isEmpty()) return;
        // The current scroll offset is passed so the outlook screen can match this position.
        CurrentOutlookActivity.newInstance(requireContext(), binding.nestedScrollView.getScrollY(), periodsItem.get(0), unit,
                aqiItemResponse.get(0).getPlaceName(), aqiItemResponse.get(0).getPeriods().get(0), moonItem, showInterstitial);
    }

    private void getTaboolaAd() {
        // Called on every resume. The tile is only shown while remote config allows it, and its
        // content arrives later through the taboolaAd observer.
        if (FirebaseConfigManager.Companion.getShowTaboolaTile()) {
            // MainAppWeatherActivity and NewsActivity hosts are tagged as the duplicate weather
            // screen; every other host is tagged as the main weather fragment screen.
            FirebaseAnalyticsManager.Screen screen = (getActivity() instanceof MainAppWeatherActivity
                    || requireActivity() instanceof NewsActivity) ? FirebaseAnalyticsManager.Screen.DUPLICATE_WEATHER_FRAGMENT_SCREEN : FirebaseAnalyticsManager.Screen.WEATHER_FRAGMENT_SCREEN;
            mViewmodel.getTaboolaAd(screen);
            weatherBinding.taboolaAd.setVisibility(View.VISIBLE);
        } else {
            weatherBinding.taboolaAd.setVisibility(View.GONE);
        }
    }

    private void setDailyForecastAdapterData(ResponseItem weatherItem) {
        // Passes the inverse of the subscription flag, which is why the CustomerInfoEvent handler
        // re-runs this after the subscription state changes.
        dailyForecastAdapter.updateList(weatherItem.getPeriods(), mViewmodel.selectedTempUnit.getValue(),null,!RevenuecatManager.isSubscribedUser);
    }

    private void setObservers() {
        // The loading observer is tied to the activity lifecycle, and it assumes the host is a
        // BaseActivity.
        mViewmodel.vmLoadingObserver.observe(requireActivity(), ((BaseActivity) requireActivity()).baseLoadingObserver);
        mViewmodel.taboolaAd.observe(getViewLifecycleOwner(), model -> {
            if (model == null) return;
            // Only the first article of the report fills the tile; a null or empty article list
            // leaves it unchanged.
            List<ArticlesItem> articles = model.getReport().getArticles();
            if (articles == null || articles.isEmpty()) return;
            TaboolaAdTileKt.applyTaboolaTile(requireActivity(), weatherBinding.taboolaAd, articles.get(0));
        });
        mViewmodel.weatherData.observe(getViewLifecycleOwner(), weatherItem -> {
            if (weatherItem == null) return;
            swipeLeftListener();
            // A response with no periods stops here, because the steps below all read period 0.
            if (weatherItem.getPeriods() == null || weatherItem.getPeriods().isEmpty()) return;
            binding.setPlace(weatherItem.getPlaceName());
            // Rebinding the view model makes the layout expressions re-evaluate against the new
            // data.
            binding.setViewmodel(mViewmodel);
            setSunArc();
            setWindDirection();
            setDailyForecastAdapterData(weatherItem);
            // The UV arc progress and its label, set next, come from the same first period.
            weatherBinding.uvArc.setProgress(weatherItem.getPeriods().get(0).getUvi());
            setUviText();
        });

        mViewmodel.pageChanged.observe(getViewLifecycleOwner(), pageScroll -> {
            if (requireActivity() instanceof HomeActivity) {
                if (pageScroll) {
                } else {

                }
            }
        });

        mViewmodel.hourlyData.observe(getViewLifecycleOwner(), response -> {
            binding.setViewmodel(mViewmodel);
            // The view model is rebound even when the response is empty, before the early return.
            if (response == null || response.isEmpty()) return;
            // The end index is the smaller of 24 and size minus 1. For 48 entries the adapter gets
            // 24; for 10 it gets 9, leaving out the last; for a single entry it gets an empty
            // list.
            hourlyForecastAdapter.updateList(response.subList(0, Math.min(24, response.size() - 1)),
                    mViewmodel.selectedTempUnit.getValue(), false);
            final PeriodsItem hourlyItem = response.get(0);
            // The header is bound to the first hourly period, and both weather icons get the same
            // image from its cloud code and day flag.
            binding.setModel(hourlyItem);
            AppUtils.setImage(getContext(), binding.ivWeatherType, hourlyItem.getCloudsCoded(), hourlyItem.isIsDay());
            AppUtils.setImage(getContext(), binding.ivWeatherType2, hourlyItem.getCloudsCoded(), hourlyItem.isIsDay());
        });
        mViewmodel.aqiData.observe(getViewLifecycleOwner(), aqiDataResponse -> {
            // A null or empty response list returns early.
            if (mViewmodel == null || aqiDataResponse == null || aqiDataResponse.getResponse() == null
                    || aqiDataResponse.getResponse().isEmpty()) {
                return;
            }
            binding.setViewmodel(mViewmodel);
            // The AQI arc shows the first period of the first response.
            weatherBinding.arcProgress.setProgress(aqiDataResponse.getResponse().get(0).getPeriods().get(0).getAqi());
            // When the place name is empty, the name is filled from the text before the first
            // LauncherConstants.COMMA in the stored current city. The held object is edited in
            // place and no new LiveData value is posted.
            if (mViewmodel.aqiData.getValue().getResponse().get(0).getPlaceName().isEmpty()) {
                String city = pref.getCurrentCity().split(LauncherConstants.COMMA)[0];
                mViewmodel.aqiData.getValue().getResponse().get(0).getPlace().setName(city);
            }
        });
    }

    private void setWindDirection() {
        if (mViewmodel.weatherData.getValue() != null) {
            // Assumes the held weather item has at least one period; the weatherData observer only
            // calls this after checking that.
            weatherBinding.tvDirection.setText(mViewmodel.weatherData.getValue().getPeriods().get(0).getWindDir());
        }
    }

    private void setUviText() {
        if (mViewmodel.weatherData.getValue() == null) {
            return;
        }
        // Bands are 0–2 low, 3–5 moderate, 6–7 high, 8–10 very high and 11 and above extreme; for
        // example, a UV index of 7 shows high.
        int uvl = mViewmodel.weatherData.getValue().getPeriods().get(0).getUvi();
        int uviStringResource = R.string.low;
        if (uvl >= 11)
            uviStringResource = R.string.extreme;
        else if (uvl >= 8)
            uviStringResource = R.string.very_high;
        else if (uvl >= 6)
            uviStringResource = R.string.high;
        else if (uvl >= 3)
            uviStringResource = R.string.moderate;
        weatherBinding.tvUviLevel.setText(uviStringResource);
    }

    private void setWeatherUpdater() {
        // The target is tomorrow with the hour set to 0 while the current minutes and seconds are
        // kept. At 14:35:10, for example, the target is 00:35:10 the next day, exactly 10 hours
        // away.
        Calendar calendar1 = Calendar.getInstance();
        long calendar = calendar1.getTimeInMillis();
        Calendar calendar2 = Calendar.getInstance();
        calendar2.add(Calendar.DATE, 1);
        calendar2.set(Calendar.HOUR_OF_DAY, 0);
        long tomorrowCal = calendar2.getTimeInMillis();
        final long remainTime = tomorrowCal - calendar;
        // The tick interval equals the whole duration, so only onFinish matters. It logs and
        // schedules the next run in the same way.
        new CountDownTimer(remainTime, remainTime) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                Log.d("weather_api", "WeatherFragment: setWeatherUpdater :356");
                setWeatherUpdater();
            }
        }.start();
    }

    private void updateSun() {
        Calendar calendar = Calendar.getInstance();
        // Calendar rolls minutes past 59 into the next hour, so 10:50 becomes 11:10; the timer
        // then redraws the sun arc 20 minutes from now.
        calendar.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE) + 20);
        long remainTime = calendar.getTimeInMillis() - Calendar.getInstance().getTimeInMillis();
        new CountDownTimer(remainTime, 1000) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                setSunArc();
            }
        }.start();
    }

    //sun arc start
    private void setSunArc() {
        if (mViewmodel.weatherData.getValue() == null) {
            return;
        }
        // The stored sunrise and sunset are in seconds and are multiplied by THOUSAND_LONG to get
        // milliseconds for Calendar and the formatter.
        long sunrise = (long) mViewmodel.weatherData.getValue().getPeriods().get(0).getSunrise() * LauncherConstants.THOUSAND_LONG;
        long sunset = (long) mViewmodel.weatherData.getValue().getPeriods().get(0).getSunset() * LauncherConstants.THOUSAND_LONG;
        Calendar sunriseCal = Calendar.getInstance();
        sunriseCal.setTimeInMillis(sunrise);
        int hour = sunriseCal.get(Calendar.HOUR_OF_DAY);
        long currentHour = Calendar.getInstance().getTimeInMillis();
        if (currentHour > sunrise && currentHour < sunset) {
            // Whole hours are used. With 12 hours of daylight, each hour is 15 degrees, and at
            // 10:xx with sunrise at 6:xx the rotation is 15 × 4 = 60.
            long hours = TimeUnit.MILLISECONDS.toHours(sunset - sunrise);
            float percentage = 180.0F / hours;
            float rotate = percentage * (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) - hour);
            weatherBinding.ivSunArc.setRotation(rotate);
            weatherBinding.ivSunArc.setVisibility(View.VISIBLE);
            weatherBinding.ivNight.setVisibility(View.GONE);
        } else {
            weatherBinding.ivSunArc.setVisibility(View.GONE);
            weatherBinding.ivNight.setVisibility(View.VISIBLE);
        }
        // After sunrise the label shows the sunset time, even once sunset has passed; before
        // sunrise it shows the sunrise time.
        if (currentHour > sunrise) {
            @SuppressLint("SimpleDateFormat") DateFormat inputFormat = new SimpleDateFormat("h:mm a");
            String date = inputFormat.format(sunset);
            weatherBinding.tvTime.setText(getString(R.string.sunset) + " " + date);
        } else {
            @SuppressLint("SimpleDateFormat") DateFormat inputFormat = new SimpleDateFormat("h:mm a");
            String date = inputFormat.format(sunrise);
            weatherBinding.tvTime.setText(getString(R.string.sunrise) + " " + date);
        }
    }
    //sun arc end

    public void openUnlockRadarDialog(String type) {
        // Offers two routes to the map: the packages view, or the ad-based view, which first needs
        // a network connection.
        Dialog dialog = new Dialog(requireActivity());
        UnlockRadarDialogBinding unlockRadarBinding = UnlockRadarDialogBinding.inflate(getLayoutInflater());
        dialog.setContentView(unlockRadarBinding.getRoot());
        // The transparent window background lets the layout's own shape show without the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        unlockRadarBinding.btnUnlimitedRadar.setOnClickListener(unlock -> {
            dialog.dismiss();
            openRadarScreen(type, RadarView.SHOW_PACKAGES.ordinal());
        });
        unlockRadarBinding.btnSure.setOnClickListener(freeTrial -> {
            dialog.dismiss();
            if (!AppUtils.isInternetAvailable(context)) {
                Toast.makeText(context, R.string.no_interne, Toast.LENGTH_SHORT).show();
                return;
            }
            openRadarScreen(type, RadarView.SHOW_AD.ordinal());
        });
        dialog.show();
    }

    public void openWeatherActivity(String type) {
        // Applies the same entitlement rule as checkUserRadarSubscription but never writes the
        // stored model. An active radar opens the map directly; otherwise the unlock dialog
        // appears.
        if (!RevenuecatManager.isSubscribedUser) {
            RadarModel radarEnableModel = pref.getRadarEnableModel();
            if (radarEnableModel == null) {
                radarEnableModel = new RadarModel(false, Calendar.getInstance());
            }
            Calendar calendar = Calendar.getInstance();
            Calendar dateCal = DateUtils.getCalendar(radarEnableModel.getCalendarData().getTime(), Calendar.MONTH, 10);
            if (radarEnableModel.isEnable() && calendar.before(dateCal)) {
                openRadarScreen(type, RadarView.ACTIVE_RADAR.ordinal());
            } else {
                openUnlockRadarDialog(type);
            }
        } else {
            openRadarScreen(type, RadarView.ACTIVE_RADAR.ordinal());
        }
    }

    private void openRadarScreen(String type, int value) {
        // The map type string and the RadarView ordinal travel as extras, along with a flag saying
        // the map was opened from this screen.
        startActivity(new Intent(getContext(), MapActivity.class).
                putExtra("map_type", type).
                putExtra("isFromHomeScreen", true).
                putExtra("radarView", value));
    }


    public void openFlashActivityActivity() {

        // Starts MainAppWeatherActivity before the flashlight screen.
        openWeatherLauncherScreen(-1);
        startActivity(new Intent(getContext(), FlashlightActivity.class));
    }

    private void setHourlyAdapter() {
        // Hourly item taps come back to this fragment's onClicked.
        hourlyForecastAdapter = new HourlyForecastAdapter(this, true);
        weatherBinding.rvHourly.setAdapter(hourlyForecastAdapter);
    }

    private void setDailyForecastAdapter() {
        // Daily item taps go through weekCLick, which marks the click as weekly before launching.
        dailyForecastAdapter = new DailyForecastMinusScreenAdapter(weekCLick, false);
        weatherBinding.rvDaily.setAdapter(dailyForecastAdapter);
    }

    SimpleClickListener weekCLick = new SimpleClickListener() {
        @Override
        public void onClicked(int pos) {
            // Must be set before openWeatherLauncherScreen, which reads it to pick the weekly
            // detail screen.
            onWeekClick = true;
            openWeatherLauncherScreen(pos);
        }
    };

    private void setCollapsedView() {
        binding.appbar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {

            // stuffContainer is visible only when the bar is fully collapsed. With a scroll range
            // of 300, an offset of -300 gives 0 and shows it, while -120 gives -180 and hides it.
            int totalVerticalRange = Math.abs(verticalOffset);
            totalVerticalRange -= appBarLayout.getTotalScrollRange();
            if (totalVerticalRange == 0) {
                binding.stuffContainer.setVisibility(View.VISIBLE);
            } else {
                binding.stuffContainer.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onClicked(int pos) {
        // Marks the click as hourly so openWeatherLauncherScreen opens the hourly detail view.
        onWeekClick = false;
        openWeatherLauncherScreen(pos);
    }

    public void openWeatherLauncherScreen(int pos) {
        // Every call is logged as an app feature click, even when no screen ends up opening.
        sendClickAppFeature();
        // -1 opens the main weather app and 0 or above opens a detail screen. Values below -1 open
        // nothing and only reset the flag.
        if (pos == -1) {
            startActivity(new Intent(getContext(), MainAppWeatherActivity.class)
                    .putExtra("scroll", binding.nestedScrollView.getScrollY()));
        } else if (pos > -1) {
            // Both hourly and weekly data must be loaded, even though each branch uses only one of
            // them.
            if (mViewmodel.hourlyData.getValue() == null || mViewmodel.weatherData.getValue() == null) return;
            if (!onWeekClick) {
                startActivity(new Intent(getContext(), WeatherDetailActivity.class).
                        putExtra("is_hourly_item_click", true)
                        .putExtra("scroll", binding.nestedScrollView.getScrollY())
                        .putExtra("hours_list", (Serializable) mViewmodel.hourlyData.getValue()));
            } else {
                ArrayList<PeriodsItem> periodsItems = mViewmodel.weatherData.getValue().getPeriods();
                String unit = mViewmodel.selectedTempUnit.getValue();
                WeatherWeeklyDetailActivity.newInstance(requireContext(), binding.nestedScrollView.getScrollY(),
                        periodsItems, unit, LoadingActivity.canShowInterstitial());
            }
        }
        // Reset after every path so a later hourly tap is never taken for a weekly one.
        onWeekClick = false;
    }

    private void updateSponsoredTile() {
        // Calls toString on getContext() without a null check, so this needs an attached fragment.
        Log.d("sponsored_value", "updateSponseredTile() method" + getContext().toString());
        // Each host type reads its own remote config flag. Any other host leaves the tile's
        // visibility unchanged.
        if (getContext() instanceof HomeActivity) {
            AppUtils.beVisibleIf(weatherBinding.sponsorSearchLayout, FirebaseConfigManager.Companion.showSponsoredSearchTileOnMinusOne());
        } else if (getContext() instanceof MainAppWeatherActivity || getContext() instanceof NewsActivity) {
            AppUtils.beVisibleIf(weatherBinding.sponsorSearchLayout, FirebaseConfigManager.Companion.showSponsoredSearchTileSearchMainScreen());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Customer info is refreshed on every resume; the result is handled through the
        // CustomerInfoEvent handled in onEventReceived.
        AppObject.get().subscriptionManager.getCustomerInfo(null);
        // Refreshes the special offer view and the sponsored Taboola tile on every resume.
        ClaimSpecialOfferKt.applyClaimSpecialOffer(requireActivity(), binding.claimSpecialOffer);
        getTaboolaAd();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventReceived(String msg) {
        if (msg.equals("WeatherFragment")) {
            AppObject.get().subscriptionManager.getCustomerInfo(null);
            // Inside HomeActivity init already ran from onCreateView, so only other hosts run it
            // on this event.
            if (!(getActivity() instanceof HomeActivity)) {
                init();
            }
        }
        if (msg.equals("CustomerInfoEvent")) {
            // A subscription change can flip the radar sections and the daily adapter's flag, so
            // both are refreshed.
            checkUserRadarSubscription();
            if (mViewmodel.weatherData.getValue() == null) {
                return;
            }
            setDailyForecastAdapterData(mViewmodel.weatherData.getValue());
        }
        if (msg.equals("RadarActivated")) {
            checkUserRadarSubscription();
        }
        if (msg.equals("RadarDeactivated")) {
            checkUserRadarSubscription();
        }
    }


    public void checkScrollPosition() {

        // With no activity the intent cannot be read, so nothing is restored.
        if (getActivity() == null) {
            return;
        }
        if (getActivity().getIntent().getIntExtra("scroll", 0) > 0) {
            int scrollTo = getActivity().getIntent().getIntExtra("scroll", 0);
            // Posted so it runs after layout, when the scroll view can move. It scrolls by the
            // requested offset from where it is and collapses the app bar.
            binding.nestedScrollView.post(() -> {
                int scroll = binding.nestedScrollView.getScrollY();
                binding.nestedScrollView.smoothScrollTo(0, scroll + scrollTo);
                binding.appbar.setExpanded(false);
            });
        }
    }

}

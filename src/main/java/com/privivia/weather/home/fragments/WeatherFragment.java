/*
 * Drives the home weather screen: it binds current conditions, hourly and daily forecasts, the sun
 * arc, UV, humidity and air quality from an activity-scoped WeatherViewModel, and sends taps to
 * detail, forecast, radar and flashlight activities. View setup starts in onCreateView, but the
 * full init() runs there only when the host intent's "viewpager_pos" resolves to 0; otherwise it
 * waits for the "WeatherFragment" string event on EventBus. Native ads, the Taboola feed and the
 * premium radar image load lazily as the user scrolls, and one-shot flags stop repeat requests.
 * Radar access comes from the subscription state or a stored RadarModel trial, which is checked
 * again on customer-info and radar events.
 */
package com.privivia.weather.home.fragments;

import android.app.Activity;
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
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.privivia.weather.home.FirebaseAnalyticsManager;
import com.privivia.weather.home.FirebaseConfigManager;
import com.privivia.weather.home.RevenuecatManager;
import com.privivia.weather.home.SimpleClickListener;
import com.privivia.weather.home.activities.BaseActivity;
import com.privivia.weather.home.activities.FlashlightActivity;
import com.privivia.weather.home.activities.MainAppWeatherActivity;
import com.privivia.weather.home.activities.MapActivity;
import com.privivia.weather.home.activities.NewsActivity;
import com.privivia.weather.home.activities.WeatherDetailActivity;
import com.privivia.weather.home.activities.WeatherForecastActivity;
import com.privivia.weather.home.activities.WeatherWeeklyDetailActivity;
import com.privivia.weather.home.activities.ui.Screens;
import com.privivia.weather.home.adapters.DailyForecastAdapter;
import com.privivia.weather.home.adapters.HourlyForecastAdapter;
import com.privivia.weather.home.enums.RadarView;
import com.privivia.weather.home.models.RadarModel;
import com.privivia.weather.home.models.aeris.MoonItem;
import com.privivia.weather.home.models.aeris.PeriodsItem;
import com.privivia.weather.home.models.aeris.ResponseItem;
import com.privivia.weather.home.models.aeris.SunItem;
import com.privivia.weather.home.models.aeris.WeatherData;
import com.privivia.weather.home.screens.components.ClaimSpecialOfferKt;
import com.privivia.weather.home.utils.AppUtils;
import com.privivia.weather.home.utils.BrowserUtils;
import com.privivia.weather.home.utils.DateUtils;
import com.privivia.weather.home.utils.LauncherConstants;
import com.privivia.weather.home.utils.LogsToFile;
import com.privivia.weather.home.utils.weather.WeatherWorkManager;
import com.privivia.weather.home.viewmodels.WeatherViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.allelia.weather.ads.AdIntegrationHelper;
import com.allelia.weather.ads.AdScreen;
import com.allelia.weather.ads.NativeAdIds;
import com.allelia.weather.radar.AppObject;
import com.allelia.weather.radar.R;
import com.allelia.weather.radar.activity.HomeActivity;
import com.allelia.weather.radar.databinding.FragmentWeatherBinding;
import com.allelia.weather.radar.databinding.UnlockRadarDialogBinding;
import com.allelia.weather.radar.databinding.WeatherLayoutBinding;
import com.allelia.weather.radar.util.AppSettings;
import com.allelia.weather.radar.util.Tool;
import com.taboola.android.TBLClassicUnit;
import com.taboola.android.Taboola;
import com.taboola.android.listeners.TBLClassicListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Hourly list taps reach onClicked because HourlyForecastAdapter receives this fragment as its
 * listener, while daily list taps go through the weekCLick lambda instead.
 */
public class WeatherFragment extends Fragment implements SimpleClickListener {

    HourlyForecastAdapter hourlyForecastAdapter;
    DailyForecastAdapter dailyForecastAdapter;
    WeatherViewModel mViewmodel;
    FragmentWeatherBinding binding;
    AppSettings pref;
    LogsToFile logsToFile;
    WeatherLayoutBinding weatherBinding;
    Context context;
    /**
     * A single wrapper for the Weather ad screen serves all four native slots; createCacheKey is
     * given slot numbers 1 to 4 so each container keeps its own cached ad.
     */
    private final AdIntegrationHelper.NovoNativeAdWrapper nativeAd = AdIntegrationHelper.nativeAdAdmob(AdScreen.Weather);

    /**
     * initads sets these to true and the scroll listener clears each one after loading its slot,
     * so every secondary slot loads at most once per arming.
     */
    private boolean needToLoadAd2;
    private boolean needToLoadAd3;
    private boolean needToLoadAd4;
    /**
     * Sets onWeekClick before delegating, which makes openWeatherLauncherScreen open the weekly
     * detail screen instead of the hourly one.
     */
    SimpleClickListener weekCLick = (position) -> {
        onWeekClick = true;
        openWeatherLauncherScreen(position);
    };
    /**
     * Read and then reset by openWeatherLauncherScreen, so it only affects the click that set it.
     */
    private Boolean onWeekClick = false;
    private Boolean isConnected = true;
    boolean isWebViewEnable = false;
    TBLClassicUnit classicUnit;
    boolean gameLoaderVisible = false;
    boolean taboolaAdUnitAlreadyRequested = false;
    /**
     * premiumRadarEnabled comes from checkUserRadarSubscription; the condition flag becomes true
     * once the weekly title has been scrolled into view; the requested flag makes the radar image
     * load only once.
     */
    boolean premiumRadarEnabled = false;
    boolean premiumRadarImageLoadConditionReached = false;
    boolean premiumRadarImageAlreadyRequested =  false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Once this is null, the HomeActivity check in openFreeGames is false, so analytics then
        // report the duplicate weather screen.
        this.context = null;
    }

    @Override
    public void onDestroyView() {
        // Matches the register call in onCreateView, so string events only reach this fragment
        // while its view exists.
        EventBus.getDefault().unregister(this);
        if (dailyForecastAdapter != null) {
            dailyForecastAdapter.destroy();
        }
        super.onDestroyView();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater _inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentWeatherBinding.inflate(getLayoutInflater());
        EventBus.getDefault().register(this);
        // The ViewModel is scoped to the activity, so other fragments of the same activity share
        // the same LiveData and the same loading state.
        mViewmodel = new ViewModelProvider(requireActivity()).get(WeatherViewModel.class);
        binding.setListener(this);
        binding.setModel(PeriodsItem.getDefaultPeriodItem());
        // As on page 0: the bindings observe the view model's LiveData (unit, air quality) only with an owner.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        pref = AppSettings.get();
        logsToFile = new LogsToFile(requireContext());
        logsToFile.log("WeatherFragment", "On create view");
        weatherBinding = binding.mainLayout;
        checkScrollPosition();
        isWebViewEnable = AppUtils.isWebViewAvailable() && AppUtils.isWebViewEnabled(requireActivity());
        binding.tvCityName.setSelected(true);
        // When the extra is missing, the default is 1 inside NewsActivity and 0 elsewhere. Only
        // position 0 runs init() here; other positions rely on the "WeatherFragment" event to
        // initialise.
        int activity = requireActivity().getIntent().getIntExtra("viewpager_pos", getContext() instanceof NewsActivity ? 1 : 0);
        if (activity == 0) {
            init();
            showHideFreeGames();
        }
        initObservers();

        // This loader does nothing until initads arms the needToLoadAd flags, and it also only
        // acts inside MainAppWeatherActivity or NewsActivity.
        if(FirebaseConfigManager.Companion.getShowAds()) {
            binding.nestedScrollView.getViewTreeObserver().addOnScrollChangedListener(() -> {
                if (isAdded()) {
                    Rect scrollBounds = new Rect();
                    // The drawing rect is in scrolled content coordinates, so its bottom equals
                    // scrollY plus the viewport height. For example, 800 + 2000 = 2800, which
                    // loads any armed container whose Y is below 2800.
                    binding.nestedScrollView.getDrawingRect(scrollBounds);
                    if (requireActivity() instanceof MainAppWeatherActivity || requireActivity() instanceof NewsActivity) {
                        float y1 = weatherBinding.adLayout2Container.getY();
                        if (scrollBounds.bottom > y1) {
                            if (needToLoadAd2) {
                                needToLoadAd2 = false;
                                NativeAdIds adId = NativeAdIds.SecondaryBig;
                                String cacheKey = nativeAd.createCacheKey("WeatherFragment", adId, 2);
                                nativeAd.populateView(weatherBinding.adLayout2Container, adId, cacheKey);
                            }
                        }
                        float y2 = weatherBinding.adLayout3Container.getY();
                        if (scrollBounds.bottom > y2) {
                            if (needToLoadAd3) {
                                needToLoadAd3 = false;
                                NativeAdIds adId = NativeAdIds.SecondaryBig;
                                String cacheKey = nativeAd.createCacheKey("WeatherFragment", adId, 3);
                                nativeAd.populateView(weatherBinding.adLayout3Container, adId, cacheKey);
                            }
                        }
                        // With the infinite feed on, slot 4 stays hidden on every scroll and the
                        // Taboola unit fills that area instead.
                        if (!FirebaseConfigManager.Companion.getTaboolaInfiniteFeedEnabled()) {
                            weatherBinding.adLayout4Container.setVisibility(View.VISIBLE);
                            float y3 = weatherBinding.adLayout4Container.getY();
                            if (scrollBounds.bottom > y3) {
                                if (needToLoadAd4) {
                                    needToLoadAd4 = false;
                                    NativeAdIds adId = NativeAdIds.SecondaryBig;
                                    String cacheKey = nativeAd.createCacheKey("WeatherFragment", adId, 4);
                                    nativeAd.populateView(weatherBinding.adLayout4Container, adId, cacheKey);
                                }
                            }
                        }else{
                            nativeAd.hide(weatherBinding.adLayout4Container);
                        }
                    }
                } else {
                    Log.w("WeatherFragment", "Fragment is not attached to an activity.");
                }
            });
        }else {
            // With ads switched off remotely, the three scroll-loaded slots are hidden once and no
            // scroll listener is added.
            nativeAd.hide(weatherBinding.adLayout2Container, weatherBinding.adLayout3Container, weatherBinding.adLayout4Container);
        }
        return binding.getRoot();
    }

    /**
     * The adapters are created before setObservers because observers can fire as soon as they
     * attach with existing LiveData values, and those callbacks write into both adapters.
     */
    private void init() {
        updateSponsoredTile();
        setCollapsedView();
        setHourlyAdapter();
        setDailyForecastAdapter();
        setObservers();
        setWeatherUpdater();
        initListeners();
        checkUserRadarSubscription();
        enableFlashlight();
        checkAndLoadImgSponseredAd();

        ClaimSpecialOfferKt.applyClaimSpecialOffer(requireActivity(), binding.claimSpecialOffer);
    }

    private void initObservers() {
        mViewmodel.sunMoonData.observe(getViewLifecycleOwner(), new Observer<ResponseItem>() {
            @Override
            public void onChanged(ResponseItem responseItem) {
            }
        });
    }

    private void enableFlashlight() {
        AppUtils.beVisibleIf(weatherBinding.flashlightLayout, AppUtils.checkFlashlightSupport());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The infinite-feed flag selects between the Taboola unit and native slot 4 with suggested
        // content hidden; onCreateView's scroll listener reads the same flag again.
        if(FirebaseConfigManager.Companion.getTaboolaInfiniteFeedEnabled()){
            setupTaboolaAd();
        }else{
            weatherBinding.adLayout4Container.setVisibility(View.VISIBLE);
            weatherBinding.suggestedContent.setVisibility(View.GONE);
        }
        scheduleScrollViewListeners();
    }

    private void scheduleScrollViewListeners() {
        // setOnScrollChangeListener replaces any earlier listener, so the calls from
        // setupTaboolaAd and onViewCreated leave one listener. It runs alongside the tree-observer
        // listener added in onCreateView.
        binding.nestedScrollView.setOnScrollChangeListener((View.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            Rect scrollBounds = new Rect();
            binding.nestedScrollView.getHitRect(scrollBounds);
            // getLocalVisibleRect returns true when any part of the game tile is on screen, and
            // that triggers the one-time Taboola fetch.
            boolean taboolaIsVisible = weatherBinding.gameLayout.getLocalVisibleRect(scrollBounds);
            if(taboolaIsVisible){
                requestLoadTaboolaAd();
            }

            // Records that the weekly title was seen so a later radar activation in
            // updateRadarView can load the image without another scroll.
            boolean premiumWeatherIsVisible = weatherBinding.weeklyForecastTitle.getLocalVisibleRect(scrollBounds);
            if(premiumWeatherIsVisible){
                premiumRadarImageLoadConditionReached = true;
                requestLoadRadarImage();
            }
        });
    }

    private void setupTaboolaAd() {
        // The page URL is built from the app's own package name, so the feed is keyed to this
        // app's store listing.
        classicUnit = Taboola.getClassicPage("https://play.google.com/store/apps/details?id=" + requireContext().getPackageName(), "home")
                .build(requireContext(), "Below Homepage Thumbnails", "thumbs-feed-01", 1, new TBLClassicListener() {
                    @Override
                    public boolean onItemClick(String placementName, String itemId, String clickUrl, boolean organic, String customData) {
                        AppObject.get().firebaseAnalyticsManager.onTaboolaFeedClick(FirebaseAnalyticsManager.Screen.SCREEN_1);
                        // The click is only logged for analytics; the return value of the base
                        // listener still decides how the click is handled.
                        return super.onItemClick(placementName, itemId, clickUrl, organic, customData);
                    }
                });
        HashMap<String, String> map = new HashMap<String, String>() {{
            put("darkMode", "true");
        }};
        classicUnit.setUnitExtraProperties(map);
        // The unit is attached here but fetches nothing until requestLoadTaboolaAd runs on scroll.
        weatherBinding.taboolaBottomAd.addView(classicUnit);
        scheduleScrollViewListeners();
    }

    private void requestLoadTaboolaAd() {
        if (classicUnit != null) {
            // A null unit (feed disabled) or a fetch that was already made both skip the request,
            // so content is fetched at most once per fragment instance.
            if (!taboolaAdUnitAlreadyRequested) {
                classicUnit.fetchContent();
                taboolaAdUnitAlreadyRequested = true;
            }
        }
    }

    private void requestLoadRadarImage() {
        // Loads only for premium or trial users, and only once; the map image URL is built from
        // the stored latitude and longitude.
        if (!premiumRadarImageAlreadyRequested && premiumRadarEnabled) {
            String placeUrl = LauncherConstants.getImageUrl(pref.getLat(), pref.getLong());
            AppUtils.loadImage(getContext(), placeUrl, weatherBinding.ivMap);
            premiumRadarImageAlreadyRequested = true;
        }
    }

    /**
     * Subscribers are always enabled. For everyone else, a missing stored model is replaced by a
     * disabled default, and an enabled model counts only before the expiry computed from its
     * stored time.
     */
    private void checkUserRadarSubscription() {
        if (!RevenuecatManager.isSubscribedUser) {
            RadarModel radarModel = pref.getRadarEnableModel();
            if (radarModel == null) {
                radarModel = new RadarModel(false, Calendar.getInstance());
            }
            Calendar currentTime = Calendar.getInstance();
            // The expiry comes from DateUtils.getCalendar, given the stored start time,
            // Calendar.MONTH and 10; openWeatherActivity repeats the same test.
            Calendar expired = DateUtils.getCalendar(radarModel.getCalendarData().getTime(), Calendar.MONTH, 10);

            if (radarModel.isEnable() && currentTime.before(expired)) {
                premiumRadarEnabled = true;
                updateRadarView();
            } else {
                // A disabled or expired trial is saved back as a new disabled model, so later
                // checks read the reset state.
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
        // The premium radar view and the trial prompt are mutually exclusive: exactly one of them
        // is visible.
        AppUtils.beVisibleIf(weatherBinding.premiumLiveRadar, premiumRadarEnabled);
        AppUtils.beVisibleIf(weatherBinding.radarTrial, !premiumRadarEnabled);
        // Without the scroll condition, the image waits until the weekly title becomes visible,
        // which keeps it off screen-load.
        if (premiumRadarEnabled && premiumRadarImageLoadConditionReached) {
            requestLoadRadarImage();
        }
    }

    void sendClickAppFeature() {
        AppObject.get().firebaseAnalyticsManager.clickAppFeature(FirebaseAnalyticsManager.Screen.SCREEN_1);
    }

    private void initListeners() {
        weatherBinding.ivMap.setOnClickListener((view) -> {
            openWeatherActivity("storm_forecase");
            sendClickAppFeature();
        });
        weatherBinding.btnStorm.setOnClickListener((view) -> {
            openWeatherActivity("storm_forecase");
            sendClickAppFeature();
        });
        weatherBinding.btnAqi.setOnClickListener((view) -> {
            openWeatherActivity("Air Quality");
            sendClickAppFeature();
        });
        weatherBinding.btnLiveRadar.setOnClickListener((view) -> {
            openWeatherActivity("live_radar");
            sendClickAppFeature();
        });
        weatherBinding.btnActivateRadar.setOnClickListener((view) -> {
            openWeatherActivity("live_radar");
            sendClickAppFeature();
        });
        // Only subscribers trigger an immediate background refresh; non-subscribers just see the
        // spinner stop and, if offline, a toast. The spinner is stopped at once either way and
        // does not wait for the work to finish.
        binding.pullToRefresh.setOnRefreshListener(() -> {
            if (RevenuecatManager.isSubscribedUser && getActivity() != null && getContext() != null) {
                if (mViewmodel.weatherData.getValue() == null && !mViewmodel.isInternetAvailable(getActivity())) {
                    Tool.toast(getActivity(), getString(R.string.no_internet));
                }
                WeatherWorkManager.INSTANCE.scheduleWeatherDataRefreshImmediate(getContext());
                binding.pullToRefresh.setRefreshing(false);
            } else {
                binding.pullToRefresh.setRefreshing(false);
                if (!mViewmodel.isInternetAvailable(getContext())) {
                    Tool.toast(getContext(), getString(R.string.no_internet));
                }
            }
        });
        weatherBinding.gameLayout.setOnClickListener((view) -> {
            openFreeGames();
        });
    }

    /**
     * Passing -1 opens the main weather activity first, then the games page opens in a custom tab
     * on top of it.
     */
    private void openFreeGames() {
        openWeatherLauncherScreen(-1);
        AppObject.get().firebaseAnalyticsManager.clickGameTile((context instanceof HomeActivity) ? FirebaseAnalyticsManager.Screen.WEATHER_FRAGMENT_SCREEN : FirebaseAnalyticsManager.Screen.DUPLICATE_WEATHER_FRAGMENT_SCREEN);
        BrowserUtils.INSTANCE.launchUrlCustomTabs(requireActivity(), "https://free-games.io/");
    }

    private void showHideFreeGames() {
        AppUtils.beVisibleIf(weatherBinding.gameLayout, FirebaseConfigManager.Companion.getShowFreeGames());
    }

    /**
     * Arms the three scroll-loaded slots and fills slot 1 right away, but only for non-subscribers
     * inside MainAppWeatherActivity or NewsActivity. It runs again on every customer-info event,
     * which can reload slot 1.
     */
    private void initads() {
        if (RevenuecatManager.isSubscribedUser) return;
        // Returns only when both the context and the activity are absent, so requireActivity below
        // still expects an attached fragment.
        if (getContext() == null && getActivity() == null) return;
        if (requireActivity() instanceof MainAppWeatherActivity || requireActivity() instanceof NewsActivity) {
            needToLoadAd2 = true;
            needToLoadAd3 = true;
            needToLoadAd4 = true;

            if(FirebaseConfigManager.Companion.getShowAds()){
                NativeAdIds adId = NativeAdIds.PrimaryBig;
                String cacheKey = nativeAd.createCacheKey("WeatherFragment", adId, 1);
                nativeAd.populateView(weatherBinding.adLayout1Container, adId, cacheKey);
            }else{
                nativeAd.hide(weatherBinding.adLayout1Container);
            }
        }
    }

    /**
     * Opens the forecast activity at the route of the given screen, combining the weekly periods,
     * the hourly list, the unit, the air-quality place name and first period, and the moon and sun
     * data.
     */
    public void startNewWeatherForecastActivity(Screens initialScreen){
        ResponseItem weatherResponse = mViewmodel.weatherData.getValue();
        WeatherData aqiData = mViewmodel.aqiData.getValue();
        List<PeriodsItem> hourlyData = mViewmodel.hourlyData.getValue();
        ResponseItem sunMoonData = mViewmodel.sunMoonData.getValue();

        // Navigation is silently dropped until all four data sets have loaded, and while the air
        // quality has no response.
        if(weatherResponse==null || aqiData==null || sunMoonData==null || hourlyData==null || aqiData.getResponse().isEmpty()) return;
        ArrayList<PeriodsItem> weeklyData = weatherResponse.getPeriods();
        String selectedTempUnit = mViewmodel.selectedTempUnit.getValue();
        // Reads the first response and its first period.
        PeriodsItem weatherData = aqiData.getResponse().get(0).getPeriods().get(0);
        MoonItem moonData = sunMoonData.getMoon();
        String name = aqiData.getResponse().get(0).getPlaceName();
        SunItem sunData = sunMoonData.getSun();
        WeatherForecastActivity.Companion.newInstance(requireContext(), initialScreen.getRoute(), weeklyData, hourlyData, selectedTempUnit, name, weatherData, moonData, sunData, false);
    }

    private void setDailyForecastAdapterData(ResponseItem data) {
        // The last argument is true for non-subscribers; CustomerInfoEvent calls this again so the
        // daily list picks up a changed subscription.
        dailyForecastAdapter.updateList(data.getPeriods(), mViewmodel.selectedTempUnit.getValue(), null, !RevenuecatManager.isSubscribedUser);
    }

    private void setObservers() {
        // Observed with the activity as owner and cast to BaseActivity, so the host must extend
        // BaseActivity or this setup throws.
        mViewmodel.vmLoadingObserver.observe(requireActivity(), ((BaseActivity) requireActivity()).baseLoadingObserver);

        mViewmodel.weatherData.observe(getViewLifecycleOwner(), (data) -> {
            if (data == null) return;
            if (data.getPeriods() == null || data.getPeriods().isEmpty()) return;
            binding.setPlace(data.getPlaceName());
            // The view model is handed to the binding only after the data passes the empty-periods
            // check, so layout expressions see populated data.
            binding.setViewmodel(mViewmodel);
            setSunArc();
            setDailyForecastAdapterData(data);
        });
        mViewmodel.pageChanged.observe(getViewLifecycleOwner(), (pos) -> {
            if (requireActivity() instanceof HomeActivity) {
                boolean currentViewPagerPosition = pos;
            }
        });
        mViewmodel.hourlyData.observe(getViewLifecycleOwner(), (data) -> {
            binding.setViewmodel(mViewmodel);

            if (data == null) return;
            if (data.isEmpty()) return;

            // The list shows at most 24 leading entries and the slice end is also capped at size
            // minus one: 30 items give indices 0 to 23, and 10 items give indices 0 to 8.
            hourlyForecastAdapter.updateList(data.subList(0, Math.min(24, data.size() - 1)), mViewmodel.selectedTempUnit.getValue(), false);
            // The first hourly entry is treated as the current conditions for the header, icons,
            // humidity, wind, UV arc and visibility.
            PeriodsItem current = data.get(0);
            binding.setModel(current);
            AppUtils.setImage(getContext(), binding.ivWeatherType, current.getCloudsCoded(), current.isIsDay());
            AppUtils.setImage(getContext(), binding.ivWeatherType2, current.getCloudsCoded(), current.isIsDay());

            mViewmodel.setHumidityImage(current, weatherBinding.ivHumidityLevel);
            setWindDirection(current);
            weatherBinding.uvArc.setProgress(current.getUvi());
            setUviText(current);
            mViewmodel.setVisibilityImage(current, weatherBinding.ivVisibilty);
        });

        mViewmodel.aqiData.observe(getViewLifecycleOwner(), (data) -> {
            if (mViewmodel == null) return;
            if (data == null) return;
            if (data.getResponse() == null || data.getResponse().isEmpty()) return;
            binding.setViewmodel(mViewmodel);
            // The AQI arc takes its value from the first period of the first response.
            weatherBinding.arcProgress.setProgress(data.getResponse().get(0).getPeriods().get(0).getAqi());
            // When the response has no place name, the first piece of the stored current city,
            // split on LauncherConstants.COMMA, is written into the cached LiveData value without
            // posting a new value.
            if (mViewmodel.aqiData.getValue().getResponse().get(0).getPlaceName().isEmpty()) {
                String[] currentCity = pref.getCurrentCity().split(LauncherConstants.COMMA);
                mViewmodel.aqiData.getValue().getResponse().get(0).getPlace().setName(currentCity[0]);
            }
        });

        // Loads the map thumbnail once at setup straight from the stored coordinates, without the
        // premium gate that requestLoadRadarImage applies.
        String placeUrl = LauncherConstants.getImageUrl(pref.getLat(), pref.getLong());
        AppUtils.loadImage(getContext(), placeUrl, weatherBinding.ivMap);
    }

    private void setWindDirection(PeriodsItem hourly) {
        weatherBinding.tvDirection.setText(hourly.getWindDir());
    }

    private void setUviText(PeriodsItem hourly) {
        int uvi = hourly.getUvi();
        weatherBinding.tvUviLevel.setText(getStringForUvi(uvi));
    }

    /**
     * Starts a one-shot timer that runs until the computed next-day time; when it finishes it only
     * logs and calls itself again, so a new timer replaces the finished one each cycle.
     */
    private void setWeatherUpdater() {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        Calendar nextDay = Calendar.getInstance();
        nextDay.add(Calendar.DATE, 1);
        nextDay.set(Calendar.HOUR_OF_DAY, 0);
        long nextMidnight = nextDay.getTimeInMillis();
        // The target is tomorrow's date with the hour set to 0 while the current minutes and
        // seconds are kept. At 14:30:00 the delay is 10 hours, ending at 00:30:00.
        long timeForTodayMidnit = nextMidnight - currentTime;

        // The tick interval equals the full duration, so onTick does no work and only onFinish
        // matters.
        new CountDownTimer(timeForTodayMidnit, timeForTodayMidnit) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                Log.d("weather_api", "WeatherFragment: setWeatherUpdater :356");
                setWeatherUpdater();
            }
        }.start();
    }

    private void updateSun() {
        Calendar c = Calendar.getInstance();
        // Calendar is lenient, so a minute past 59 rolls into the next hour: 10:50 becomes 11:10,
        // which gives a delay of about 20 minutes.
        c.set(Calendar.MINUTE, c.get(Calendar.MINUTE) + 20);
        long time = c.getTimeInMillis() - Calendar.getInstance().getTimeInMillis();
        new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                setSunArc();
            }
        }.start();
    }

    private void setSunArc() {
        if (mViewmodel.weatherData.getValue() == null) return;
        // Sunrise and sunset come from the first weekly period and are scaled into the millisecond
        // values used by Calendar and the current time.
        long sunrise = mViewmodel.weatherData.getValue().getPeriods().get(0).getSunrise() * LauncherConstants.THOUSAND_LONG;
        long sunset = mViewmodel.weatherData.getValue().getPeriods().get(0).getSunset() * LauncherConstants.THOUSAND_LONG;
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(sunrise);
        int sunriseHour = cal.get(Calendar.HOUR_OF_DAY);
        long current = Calendar.getInstance().getTimeInMillis();
        // The arc shows only strictly between sunrise and sunset; at any other time, the night
        // image replaces it.
        if (current > sunrise && current < sunset) {
            long totalSunMillis = sunset - sunrise;
            long totalSunHours = TimeUnit.MILLISECONDS.toHours(totalSunMillis);
            // Whole hours are used on both sides. For sunrise at 06:10 and sunset at 18:40,
            // totalSunHours is 12; at 15:05, hoursGone is 9, so the angle is 180 / 12 × 9 = 135
            // degrees.
            long hoursGone = Calendar.getInstance().get(Calendar.HOUR_OF_DAY) - sunriseHour;
            float angle = 180f / totalSunHours * hoursGone;
            weatherBinding.ivSunArc.setRotation(angle);
            weatherBinding.ivSunArc.setVisibility(View.VISIBLE);
            weatherBinding.ivNight.setVisibility(View.GONE);
        } else {
            weatherBinding.ivSunArc.setVisibility(View.GONE);
            weatherBinding.ivNight.setVisibility(View.VISIBLE);
        }
        // Any time after sunrise shows the sunset time, including after sunset has passed; before
        // sunrise it shows the sunrise time.
        if (current > sunrise) {
            weatherBinding.tvTime.setText(getString(R.string.sunset) + " " + new SimpleDateFormat("h:mm a").format(sunset));
        } else {
            weatherBinding.tvTime.setText(getString(R.string.sunrise) + " " + new SimpleDateFormat("h:mm a").format(sunrise));
        }
    }

    /**
     * A static method so callers outside this fragment can show the prompt. One button opens the
     * radar screen on the packages view, and the other opens it on the ad view, but only when the
     * device is online.
     */
    public static void openUnlockRadarDialog(Activity ctx, String containsString) {
        Dialog dialog = new Dialog(ctx);
        UnlockRadarDialogBinding b = UnlockRadarDialogBinding.inflate(ctx.getLayoutInflater());
        dialog.setContentView(b.getRoot());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        b.btnUnlimitedRadar.setOnClickListener(v -> {
            dialog.dismiss();
            // The RadarView choice travels as its ordinal, so MapActivity has to map the int back
            // using the same enum order.
            openRadarScreen(ctx, containsString, RadarView.SHOW_PACKAGES.ordinal());
        });
        b.btnSure.setOnClickListener(v -> {
            dialog.dismiss();
            if (!AppUtils.isInternetAvailable(ctx)) {
                Toast.makeText(ctx, R.string.no_interne, Toast.LENGTH_SHORT).show();
                return;
            }
            openRadarScreen(ctx, containsString, RadarView.SHOW_AD.ordinal());
        });
        dialog.show();
    }

    /**
     * Repeats the trial test from checkUserRadarSubscription but never rewrites the stored model:
     * an active trial or a subscription opens the radar directly, and anything else shows the
     * unlock dialog.
     */
    public void openWeatherActivity(String containString) {
        if (!RevenuecatManager.isSubscribedUser) {
            RadarModel radarModel = pref.getRadarEnableModel();
            if (radarModel == null) {
                radarModel = new RadarModel(false, Calendar.getInstance());
            }
            Calendar currentTime = Calendar.getInstance();
            Calendar expired = DateUtils.getCalendar(radarModel.getCalendarData().getTime(), Calendar.MONTH, 10);
            if (radarModel.isEnable() && currentTime.before(expired)) {
                openRadarScreen(requireContext(), containString, RadarView.ACTIVE_RADAR.ordinal());
            } else {
                openUnlockRadarDialog(requireActivity(), containString);
            }
        } else {
            openRadarScreen(requireContext(), containString, RadarView.ACTIVE_RADAR.ordinal());
        }
    }

    /**
     * map_type carries the caller's feature key, such as "live_radar" or "Air Quality", and
     * isFromHomeScreen is always true from this fragment.
     */
    private static void openRadarScreen(Context ctx, String map_type, int radarView) {
        ctx.startActivity(new Intent(ctx, MapActivity.class)
                .putExtra("map_type", map_type)
                .putExtra("isFromHomeScreen", true)
                .putExtra("radarView", radarView));
    }

    /**
     * Opens the main weather activity first, so the flashlight screen sits above it.
     */
    public void openFlashActivityActivity() {
        openWeatherLauncherScreen(-1);
        startActivity(new Intent(getContext(), FlashlightActivity.class));
    }

    private void setHourlyAdapter() {
        hourlyForecastAdapter = new HourlyForecastAdapter(this, true);
        weatherBinding.rvHourly.setAdapter(hourlyForecastAdapter);
    }

    private void setDailyForecastAdapter() {
        dailyForecastAdapter = new DailyForecastAdapter(getActivity(), weekCLick, false);
        weatherBinding.rvDaily.setAdapter(dailyForecastAdapter);
    }

    private void setCollapsedView() {
        binding.appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The container shows only when the app bar is fully collapsed: with a scroll
                // range of 300, an offset of -300 shows it and -299 hides it.
                if (Math.abs(verticalOffset) - appBarLayout.getTotalScrollRange() == 0) {
                    binding.stuffContainer.setVisibility(View.VISIBLE);
                } else {
                    binding.stuffContainer.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onClicked(int position) {
        // Clearing the flag here makes sure an hourly tap never opens the weekly screen, even if
        // an earlier weekly tap returned before resetting the flag.
        onWeekClick = false;
        openWeatherLauncherScreen(position);
    }

    /**
     * Every call is logged as a feature click. The value -1 opens the main weather activity, 0 or
     * more opens a detail screen, and values below -1 only log.
     */
    public void openWeatherLauncherScreen(int pos) {
        sendClickAppFeature();
        if (pos == -1) {
            // The current scroll offset is passed along so checkScrollPosition in the new screen
            // can restore the same position.
            startActivity(new Intent(getContext(), MainAppWeatherActivity.class)
                    .putExtra("scroll", binding.nestedScrollView.getScrollY())
            );
        } else if (pos > -1) {
            // Either screen needs both hourly and weekly data to be loaded; if they are not, the
            // tap is ignored after logging.
            if (mViewmodel.hourlyData.getValue() == null || mViewmodel.weatherData.getValue() == null)
                return;
            if (!onWeekClick) {
                startActivity(new Intent(getContext(), WeatherDetailActivity.class)
                        .putExtra("is_hourly_item_click", true)
                        .putExtra("scroll", binding.nestedScrollView.getScrollY())
                        .putExtra("hours_list", mViewmodel.hourlyData.getValue())
                );
            } else {
                ArrayList<PeriodsItem> weeklyData = mViewmodel.weatherData.getValue().getPeriods();
                String selectedTempUnit = mViewmodel.selectedTempUnit.getValue();
                WeatherWeeklyDetailActivity.newInstance(requireContext(), binding.nestedScrollView.getScrollY(), weeklyData, selectedTempUnit, false);
            }
        }
        // The flag is reset so the next tap defaults to the hourly path unless weekCLick sets it
        // again.
        onWeekClick = false;
    }

    /**
     * Chooses which remote flag controls the sponsored search tile based on the host activity; in
     * any other host, the tile's visibility is left unchanged.
     */
    private void updateSponsoredTile() {
        Log.d("sponsored_value", "updateSponseredTile() method" + getContext().toString());
        if (getContext() instanceof HomeActivity) {
            // HomeActivity (WeatherFragment Screen)
            AppUtils.beVisibleIf(weatherBinding.sponsorSearchLayout, FirebaseConfigManager.Companion.showSponsoredSearchTileOnMinusOne());
        } else if (getContext() instanceof MainAppWeatherActivity || getContext() instanceof NewsActivity) {
            // MainWeather Activity (WeatherFragment Screen)
            AppUtils.beVisibleIf(weatherBinding.sponsorSearchLayout, FirebaseConfigManager.Companion.showSponsoredSearchTileSearchMainScreen());
        }
    }

    private void checkAndLoadImgSponseredAd() {
        // The image ad slot is always hidden.
        AppUtils.beVisibleIf(weatherBinding.imgAdLayout, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        AppObject.get().subscriptionManager.getCustomerInfo(null);
    }

    /**
     * String events are delivered on the main thread. "WeatherFragment" runs init and ads outside
     * HomeActivity; "CustomerInfoEvent" refreshes ads, radar access and the daily list; radar
     * activation events only recheck radar access.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventReceived(String text) {

        if (text.equals("WeatherFragment")) {
            AppObject.get().subscriptionManager.getCustomerInfo(null);
            if (!(getActivity() instanceof HomeActivity)) {
                init();
                // doesnt called when there is already a weatherfragment instance exist in viewpage in HomeAcitivty
                initads();
            }
        }
        if (text.equals("CustomerInfoEvent")) {
            initads();
            checkUserRadarSubscription();
            // The daily list is only refreshed when data exists and init has already created the
            // adapter.
            if (mViewmodel.weatherData.getValue() == null || dailyForecastAdapter == null) return;
            setDailyForecastAdapterData(mViewmodel.weatherData.getValue());
        }

        if (text.equals("RadarActivated") || text.equals("RadarDeactivated"))
            checkUserRadarSubscription();
    }

    public void checkScrollPosition() {
        if (getActivity() == null) return;
        int scrollTo = 0;
        // Only a positive "scroll" extra triggers scrolling; a missing extra or 0 leaves the view
        // at the top.
        if (getActivity().getIntent().getIntExtra("scroll", scrollTo) > 0) {
            scrollTo = getActivity().getIntent().getIntExtra("scroll", scrollTo);
            int finalScrollTo = scrollTo;
            // Posting waits for layout so the content has its height; the offset is added to the
            // current position, and the app bar collapses to match.
            binding.nestedScrollView.post(() -> {
                int currentScrollPosition = binding.nestedScrollView.getScrollY();
                int updatedScrollPosition = currentScrollPosition + finalScrollTo;
                binding.nestedScrollView.smoothScrollTo(0, updatedScrollPosition);
                binding.appbar.setExpanded(false);
            });

        }
    }

    /**
     * Maps a UV index to a label: below 3 is low (negatives included), 3–5 moderate, 6–7 high,
     * 8–10 very high, and 11 or more extreme.
     */
    public static int getStringForUvi(int uviValue) {
        int stringResourceId;
        if (uviValue < 3) {
            stringResourceId = R.string.low;
        } else if (uviValue < 6) {
            stringResourceId = R.string.moderate;
        } else if (uviValue < 8) {
            stringResourceId = R.string.high;
        } else if (uviValue < 11) {
            stringResourceId = R.string.very_high;
        } else {
            stringResourceId = R.string.extreme;
        }
        return stringResourceId;
    }

}

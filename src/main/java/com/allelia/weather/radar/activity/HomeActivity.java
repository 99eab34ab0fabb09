/*
 * Hosts the launcher's home screen. The screen is a two-page pager, with the weather page at index
 * 0 and the home page at index 1, under an overlay container that first shows onboarding or
 * subscription fragments. On first launch, onCreate puts the onboarding weather fragment in the
 * overlay, and each onContinueClicked moves one onboarding step. The fourth step hides the overlay
 * and runs the same ad/subscription check and pager setup that later launches run at once. The
 * view model's showGettingReadyDialog and updateStatusBar LiveData drive the progress HUD and
 * system-bar colours, so code running off the main thread posts values instead of touching them.
 * Ad consent is gathered on a single-thread executor before mobile ads are marked as initialised.
 */
package com.allelia.weather.radar.activity;

import android.Manifest;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.privivia.weather.home.FirebaseAnalyticsManager;
import com.privivia.weather.home.FirebaseConfigManager;
import com.privivia.weather.home.RevenuecatManager;
import com.privivia.weather.home.activities.BaseActivity;
import com.privivia.weather.home.activities.GetLocationActivity;
import com.privivia.weather.home.activities.OnBoardingActivity;
import com.privivia.weather.home.fragments.OnBoardingNotificationFragment;
import com.privivia.weather.home.fragments.OnBoardingWeatherFragment;
import com.privivia.weather.home.fragments.OnBoardingWidgetFragment;
import com.privivia.weather.home.fragments.SubscriptionFragment;
import com.privivia.weather.home.fragments.WeatherHomeFragment;
import com.privivia.weather.home.utils.AppUtils;
import com.privivia.weather.home.utils.InAppUpdate;
import com.privivia.weather.home.utils.weather.WeatherWorkManager;
import com.privivia.weather.home.viewmodels.WeatherViewModel;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.messaging.FirebaseMessaging;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.allelia.ads.GoogleMobileAdsConsentManager;
import com.allelia.ads.OpenAppAdManager;
import com.allelia.ads.ShowAdListener;
import com.allelia.weather.radar.AppObject;
import com.allelia.weather.radar.R;
import com.allelia.weather.radar.adapters.MyPagerAdapter;
import com.allelia.weather.radar.databinding.ActivityHomeBinding;
import com.allelia.weather.radar.fragment.HomeFragment;
import com.allelia.weather.radar.activity.homeparts.HpInitSetup;
import com.allelia.weather.radar.manager.Setup;
import com.allelia.weather.radar.util.AppSettings;
import com.allelia.weather.radar.util.CustomViewPager;
import com.allelia.weather.radar.util.Tool;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

public final class HomeActivity extends BaseActivity {
    /**
     * Static flag that onResume reads and then clears; when it is set, the pager jumps to the home
     * page at index 1 on the next resume.
     */
    public static Boolean shouldOpenHomeScreen = false;
    ActivityHomeBinding binding;
    KProgressHUD mProgressDialogLib;
    WeatherViewModel weatherViewModel;
    AppSettings pref;
    public CustomViewPager viewPager;
    public MyPagerAdapter pagerAdapter;
    HomeFragment homeFragment;
    WeatherHomeFragment weatherHomeFragment;
    Thread subscribtionThread;
    Thread homeThread;
    private InAppUpdate inAppUpdate;
    public MutableLiveData<Integer> rateUsShow;
    public MutableLiveData<Boolean> hideGuide;
    private boolean isDialogVisible = false;
    private FragmentManager fragmentManager;
    /**
     * Onboarding step counter: 1 is the weather page loaded in onCreate, and
     * continueToNextFragment raises it to 2 (widget), 3 (notification) and 4, where the overlay is
     * hidden and home setup runs.
     */
    private int currentFragment = 1;


    /**
     * When true, onBackPressed leaves the pager on its current page instead of returning to index
     * 1.
     */
    public boolean webViewEnableWeather = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Requests customer info only when none has been loaded yet; the isSubscribedUser checks
        // below read whatever state RevenuecatManager holds at that moment.
        if(RevenuecatManager.customerInformation==null)
            AppObject.get().subscriptionManager.getCustomerInfo(null);
        // When this app is not the default launcher, GetLocationActivity starts in a new, cleared
        // task kept out of recents; nothing returns here, so this activity still runs the rest of
        // its setup.
        if (!AppUtils.isMyLauncherDefault(this)) {
        Intent intent = new Intent(this, GetLocationActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        startActivity(intent);


        }
        // Inflated before init(), which takes binding.viewPager, and before the onboarding branch
        // below, which toggles binding.subscription.
        binding = ActivityHomeBinding.inflate(getLayoutInflater());

        // The consent flow is started only for users not marked as subscribed.
        if (!RevenuecatManager.isSubscribedUser)
        showGoogleAdConsent("home");
        weatherViewModel = new ViewModelProvider(this).get(WeatherViewModel.class);
        setContentView(binding.getRoot());
        weatherViewModel.vmLoadingObserver.observe(this, baseLoadingObserver);
        observerProcessingLoader();
        observerStatusBarChange();
        init();
        // Must be assigned before loadFragment is first called below, because loadFragment begins
        // its transaction from this field.
        fragmentManager = getSupportFragmentManager();

        // Created on every launch but started only on later launches; on first launch the same
        // check runs from continueToNextFragment on the main thread.
        subscribtionThread = new Thread(this::initAdAndSubscription);

        if (pref.getAppFirstLaunch()) {
            // On first launch with the open-app ad enabled, the listener hides the progress HUD
            // once the ad reports it has been shown.
            if (FirebaseConfigManager.Companion.getShowOpenAppAd())
                OpenAppAdManager.INSTANCE.setShowAdListener(appOpenCallbacks);

            loadFragment(new OnBoardingWeatherFragment());
            // Starts loading the open-app ad while onboarding is on screen, and the next line
            // makes the overlay visible so onboarding covers the pager.
            OnBoardingActivity.initiateLoadingAppOpenAd(this);
            AppUtils.beVisibleIf(binding.subscription, true);
        }
        else
        {
            // Later launches skip onboarding: the subscription fragment goes in the overlay, the
            // subscription/ad check runs on the background thread, and the pager is built.
            loadFragment(new SubscriptionFragment());
            subscribtionThread.start();
            initMethod();
        }

        googleMobileAdsConsentManager = GoogleMobileAdsConsentManager.Companion.getInstance(getApplicationContext());
        googleMobileAdsConsentManager.gatherConsent(this, consentError -> {

        });

    }

    /**
     * On later launches, the bars turn translucent, the pager is built and toggleToHome hides the
     * overlay. On first launch, the bars stay blue and the pager is built, leaving overlay
     * visibility to the caller.
     */
    private void initMethod() {
        if (!pref.getAppFirstLaunch())
        {
            weatherViewModel.updateStatusBar.postValue(true);
        setHome();
        toggleToHome();
        }else {
            weatherViewModel.updateStatusBar.postValue(false);
            setHome();

        }
    }

    /**
     * Assigns pref, which onCreate reads right after this call, so it must run first. Setup.init
     * runs once per process, guarded by wasInitialised, while the refresh work and the two counter
     * resets happen on every create.
     */
    private void init() {
        inAppUpdate = new InAppUpdate(this);
        rateUsShow = new MutableLiveData<>(0);
        hideGuide = new MutableLiveData<>();
        pagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        viewPager = binding.viewPager;
        pref = AppSettings.get();
        if (!Setup.wasInitialised()) {
            Setup.init(new HpInitSetup(this));
        }
        WeatherWorkManager.INSTANCE.scheduleWeatherDataRefresh(this);
        Setup.appSettings().setNewsArticleClicks(0);
        Setup.appSettings().setSearchDoneAmount(0);
    }

    /**
     * Clears the restart-required setting, swaps the page at index 1 for a new HomeFragment, then
     * recreates the activity; on later launches, onCreate then rebuilds the list again in
     * setViewPagerAdapter.
     */
    public void restartActivity() {
        new AppSettings(this).setAppRestartRequired(false);
        if (pagerAdapter.getFragmentList().size() > 1) {
            pagerAdapter.getFragmentList().remove(1);
        }
        homeFragment = new HomeFragment();
        pagerAdapter.getFragmentList().add(homeFragment);
        pagerAdapter.notifyDataSetChanged();
        recreate();
    }

    private void initAdAndSubscription() {
        checkSubscriptionAndAppOpenAd();
    }

    /**
     * Acts only on Android 13 (TIRAMISU) and above, where POST_NOTIFICATIONS is a runtime
     * permission; on older versions it does nothing.
     */
    public void askNotificationPermission(Context context, ActivityResultLauncher<String> requestPermissionLauncher) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                // Directly ask for the permission
                requestPermissionLauncher.launch(android.Manifest.permission.POST_NOTIFICATIONS);
            }
        }
    }
    private final ShowAdListener appOpenCallbacks = new ShowAdListener() {
        @Override
        public void onShowed(boolean fullScreenAdNotShown) {
            dismissProgressDialog();
        }
    };

    /**
     * Registered as a field initializer so registration happens before the activity is started, as
     * the Activity Result API requires; a denial only shows a toast.
     */
    private final ActivityResultLauncher<String> requestPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(),
            isGranted -> {
                if (!isGranted) {
                    Toast.makeText(this, R.string.not_show_notifications, Toast.LENGTH_SHORT).show();
                }
            });


    /**
     * A true value builds and shows a cancellable "getting things ready" HUD, but only during
     * first launch; a false value dismisses the current HUD if one exists.
     */
    private void observerProcessingLoader() {
        weatherViewModel.showGettingReadyDialog.observe(this, show -> {
            if (show) {
                if (mProgressDialogLib != null) {
                    mProgressDialogLib = null;
                }
                // On later launches no HUD appears even when true is posted, for example from the
                // else branch of checkSubscriptionAndAppOpenAd.
                if (AppSettings.get().getAppFirstLaunch()) {

                    isDialogVisible = true;
                    mProgressDialogLib = KProgressHUD.create(this)
                            .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                            .setCancellable(true)
                            .setAnimationSpeed(2)
                            .setDimAmount(0.5f)
                            .setLabel(getString(R.string.getting_things_ready))
                            .show();
                }
            } else {
                if (mProgressDialogLib != null) {
                    mProgressDialogLib.dismiss();
                    isDialogVisible = false;
                }
            }
        });
    }

    /**
     * True draws content under translucent/transparent bars; false paints both bars with the blue
     * background colour used while onboarding is shown.
     */
    private void observerStatusBarChange() {
        weatherViewModel.updateStatusBar.observe(this, statusBar -> {
            if (statusBar) {
                updateStatusBarAndNavigation();
            } else {
                getWindow().setNavigationBarColor(Color.parseColor(getString(R.string.blue_background_color)));
                getWindow().setStatusBarColor(Color.parseColor(getString(R.string.blue_background_color)));
            }
        });
    }


    /**
     * If it is the first launch and either the open-app ad flag or showSubscription is set,
     * showSubscription takes priority; otherwise unsubscribed users get the ad and subscribed
     * users go home. Every other case, later launches included, shows the HUD and then goes home,
     * which dismisses it.
     */
    private void checkSubscriptionAndAppOpenAd() {

        if (pref.getAppFirstLaunch() && (FirebaseConfigManager.Companion.getShowOpenAppAd() || AppObject.get().showSubscription)) {
            if (AppObject.get().showSubscription) {
                // Here first launch is already known to be true, so show equals isSubscribedUser:
                // false keeps the overlay up and paging disabled, and true goes on to the ad or
                // home.
                toggleSubscriptionHomeScreen(!pref.getAppFirstLaunch() || RevenuecatManager.isSubscribedUser);
            } else if (pref.getAppFirstLaunch() && FirebaseConfigManager.Companion.getShowOpenAppAd()) {
                weatherViewModel.updateStatusBar.postValue(true);
                if (!RevenuecatManager.isSubscribedUser) {
                    showAdIfReady();
                } else {
                    toggleToHome();
                }
            }
        } else {
            showProgressDialog();
            toggleToHome();
        }
    }

    /**
     * Shows the open-app ad over binding.appOpenAdBg if one is ready, then asks to hide the HUD
     * whether or not the ad appeared.
     */
    private void showAdIfReady() {
        OpenAppAdManager.INSTANCE.showIfReady(this, binding.appOpenAdBg);
        dismissProgressDialog();
    }

    private void showSwipeLeftDialog() {
        // The swipe guide is requested only during first launch; selecting page 0 posts false to
        // hide it again.
        if (pref.getAppFirstLaunch()) hideGuide.postValue(true);
    }

    private void setHome() {
        setListener();
        setViewPagerAdapter();
        requestAlarmPermission();
        registerFcmToken();
    }

    private void registerFcmToken() {
        FirebaseMessaging.getInstance().subscribeToTopic("weather");
    }


    /**
     * Rebuilds the list from scratch so index 0 is always the weather page and index 1 the home
     * page; opening on index 1 matches where onNewIntent, onResume and onBackPressed return.
     */
    private void setViewPagerAdapter() {
        homeFragment = new HomeFragment();
        weatherHomeFragment = new WeatherHomeFragment();
        pagerAdapter.clearList();
        pagerAdapter.getFragmentList().add(weatherHomeFragment);
        pagerAdapter.getFragmentList().add(homeFragment);
        viewPager.setAdapter(pagerAdapter);
        pagerAdapter.notifyDataSetChanged();
        viewPager.setCurrentItem(1);
    }

    /**
     * On Android 12 (S) and above, asks for SCHEDULE_EXACT_ALARM with request code 9002 when it is
     * not granted, and onRequestPermissionsResult calls setAlarms on a grant; older versions go
     * straight to setAlarms.
     */
    private void requestAlarmPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (checkSelfPermission(
                    Manifest.permission.SCHEDULE_EXACT_ALARM) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.SCHEDULE_EXACT_ALARM}, 9002);
            } else {
                setAlarms();
            }
        } else {
            setAlarms();
        }
    }

    /**
     * Schedules nothing itself: on Android 12 and above, when canScheduleExactAlarms is false it
     * opens the system screen for exact-alarm access, and otherwise it returns.
     */
    private void setAlarms() {
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (!alarmManager.canScheduleExactAlarms()) {
                // Send the user to the system screen that grants exact alarms
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM);
                startActivity(intent);
            }
        }
    }

    /**
     * Scrolling hides the keyboard. Selecting page 0 logs analytics, may raise rateUsShow, turns
     * the bars translucent, hides the guide and may ask for notification permission; any other
     * page calls onPageDeselect.
     */
    private void setListener() {


        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                Tool.hideKeyboard(HomeActivity.this, binding.getRoot());

            }

            @Override
            public void onPageSelected(int position) {

                if (position == 0) {
                    AppObject.get().firebaseAnalyticsManager.swipeToMinusOne(FirebaseAnalyticsManager.Screen.SCREEN_1);
                    if (pref.getShowRateUsDialog()) {
                        // rateUsShow starts at 0 in init and a null reads as 0, so the first visit
                        // to page 0 posts 1 and the second posts 2, giving observers a running
                        // count.
                        int count = rateUsShow.getValue() != null ? rateUsShow.getValue() : 0;
                        rateUsShow.postValue(count + 1);
                    }
                    weatherViewModel.updateStatusBar.postValue(true);
                    hideGuide.postValue(false);
                    // The preference is cleared right after asking, so the prompt appears on the
                    // first qualifying visit to page 0 only, whatever the user answers.
                    if (pref.getShowNotificationPermisson()) {

                        new AppUtils().askNotificationPermission(HomeActivity.this, requestPermissionLauncher);
                       Setup.appSettings().setShowNotificationPermission(false);

                    }


                } else {
                    weatherViewModel.onPageDeselect();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }


    private void updateStatusBarAndNavigation() {
        // LAYOUT_FULLSCREEN with LAYOUT_HIDE_NAVIGATION lets content draw behind both bars, which
        // the next lines make see-through with colours from string resources.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        getWindow().setNavigationBarColor(Color.parseColor(getString(R.string.translucent_color)));
        getWindow().setStatusBarColor(Color.parseColor(getString(R.string.transparent)));
    }

    /**
     * Both HUD helpers go through LiveData with postValue, so they work from subscribtionThread as
     * well as the UI thread; the observer decides whether a HUD is really shown.
     */
    private void dismissProgressDialog() {
        weatherViewModel.showGettingReadyDialog.postValue(false);
    }

    private void showProgressDialog() {
        weatherViewModel.showGettingReadyDialog.postValue(true);
    }

    /**
     * The flag is inverted for the overlay: true hides it and enables paging, false shows it and
     * disables paging. When true, the UI thread shows the HUD, goes home if there is no internet,
     * and otherwise shows the ad only for an unsubscribed first launch with the ad flag on.
     */
    public void toggleSubscriptionHomeScreen(boolean show) {
        AppUtils.beVisibleIf(binding.subscription, !show);
        binding.viewPager.setEnabled(show);
        if (show) {
            runOnUiThread(() -> {
                showProgressDialog();
                weatherViewModel.updateStatusBar.postValue(true);
                if (!AppObject.get().isInternetAvailable())
                    toggleToHome();
                else {
                    if (pref.getAppFirstLaunch() && FirebaseConfigManager.Companion.getShowOpenAppAd() && !RevenuecatManager.isSubscribedUser) {
                        showAdIfReady();
                    } else {
                        toggleToHome();
                    }
                }
            });
        }
    }

    public void toggleToHome() {
        // Run on the UI thread because it is reached from subscribtionThread; it hides the
        // overlay, re-enables paging, requests the first-launch guide and hides the HUD.
        runOnUiThread(() -> {
            weatherViewModel.updateStatusBar.postValue(true);
            AppUtils.beVisibleIf(binding.subscription, false);
            binding.viewPager.setEnabled(true);
            showSwipeLeftDialog();
            dismissProgressDialog();
        });
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Pressing Home while this launcher is in front delivers an intent with CATEGORY_HOME,
        // which brings the pager back to the home page and hides the HUD.
        if (intent != null && intent.getCategories() != null && intent.getCategories().contains(Intent.CATEGORY_HOME)) {
            if (viewPager != null) {
                dismissProgressDialog();
                viewPager.setCurrentItem(1);
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Refreshes remote config each time the activity becomes visible, so the flags read in the
        // ad checks can change between launches.
        FirebaseConfigManager.Companion.update();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (inAppUpdate != null)
            inAppUpdate.onResume();
        if(viewPager==null)
            return;
        // The flag is consumed once, so a single request moves to the home page on only one
        // resume.
        if (shouldOpenHomeScreen) {
            viewPager.setCurrentItem(1);
            shouldOpenHomeScreen = false;
        }
    }


    /**
     * Does not call super, so Back never closes this activity. It hides the HUD, returns to the
     * home page unless webViewEnableWeather is set, and then lets both fragments react.
     */
    @Override
    public void onBackPressed() {
        dismissProgressDialog();
        if (viewPager == null) return;
        if (!webViewEnableWeather)
            viewPager.setCurrentItem(1);

        if (weatherHomeFragment != null)
            weatherHomeFragment.onBack();
        if (homeFragment != null)
            homeFragment.handleLauncherResume();
    }

    @Override
    protected void onDestroy() {
        // inAppUpdate is assigned in init during onCreate, so it exists by the time the activity
        // is destroyed.
        inAppUpdate.onDestroy();
        super.onDestroy();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode,
                permissions,
                grantResults);
        // 9002 is the request code used in requestAlarmPermission; only one permission is asked,
        // so only the first result is checked.
        if (requestCode == 9002) {

            try {
                if (grantResults.length > 0
                        && grantResults[0]
                        == PackageManager.PERMISSION_GRANTED) {
                    setAlarms();
                }
            } catch (Exception e) {

            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to InAppUpdate so its update flow can react to the
        // outcome.
        inAppUpdate.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Replaces whatever sits in the overlay container R.id.subscription; commit schedules the
     * change rather than running it immediately.
     */
    private void loadFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction;
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.subscription, fragment);
        fragmentTransaction.commit();
    }

    /**
     * Starting from 1, the first call loads the widget page (2), the second the notification page
     * (3), and the third (4) loads the subscription fragment, hides the overlay, runs the
     * ad/subscription check and builds the pager; later calls change nothing.
     */
    private void continueToNextFragment() {
        currentFragment += 1;
        if (currentFragment == 2) {
            loadFragment(new OnBoardingWidgetFragment());
        } else if (currentFragment == 3) {
            loadFragment(new OnBoardingNotificationFragment());
            pref.getAppFirstLaunch();
        }

        if (currentFragment == 4) {
            loadFragment(new SubscriptionFragment());
            // Hidden straight away, but checkSubscriptionAndAppOpenAd can show it again through
            // toggleSubscriptionHomeScreen(false) when showSubscription is set and the user is not
            // subscribed.
            AppUtils.beVisibleIf(binding.subscription, false);
            initAdAndSubscription();
            initMethod();
        }
    }

    /**
     * Public entry for advancing onboarding; each call moves exactly one step.
     */
    public void onContinueClicked() {
        continueToNextFragment();
    }


    public ConsentRequestParameters consentParams;
    public ConsentInformation consentInformation;
    private GoogleMobileAdsConsentManager googleMobileAdsConsentManager;
    /**
     * Shared between the executor thread and the consent callbacks. It is set to true by
     * initializeMobileAdsSdk, or by a finished consent form for callers other than "home".
     */
    private final AtomicBoolean isMobileAdsInitializeCalled = new AtomicBoolean(false);

    /**
     * Must run before showGoogleAdConsent reads consentInformation; the "home" path calls it
     * itself, so other callers depend on an earlier call. Requests are tagged as not under the age
     * of consent.
     */
    public void setContentParams() {
        consentParams = new ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).build();
        consentInformation = UserMessagingPlatform.getConsentInformation(getApplicationContext());
    }


    /**
     * Runs one task on a new single-thread executor; shutdown lets that task finish and then frees
     * the thread. If ads cannot be requested yet, it refreshes consent info and shows the form
     * when required. For "home", once ads are allowed, initializeMobileAdsSdk runs either at once
     * or after the form closes.
     */
    public void showGoogleAdConsent(String from) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.submit(() -> {
            if (from.equals("home")) {
                setContentParams();
            }
            if (!consentInformation.canRequestAds()) {
                consentInformation.requestConsentInfoUpdate(
                        this,
                        consentParams,
                        () -> UserMessagingPlatform.loadAndShowConsentFormIfRequired(this,
                                formError -> {
                                    if (formError != null) {
                                        Log.w("MoreInfoFragment", String.format("%s: %s", formError.getErrorCode(), formError.getMessage()));
                                    }
                                    if (from.equals("home")) {

                                        // Consent has been gathered.
                                        if (consentInformation.canRequestAds()) {
                                            initializeMobileAdsSdk();
                                        }
                                    } else {
                                        isMobileAdsInitializeCalled.set(true);
                                    }
                                }),
                        requestConsentError -> {
                            Log.w("MoreInfoFragment", String.format("%s: %s", requestConsentError.getErrorCode(), requestConsentError.getMessage()));
                        });
            }
            // Covers consent that was already granted. requestConsentInfoUpdate is asynchronous,
            // so this check can run before the form finishes, which is why the form callback
            // checks again.
            if (from.equals("home")) {
                if (consentInformation.canRequestAds()) {
                    initializeMobileAdsSdk();
                }
            }
        });
        executor.shutdown();
    }

    /**
     * Only the first call sets the flag; every later call returns at once.
     */
    private void initializeMobileAdsSdk() {
        if (isMobileAdsInitializeCalled.get()) {
            return;
        }
        isMobileAdsInitializeCalled.set(true);
    }




}

/*
 * Runs a launcher home screen with a desktop, dock, app drawer, app widget host, clock and weather
 * widget, and a web search flow. onCreateView initialises Setup, inflates the layout and calls
 * init(), which wires the desktop, dock, drawer, minibar and weather observers in a fixed order.
 * onResume registers three broadcast receivers and resets the home state, and onPause unregisters
 * them; the receiverRegistered flag keeps these two calls paired. Several static fields
 * (_launcher, _db, _appWidgetHost, _desktopOption, _appWidgetManager) hold state that outlives a
 * single call and is reached from other classes through the Companion accessor. Apps are started
 * through LauncherApps or an intent, and each launch ends by calling handleLauncherResume to
 * return the home screen to its default page.
 */
package com.allelia.weather.radar.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityOptions;
import android.app.WallpaperManager;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.graphics.Point;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Process;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.privivia.weather.home.FirebaseAnalyticsManager;
import com.privivia.weather.home.FirebaseConfigManager;
import com.privivia.weather.home.activities.FlashlightActivity;
import com.privivia.weather.home.activities.MainAppWeatherActivity;
import com.privivia.weather.home.activities.MapActivity;
import com.privivia.weather.home.activities.NewsActivity;
import com.privivia.weather.home.activities.SearchActivity;
import com.privivia.weather.home.fragments.WeatherMinusOneFragment;
import com.privivia.weather.home.fragments.guide.GuideViewType;
import com.privivia.weather.home.fragments.guide.NewGuideFragment;
import com.privivia.weather.home.models.aeris.PeriodsItem;
import com.privivia.weather.home.utils.AppUtils;
import com.privivia.weather.home.utils.AppUtilsKt;
import com.privivia.weather.home.utils.LauncherConstants;
import com.privivia.weather.home.viewmodels.WeatherViewModel;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.allelia.weather.ads.AdIntegrationHelper;
import com.allelia.weather.ads.AdScreen;
import com.allelia.weather.ads.LoadingActivity;
import com.allelia.weather.radar.AppObject;
import com.allelia.weather.radar.R;
import com.allelia.weather.radar.activity.HomeActivity;
import com.allelia.weather.radar.activity.SettingsActivity;
import com.allelia.weather.radar.activity.WallpaperActivity;
import com.allelia.weather.radar.activity.homeparts.HpAppDrawer;
import com.allelia.weather.radar.activity.homeparts.HpDesktopOption;
import com.allelia.weather.radar.activity.homeparts.HpDragOption;
import com.allelia.weather.radar.activity.homeparts.HpInitSetup;
import com.allelia.weather.radar.databinding.CustomWebviewBinding;
import com.allelia.weather.radar.databinding.FragmentHomeBinding;
import com.allelia.weather.radar.manager.Setup;
import com.allelia.weather.radar.model.App;
import com.allelia.weather.radar.model.Item;
import com.allelia.weather.radar.model.SearchConfiq;
import com.allelia.weather.radar.notifications.NotificationListener;
import com.allelia.weather.radar.receivers.AppUpdateReceiver;
import com.allelia.weather.radar.receivers.ShortcutReceiver;
import com.allelia.weather.radar.util.AppSettings;
import com.allelia.weather.radar.util.DatabaseHelper;
import com.allelia.weather.radar.util.Definitions;
import com.allelia.weather.radar.util.LauncherAction;
import com.allelia.weather.radar.util.Tool;
import com.allelia.weather.radar.viewutil.DialogHelper;
import com.allelia.weather.radar.viewutil.MinibarAdapter;
import com.allelia.weather.radar.viewutil.WidgetHost;
import com.allelia.weather.radar.widget.AppDrawerController;
import com.allelia.weather.radar.widget.AppItemView;
import com.allelia.weather.radar.widget.CellContainer;
import com.allelia.weather.radar.widget.Desktop;
import com.allelia.weather.radar.widget.DesktopOptionView;
import com.allelia.weather.radar.widget.Dock;
import com.allelia.weather.radar.widget.GroupPopupView;
import com.allelia.weather.radar.widget.ItemOptionView;
import com.allelia.weather.radar.widget.MinibarView;
import com.allelia.weather.radar.widget.PagerIndicator;
import com.allelia.weather.radar.widget.SearchBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.TimeZone;

import net.gsantner.opoc.util.ContextUtils;

import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;

/**
 * Receives desktop edit start and finish callbacks and onboarding guide callbacks. Most public
 * methods look views up in mainView, so they can only be used after onCreateView has returned.
 */
public final class HomeFragment extends Fragment
        implements Desktop.OnDesktopEditListener, OnGuidedFragmentCallback {

    /**
     * Request codes that onActivityResult matches: a successful pick result goes to
     * _desktopOption.configureWidget and a successful create result goes to
     * _desktopOption.createWidget.
     */
    public static final int REQUEST_CREATE_APPWIDGET = 25717;
    public static final int REQUEST_PICK_APPWIDGET = 9848;
    public static final int REQUEST_PERMISSION_STORAGE = 13896;
    /**
     * One-shot flag: when it is true, the next handleLauncherResume call only resets it to false
     * and skips the popup, drawer and page reset for that one call.
     */
    public static boolean ignoreResume = false;
    public static float _itemTouchX;
    public static float _itemTouchY;
    /**
     * Static so that onStart, onResume and onActivityResult can all reuse the same host; each of
     * them builds a new host with the same host id when this is null.
     */
    public static WidgetHost _appWidgetHost = null;
    /**
     * Assigned from Setup.dataManager() in onCreateView before init() runs, because initAppManager
     * and addShortcut save items through it.
     */
    public static DatabaseHelper _db;
    /**
     * Built in initViews; onActivityResult forwards widget results to it, so initViews has to have
     * run before such a result arrives.
     */
    public static HpDesktopOption _desktopOption;
    public static AppWidgetManager _appWidgetManager;
    /**
     * These filters are built once in the static block and reused every time
     * registerBroadcastReceiver creates new receivers.
     */
    private static final IntentFilter _appUpdateIntentFilter;
    private static final IntentFilter _timeChangedIntentFilter;
    private static final IntentFilter _shortcutIntentFilter;
    /**
     * Static pointer to the live instance. It is set in onAttach, onCreateView, onStart and
     * onResume, cleared in onDestroy, and read through Companion.getLauncher.
     */
    public static HomeFragment _launcher = null;

    static {
        // The package filter also gets the "package" data scheme below, because package added,
        // changed and removed broadcasts carry a package: URI and an action-only filter would not
        // match them.
        _appUpdateIntentFilter = new IntentFilter();
        _timeChangedIntentFilter = new IntentFilter();
        _shortcutIntentFilter = new IntentFilter();

        // The clock receiver listens for the per-minute tick and for time and time zone changes,
        // so the displayed time follows both the passing minute and manual clock edits.
        _timeChangedIntentFilter.addAction(Intent.ACTION_TIME_TICK);
        _timeChangedIntentFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        _timeChangedIntentFilter.addAction(Intent.ACTION_TIME_CHANGED);
        _shortcutIntentFilter.addAction("com.android.launcher.action.INSTALL_SHORTCUT");
        _appUpdateIntentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        _appUpdateIntentFilter.addAction(Intent.ACTION_PACKAGE_CHANGED);
        _appUpdateIntentFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        _appUpdateIntentFilter.addDataScheme("package");
    }

    /**
     * Kotlin-style companion object that gives Java and Kotlin callers getLauncher and setLauncher
     * access to the static _launcher field.
     */
    public static final Companion Companion = new Companion();
    public int SEARCH_WIDGET_ID = 1;
    public AppWidgetProviderInfo appWidgetInfo;
    FragmentHomeBinding binding;
    WeatherViewModel weatherViewModel;
    TextView tvTime;
    RelativeLayout mainClockWidget;
    LinearLayoutCompat weatherInfoWidget;
    EditText etSearch;
    LinearLayout customWebLayout;
    CustomWebviewBinding webViewLayout;
    /**
     * Set to true right before each handleLauncherResume call; that method sets it back to false
     * only when the group popup view exists.
     */
    Boolean fromOnResume = false;
    private AppUpdateReceiver _appUpdateReceiver;
    private ShortcutReceiver _shortcutReceiver;
    private BroadcastReceiver _timeChangedReceiver;
    /**
     * Guards onPause so it calls unregisterReceiver only for receivers that were actually
     * registered, because unregistering an unknown receiver throws IllegalArgumentException.
     */
    boolean receiverRegistered = false;
    private DateTimeFormatter _clockFormatter = null;
    private View mainView;
    /**
     * Reveal centre that openAppDrawer computes and stores, so closeAppDrawer can animate the
     * drawer closed toward the same point it opened from.
     */
    private int cx;
    private int cy;
    /**
     * Cached result of the WebView availability check, refreshed by addWebView, showWebViewError
     * and the search action handler.
     */
    boolean isWebViewEnable = false;
    boolean chromeEnable = false;
    /**
     * Base URL that search() appends the raw query to; search() replaces it from searchConfiq
     * whenever that config is non-null.
     */
    String searchTypeUrl = LauncherConstants.YAHOO_SEARCH;
    SearchConfiq searchConfiq = null;
    /**
     * URLs that the WebView navigated to through shouldOverrideUrlLoading, with duplicates skipped
     * by a contains check.
     */
    ArrayList<String> urls = new ArrayList<>();
    Boolean error = false;
    FrameLayout errorLayout = null;
    /**
     * Holds the same view as mainView; loadWebUrl passes it to showWebViewError to find the error
     * layout.
     */
    View layoutMainView = null;
    boolean loaderVisible = false;

    public HomeFragment() {
    }

    /**
     * Hides the guide container and clears the first-launch flag, so the next onCreateView removes
     * the guide fragment instead of adding a new one.
     */
    @Override
    public void onOnboardingDismiss() {
        AppUtils.beGoneIf(mainView.findViewById(R.id.fragment_guided), true);
        Setup.appSettings().setAppFirstLaunch(false);
    }


    /**
     * Starts at the first onboarding step and tracks whichever page the guide reports last.
     */
    private GuideViewType lastOnboardingPage = GuideViewType.FirstStep.INSTANCE;

    @Override
    public void onOnboardingPageChanged(GuideViewType page) {
        lastOnboardingPage = page;
    }


    /**
     * This getter and the ones after it call findViewById on mainView, so they need onCreateView
     * to have run; only getGroupPopup checks for a null mainView and returns null.
     */
    public DrawerLayout getDrawerLayout() {
        return mainView.findViewById(R.id.drawer_layout);
    }

    public Desktop getDesktop() {
        return mainView.findViewById(R.id.desktop);
    }

    public Dock getDock() {
        return mainView.findViewById(R.id.dock);
    }

    public AppDrawerController getAppDrawerController() {
        return mainView.findViewById(R.id.appDrawerController);
    }

    /**
     * Returns null when mainView is not yet set, and handleLauncherResume uses that null to skip
     * its reset work.
     */
    public GroupPopupView getGroupPopup() {
        if (mainView != null) {
            View binding = mainView.findViewById(R.id.groupPopup);
            return (GroupPopupView) binding;
        }
        return null;

    }

    public View getBackground() {
        return mainView.findViewById(R.id.background_frame);
    }

    public PagerIndicator getDesktopIndicator() {
        return mainView.findViewById(R.id.desktopIndicator);
    }

    public DesktopOptionView getDesktopOptionView() {
        return mainView.findViewById(R.id.desktop_option);
    }

    public ItemOptionView getItemOptionView() {
        return mainView.findViewById(R.id.item_option);
    }

    public FrameLayout getMinibarFrame() {
        return mainView.findViewById(R.id.minibar_frame);
    }

    public View getStatusView() {
        return mainView.findViewById(R.id.status_frame);
    }


    public View getNavigationView() {
        return mainView.findViewById(R.id.navigation_frame);
    }

    /**
     * Returns null, so callers get no SearchBar instance from this fragment.
     */
    public SearchBar getSearchBar() {
        return null;
    }

    /**
     * Registers the instance as soon as it is attached, so Companion.getLauncher returns it even
     * before the view exists.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        Companion.setLauncher(this);
    }


    /**
     * Setup must be initialised before anything reads Setup.appSettings, and _db must be set
     * before init(), which saves items through it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState
    ) {
        if (!Setup.wasInitialised()) {
            Setup.init(new HpInitSetup(getActivity()));
        }
        mainView = inflater.inflate(R.layout.fragment_home, container, false);


        // On first launch the onboarding guide is added; otherwise any guide fragment left in the
        // container is removed.
        if (isAppFirstLaunch()) {
            loadGuidedTour(Setup.appSettings());
        } else {
            removeGuideFragment();
        }

        Companion.setLauncher(this);

        // Change language according to settings
        AppSettings settings = AppSettings.get();
        // The language from settings is applied to the context here, before init() builds the rest
        // of the views and the weather widget.
        ContextUtils cu = new ContextUtils(getContext());
        cu.setAppLanguage(settings.getLanguage());

        Companion.setLauncher(this);

        _db = Setup.dataManager();

        init();
        searchFlowCheck(mainView);

        layoutMainView = mainView;
        return mainView;
    }

    /**
     * Reads the persisted first-launch flag; it stays true until the onboarding is dismissed or
     * HomeActivity's hideGuide value is observed.
     */
    private static boolean isAppFirstLaunch() {
        return Setup.appSettings().getAppFirstLaunch();
    }

    /**
     * The guide is added through the parent fragment manager into the R.id.fragment_guided
     * container, and reordering is allowed for the transaction.
     */
    private void addNewGuideFragment() {
        NewGuideFragment newGuideFragment = new NewGuideFragment(this);
        getParentFragmentManager()
                .beginTransaction()
                .setReorderingAllowed(true)
                .add(R.id.fragment_guided, newGuideFragment)
                .commit();
    }

    /**
     * Order matters: the view model and widget host come first, then drag handles, settings and
     * views, then initAppManager, which needs the desktop and dock already set up, and finally the
     * widget data and clock.
     */
    private void init() {

        // Scoped to the activity, so every fragment of the same activity that asks for
        // WeatherViewModel gets this same instance and its LiveData.
        weatherViewModel = new ViewModelProvider(requireActivity()).get(WeatherViewModel.class);

        _appWidgetManager = AppWidgetManager.getInstance(requireContext().getApplicationContext());
        _appWidgetHost = new WidgetHost(
                requireActivity().getApplicationContext(), R.id.app_widget_host);
        _appWidgetHost.startListening();
        etSearch = mainView.findViewById(R.id.etSearch);

        // Drag and drop listeners for handles
        HpDragOption hpDragOption = new HpDragOption();
        hpDragOption.initDragNDrop(this,
                mainView.findViewById(R.id.leftDragHandle),
                mainView.findViewById(R.id.rightDragHandle),
                getItemOptionView());
        initSettings();
        initViews();

        initAppManager();

        // Four-second timer with one-second ticks that do nothing; when it finishes it writes
        // "AppDrawer" as the swipe-up gesture preference, and it does so again each time init()
        // runs.
        CountDownTimer _helpCircleTimer = new CountDownTimer(4000, 1000) {
            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {
                AppSettings.get().setString(R.string.pref_key__gesture_swipe_up, "AppDrawer");
            }
        };

        _helpCircleTimer.start();

        // setWidgetData has to come before updateSearchClock, because it assigns tvTime and
        // setTime ignores the call while tvTime is still null.
        setWidgetData(weatherViewModel);
        updateSearchClock();
    }

    /**
     * A tap on the search field logs an analytics event for the home screen and opens
     * SearchActivity instead of editing text in place.
     */
    private void searchFlowCheck(View mainView) {
        mainView.findViewById(R.id.etSearch).setOnClickListener(v -> {
            AppObject.get().firebaseAnalyticsManager.searchBarClicked(FirebaseAnalyticsManager.Screen.HOME_SCREEN);
            startActivity(new Intent(getContext(), SearchActivity.class));
        });
    }

    /**
     * When the host is a HomeActivity, each hideGuide value clears the first-launch flag; true
     * shows the guide container, and false hides it and removes the guide fragment.
     */
    private void loadGuidedTour(AppSettings appSettings) {
        addNewGuideFragment();
        if(getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).hideGuide.observe(getViewLifecycleOwner(), hide -> {
                if (hide) {
                    AppUtils.beVisibleIf(mainView.findViewById(R.id.fragment_guided), true);
                    appSettings.setAppFirstLaunch(false);

                } else {
                    AppUtils.beGoneIf(mainView.findViewById(R.id.fragment_guided), true);
                    removeGuideFragment();
                    appSettings.setAppFirstLaunch(false);
                }

            });
        }
    }

    /**
     * Uses commitAllowingStateLoss, so the removal still commits when the parent manager has
     * already saved its state instead of throwing IllegalStateException.
     */
    private void removeGuideFragment() {
        FragmentManager fm = getParentFragmentManager();
        Fragment launcherGuideFragment = fm.findFragmentById(R.id.fragment_guided);
        if (launcherGuideFragment != null) {
            fm.beginTransaction().remove(launcherGuideFragment).commitAllowingStateLoss();
        }
    }


    /**
     * On first launch one action item is saved to dock position x=2 on page 0 before the dock is
     * built. Listeners are then attached that refresh the desktop and dock whenever the app loader
     * reports changes.
     */
    private void initAppManager() {
        if (isAppFirstLaunch()) {
            Setup.appSettings().setAppShowIntro(false);

            // Initialize the dock with a default action item
            Item phoneItem = Item.newActionItem(8);
            phoneItem._x = 2;
            _db.saveItem(phoneItem, 0, Definitions.ItemPosition.Dock);
        }

        getDesktop().initDesktop();
        getDock().initDock();
        setWeatherData();

        // Apps updated listener
        Setup.appLoader().addUpdateListener(apps -> {
            Activity activity = getActivity();
            if (activity == null || getDesktop() == null) {
                return false;
            }
            activity.runOnUiThread(() -> {
                getDesktop().addItemsToPage();
                getDock().initDock();
                setWeatherData();
            });
            return false;
        });

        // Apps deleted listener
        Setup.appLoader().addDeleteListener(apps -> {
            Activity activity = getActivity();
            if (activity == null) {
                return false;
            }
            activity.runOnUiThread(() -> {
                getDesktop().initDesktop();
                getDock().initDock();
                setWeatherData();
            });
            return false;
        });

        // The set-as-default analytics event is sent once, the first time the app is found to be
        // the default launcher; the stored flag blocks later repeats.
        if (!Setup.appSettings().getDefaultSetting() && AppUtils.isMyLauncherDefault(getContext())) {
            AppObject.get().firebaseAnalyticsManager.setAsDefault(getContext());
            Setup.appSettings().setDefaultSetting(true);
        }

        // Still true here, because only the onboarding path clears the first-launch flag, so the
        // first-launch shortcuts are added in the same run that seeded the dock.
        if (isAppFirstLaunch()) {
            initShorcuts();
        }

        // The flag is stored right after addShortcut whether or not a free cell was found, so the
        // wallpaper shortcut is tried only once.
        if (!Setup.appSettings().isWallpaperAppAdded()) {
            App wallpaperApp = Setup.appLoader().getDesktopShortcut(getContext(), new Intent(getActivity(), WallpaperActivity.class));
            addShortcut(Item.newAppItem(wallpaperApp));
            Setup.appSettings().setWallpaperAppAdded();
        }
    }

    /**
     * Adds shortcuts only to an empty current page and only when the remove-shortcuts setting is
     * off; each resolved shortcut is null-checked, and the flashlight one is added only on devices
     * with flashlight support.
     */
    private void initShorcuts() {
        if (getActivity() == null || getDesktop().getCurrentPage().getChildCount() != 0) {
            return;
        }
        App newsApp = Setup.appLoader().getDesktopShortcut(getContext(), new Intent(getActivity(), NewsActivity.class));
        App mapApp = Setup.appLoader().getDesktopShortcut(getContext(), new Intent(getActivity(), MapActivity.class));

        if(AppSettings.get().getRemoveShortcuts()) {
            return;
        }

        if (newsApp != null) {
            addShortcut(Item.newAppItem(newsApp));
        }

        if (mapApp != null) {
            addShortcut(Item.newAppItem(mapApp));
        }

        if (AppUtils.checkFlashlightSupport()) {
            App flashApp = Setup.appLoader().getDesktopShortcut(getContext(), new Intent(getActivity(), FlashlightActivity.class));
            if (flashApp != null) {
                addShortcut(Item.newAppItem(flashApp));
            }
        }
    }

    /**
     * Places the item in the first free cell of the desktop's current page, saves it to the
     * database and then adds it to the view. If the current index is not below the page count
     * nothing happens; for example, with 1 page and current item 1 the size check fails.
     * Exceptions go to Crashlytics.
     */
    private void addShortcut(Item item) {
        try {
            if (getDesktop() == null || Companion.getLauncher().getDesktop() == null) {
                return;
            }
            if (getDesktop().getPages().size() > Companion.getLauncher().getDesktop().getCurrentItem()) {
                CellContainer page = getDesktop().getPages().get(Companion.getLauncher().getDesktop().getCurrentItem());
                Point dest = page.findFreeSpace();
                if (dest != null) {
                    item.setX(dest.x);
                    item.setY(dest.y);
                    _db.saveItem(item, Companion.getLauncher().getDesktop().getCurrentItem(), Definitions.ItemPosition.Desktop);
                    getDesktop().addItemToPage(item, Companion.getLauncher().getDesktop().getCurrentItem());
                } else {
                    Tool.toast(getContext(), R.string.toast_not_enough_space);
                }
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Wires the drawer, dock and desktop listeners, the page indicator and its mode, the desktop
     * option view, the page change listener and the minibar.
     */
    private void initViews() {
        // Init app drawer
        getAppDrawerController().init();

        getDock().setHome(this);

        getDesktop().setDesktopEditListener(this);

        getDesktop().setPageIndicator(getDesktopIndicator());

        getDesktopIndicator().setMode(Setup.appSettings().getDesktopIndicatorMode());

        // Desktop option view
        final AppSettings appSettings = Setup.appSettings();
        _desktopOption = new HpDesktopOption(this, getActivity());
        getDesktopOptionView().setDesktopOptionViewListener(_desktopOption);
        // The lock icon update is posted to the view's queue with a 50 ms delay instead of running
        // inline.
        getDesktopOptionView().postDelayed(() -> getDesktopOptionView().updateLockIcon(appSettings.getDesktopLock()), 50);
        getDesktop().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The home icon is highlighted only when the selected page index equals the page
                // stored as home.
                getDesktopOptionView().updateHomeIcon(appSettings.getDesktopCurrentPageAsHome() == position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // App Drawer
        getAppDrawerController().setListener(new HpAppDrawer(this, mainView.findViewById(R.id.appDrawerIndicator)));

        // Minibar
        initMinibar();

    }

    /**
     * The adapter and the click handler share the same arrangement list, so a click at position p
     * runs the action shown at p; null entries are ignored.
     */
    public void initMinibar() {
        ArrayList<? extends LauncherAction.ActionDisplayItem> minibarArrangement = AppSettings.get()
                .getMinibarArrangement();
        MinibarView minibarView = mainView.findViewById(R.id.minibar);
        minibarView.setAdapter(new MinibarAdapter(getContext(), minibarArrangement));
        minibarView.setOnItemClickListener((parent, view, position, id) -> {
            if (minibarArrangement.get(position) != null) {
                LauncherAction.RunAction(minibarArrangement.get(position), getContext());
            }
        });

    }

    /**
     * updateHomeLayout runs first to show the search bar, dock and indicator according to
     * settings; then the window flags, colours and a drawer lock mode that keeps the drawer from
     * being swiped open are applied.
     */
    public void initSettings() {


        updateHomeLayout();
        final AppSettings appSettings = Setup.appSettings();
        if (appSettings.getDesktopFullscreen()) requireActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getDesktop().setBackgroundColor(appSettings.getDesktopBackgroundColor());
        getDock().setBackgroundColor(appSettings.getDockColor());
        getStatusView().setBackgroundColor(appSettings.getDesktopInsetColor());
        getNavigationView().setBackgroundColor(appSettings.getDesktopInsetColor());
        getDrawerLayout().setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    /**
     * Creates three new receivers on each call and registers them on the activity. Called from
     * onResume and paired with the unregister in onPause. If any registration throws, the flag
     * stays false and onPause skips the unregister.
     */
    private void registerBroadcastReceiver() {
        try {

            _shortcutReceiver = new ShortcutReceiver();
            _appUpdateReceiver = new AppUpdateReceiver();

            _timeChangedReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Any of the three time actions recomputes the clock text through
                    // updateSearchClock.
                    if (intent.getAction().equals(Intent.ACTION_TIME_TICK) ||
                            intent.getAction().equals(Intent.ACTION_TIMEZONE_CHANGED) ||
                            intent.getAction().equals(Intent.ACTION_TIME_CHANGED)) {
                        updateSearchClock();
                    }
                }
            };

            // On API levels above 33 the export flag is passed explicitly, since newer Android
            // requires runtime-registered receivers to declare whether they are exported.
            if (Build.VERSION.SDK_INT > 33) {
                requireActivity().registerReceiver(_shortcutReceiver, _shortcutIntentFilter, Context.RECEIVER_EXPORTED);
                requireActivity().registerReceiver(_timeChangedReceiver, _timeChangedIntentFilter, Context.RECEIVER_EXPORTED);
                requireActivity().registerReceiver(_appUpdateReceiver, _appUpdateIntentFilter, Context.RECEIVER_EXPORTED);
            } else {
                requireActivity().registerReceiver(_shortcutReceiver, _shortcutIntentFilter);
                requireActivity().registerReceiver(_timeChangedReceiver, _timeChangedIntentFilter);
                requireActivity().registerReceiver(_appUpdateReceiver, _appUpdateIntentFilter);
            }


            receiverRegistered = true;
        } catch (Exception ignored) {
            receiverRegistered = false;
        }
    }

    /**
     * Apps whose package is the dialogs library package are sent to the launcher settings action.
     * Apps with a user handle are started through LauncherApps for that profile, and every
     * activity whose component string matches is launched. Other apps are started from their
     * intent. A successful launch resets the home screen, and any failure shows the uninstalled
     * toast.
     */
    public void onStartApp(Context context, App app, View sourceView) {
        try {
            if ("com.afollestad.materialdialogs".equals(app._packageName)) {
                LauncherAction.RunAction(LauncherAction.Action.LauncherSettings, context);
                return;
            }
            try {
                if (app._userHandle != null) {
                    LauncherApps launcher =  (LauncherApps) context.getSystemService(Context.LAUNCHER_APPS_SERVICE);
                    List<LauncherActivityInfo> list = launcher.getActivityList(app.getPackageName(), app._userHandle);
                    for (int j = 0; j < list.size(); j++) {
                        if (app.getComponentName().equals(list.get(j).getComponentName().toString()))
                            launcher.startMainActivity(list.get(j).getComponentName(), app._userHandle, null, getActivityAnimationOpts(sourceView));
                    }
                } else {
                    context.startActivity(
                            Tool.getIntentFromApp(app),
                            getActivityAnimationOpts(sourceView));
                }

                fromOnResume = true;
                handleLauncherResume();
            } catch (Exception e) {
                e.printStackTrace();
                Tool.toast(context, R.string.toast_app_uninstalled);
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            Tool.toast(context, R.string.toast_app_uninstalled);
        }

    }

    /**
     * Works like onStartApp but always uses the current user's handle and matches on the item's
     * intent component. A missing package or component throws inside the inner try, which records
     * the error and shows the uninstalled toast.
     */
    public void onStartAppItem(Context context, Item item, View sourceView) {
        try {
            if ("com.afollestad.materialdialogs".equals(item.getIntent().getPackage())) {
                LauncherAction.RunAction(LauncherAction.Action.LauncherSettings, context);
                return;
            }

            try {
                LauncherApps launcher =  (LauncherApps) context.getSystemService(Context.LAUNCHER_APPS_SERVICE);
                List<LauncherActivityInfo> list = launcher.getActivityList(item.getIntent().getPackage(), Process.myUserHandle());
                for (int j = 0; j < list.size(); j++) {
                    if (item.getIntent().getComponent().toString().equals(list.get(j).getComponentName().toString()))
                        launcher.startMainActivity(list.get(j).getComponentName(), Process.myUserHandle(), null, getActivityAnimationOpts(sourceView));
                }

                fromOnResume = true;
                handleLauncherResume();
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                Tool.toast(context, R.string.toast_app_uninstalled);
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            Tool.toast(context, R.string.toast_app_uninstalled);
        }
    }

    /**
     * Builds a clip-reveal animation starting from the source view; a null source gives null,
     * which means the default launch animation. For an AppItemView the reveal starts at the icon:
     * with icon size 48, icon left 20 and top 8 on a view 100 wide and 120 high, the rect is at
     * (20,8) with size 48x120, because only the width is replaced.
     */
    private Bundle getActivityAnimationOpts(View sourceView) {
        if (sourceView == null) {
            return null;
        }
        int width = sourceView.getMeasuredWidth();
        int height = sourceView.getMeasuredHeight();
        int startX = 0;
        int startY = 0;
        if (sourceView instanceof AppItemView) {
            AppItemView imageView = (AppItemView) sourceView;
            width = (int) imageView.getIconSize();
            startX = (int) imageView.getDrawIconLeft();
            startY = (int) imageView.getDrawIconTop();
        }
        ActivityOptions options = ActivityOptions.makeClipRevealAnimation(
                sourceView, startX, startY, width, height);
        return (options != null) ? options.toBundle() : null;
    }

    /**
     * Entering edit mode shows the desktop option bar and hides the indicator, dock and search
     * widget, with 100 ms fades; onFinishDesktopEdit reverses each step.
     */
    @Override
    public void onStartDesktopEdit() {
        Tool.visibleViews(100, getDesktopOptionView());
        updateDesktopIndicator(false);
        updateDock(false);
        updateSearchBar(false);
    }

    @Override
    public void onFinishDesktopEdit() {
        Tool.invisibleViews(100, getDesktopOptionView());
        updateDesktopIndicator(true);
        updateDock(true);
        updateSearchBar(true);
    }

    public void dimBackground() {
        Tool.visibleViews(200, getBackground());
    }

    public void unDimBackground() {
        Tool.invisibleViews(200, getBackground());
    }

    /**
     * Hides the desktop, indicator and dock so a popup has the screen to itself;
     * unClearRoomForPopUp brings back the same three views.
     */
    public void clearRoomForPopUp() {
        Tool.invisibleViews(200, getDesktop());
        updateDesktopIndicator(false);
        updateDock(false);
    }

    public void unClearRoomForPopUp() {
        Tool.visibleViews(200, getDesktop());
        updateDesktopIndicator(true);
        updateDock(true);
    }

    /**
     * Three cases: dock enabled and fade true shows it; dock enabled and fade false makes it
     * invisible while keeping its space; dock disabled removes it from layout whatever fade is.
     */
    public void updateDock(boolean fade) {
        AppSettings appSettings = Setup.appSettings();
        if (appSettings.getDockEnable() && fade) {
            Tool.visibleViews(100, getDock());
        } else if (appSettings.getDockEnable()) {
            Tool.invisibleViews(100, getDock());
        } else {
            Tool.goneViews(100, getDock());
        }
    }

    /**
     * Sets visibility at once, without animation; when fade is true the search field follows the
     * search bar setting, and when fade is false the clock is gone while the search field is only
     * invisible.
     */
    public void updateSearchBar(boolean fade) {
        AppSettings appSettings = Setup.appSettings();
        if (fade) {
            mainView.findViewById(R.id.clockWidget).setVisibility(View.VISIBLE);
            mainView.findViewById(R.id.etSearch).setVisibility(appSettings.getSearchBarEnable() ? View.VISIBLE : View.GONE);
        } else {
            mainView.findViewById(R.id.clockWidget).setVisibility(View.GONE);
            mainView.findViewById(R.id.etSearch).setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The indicator is shown only when the setting is on and fade is true; in every other case it
     * is gone.
     */
    public final void updateDesktopIndicator(boolean fade) {
        AppSettings appSettings = Setup.appSettings();
        if (appSettings.getDesktopShowIndicator() && fade) {
            Tool.visibleViews(100, getDesktopIndicator());
        } else {
            Tool.goneViews(100, getDesktopIndicator());
        }
    }


    /**
     * Formats the current time with "h:mm a", so 14:05 shows as "2:05 PM". If the threeten
     * formatting throws, it falls back to SimpleDateFormat in the system default zone, and then to
     * an empty string.
     */
    public void updateSearchClock() {
        _clockFormatter = DateTimeFormatter.ofPattern("h:mm a");
        try {
            String text = _clockFormatter.format(ZonedDateTime.now());
            setTime(text);
        } catch (Exception e) {
            Calendar cal = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("h:mm a");
            // The system zone id string is passed to TimeZone.getTimeZone so the fallback uses the
            // same zone as the primary path.
            sdf.setTimeZone(TimeZone.getTimeZone(String.valueOf(ZoneId.systemDefault())));
            try {
                String text2 = sdf.format(cal.getTime());
                setTime(text2);
            } catch (Exception ignored) {
                setTime("");
            }
        }
    }

    /**
     * Returns the search bar, dock and indicator to their normal shown state, each according to
     * its setting.
     */
    public void updateHomeLayout() {
        updateSearchBar(true);
        updateDock(true);
        updateDesktopIndicator(true);
    }

    /**
     * A successful result is forwarded to _desktopOption by request code. A cancelled result that
     * carries a widget id deletes that id from the host, with -1 meaning none, so the allocated id
     * is released; the host is recreated first if it is null.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_PICK_APPWIDGET) {
                _desktopOption.configureWidget(data);

            } else if (requestCode == REQUEST_CREATE_APPWIDGET) {
                _desktopOption.createWidget(data);
            }
        }
        else if (resultCode == Activity.RESULT_CANCELED && data != null) {
            int appWidgetId = data.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1);
            if (appWidgetId != -1) {
                if (_appWidgetHost != null) {
                    _appWidgetHost.deleteAppWidgetId(appWidgetId);
                } else {
                    _appWidgetHost = new WidgetHost(requireActivity().getApplicationContext(), R.id.app_widget_host);
                    _appWidgetHost.deleteAppWidgetId(appWidgetId);
                }
            }
        }
    }


    /**
     * Only an existing host is started here; a host created in this branch is not started until a
     * later onStart or onResume finds it non-null.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (_appWidgetHost != null)
            _appWidgetHost.startListening();
        else
            _appWidgetHost = new WidgetHost(requireActivity().getApplicationContext(), R.id.app_widget_host);
        _launcher = this;
    }

    /**
     * If this app's package is among the enabled notification listeners, an update command is
     * broadcast, limited to this package through setPackage, and the method returns. Otherwise a
     * dialog is shown whose button opens the system notification listener settings.
     */
    private void checkNotificationPermissions() {
        Set<String> enabledPackages = NotificationManagerCompat.getEnabledListenerPackages(requireContext());
        for (String packageName : enabledPackages) {
            if (getContext() != null && packageName.equals(getContext().getPackageName())) {
                Intent intent = new Intent(NotificationListener.UPDATE_NOTIFICATIONS_ACTION);
                intent.setPackage(getContext().getPackageName());
                intent.putExtra(NotificationListener.UPDATE_NOTIFICATIONS_COMMAND, NotificationListener.UPDATE_NOTIFICATIONS_UPDATE);
                requireActivity().sendBroadcast(intent);
                return;
            }
        }
        DialogHelper.alertDialog(getContext(), getString(R.string.notification_title), getString(R.string.notification_summary), getString(R.string.enable), new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                Tool.toast(getContext(), getString(R.string.toast_notification_permission_required));
                startActivity(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS));
            }
        });
    }

    /**
     * Re-registers receivers, restarts the widget host, restarts the activity if settings ask for
     * it, checks notification access, applies orientation, resets the home screen, clears the
     * search text, applies any pending wallpaper and preloads ads.
     */
    @Override
    public void onResume() {
        super.onResume();

        registerBroadcastReceiver();

        if (_appWidgetHost != null)
            _appWidgetHost.startListening();
        else
            _appWidgetHost = new WidgetHost(requireActivity().getApplicationContext(), R.id.app_widget_host);
        _launcher = this;

        final AppSettings appSettings = Setup.appSettings();
        if (appSettings.getAppRestartRequired() && getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).restartActivity();
        }

        if (appSettings.getNotificationStatus()) {
            checkNotificationPermissions();
        }

        // Orientation mode 2 locks landscape, 1 follows the sensor, and any other value locks
        // portrait.
        if (appSettings.getDesktopOrientationMode() == 2) requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        else if (appSettings.getDesktopOrientationMode() == 1) requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        else requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        fromOnResume = true;
        handleLauncherResume();
        etSearch.setText("");

        // A pending wallpaper bitmap is applied once and cleared after both success and failure,
        // so a failing bitmap is not retried on every resume.
        var wallpaperToSet = AppObject.get().userWallpaper;
        if (wallpaperToSet != null) {
            var wallpaperManager = WallpaperManager.getInstance(getContext());

            try {
                wallpaperManager.setBitmap(wallpaperToSet);
                AppObject.get().userWallpaper = null;
            } catch (Throwable ignored) {
                Toast.makeText(requireContext(), R.string.wallpaper_set_error, Toast.LENGTH_LONG).show();
                AppObject.get().userWallpaper = null;
            }
        }

        // Loads an interstitial and preloads the native ad only when the remote config allows ads.
        if (FirebaseConfigManager.Companion.getShowAds()) {
            AdIntegrationHelper.interstitialAd().load();
            WeatherMinusOneFragment.Companion.nativeAd.preload();
        }
    }

    /**
     * Clears the search text and unregisters all three receivers when they are registered, then
     * resets the flag so the next onResume registers new ones.
     */
    @Override
    public void onPause() {
        super.onPause();

        etSearch.setText("");
        if (getActivity() != null && receiverRegistered) {
            getActivity().unregisterReceiver(_shortcutReceiver);
            getActivity().unregisterReceiver(_timeChangedReceiver);
            getActivity().unregisterReceiver(_appUpdateReceiver);
            receiverRegistered = false;

        }
    }

    /**
     * Clears the static reference before the fragment is destroyed, so Companion.getLauncher
     * returns null afterwards unless another instance sets it.
     */
    @Override
    public void onDestroy() {
        _launcher = null;
        super.onDestroy();
    }

    /**
     * Unless the one-shot ignoreResume flag is set, this collapses popups and either taps the
     * current page while in edit mode or closes a visible app drawer. It then moves to the home
     * page and hides an open web layout. Nothing happens while the view does not exist yet.
     */
    public void handleLauncherResume() {
        if (ignoreResume) {
            ignoreResume = false;
        } else if (getGroupPopup() != null) {
            getGroupPopup().collapse();
            getItemOptionView().collapse();
            if (getDesktop().getInEditMode()) {
                // Simulates a tap on the current page while the desktop is in edit mode.
                getDesktop().getCurrentPage().performClick();
            } else if (getAppDrawerController().getDrawer().getVisibility() == View.VISIBLE) {
                closeAppDrawer();
            }
            getDesktop().setCurrentHomePage();
            fromOnResume = false;

            if (customWebLayout != null) {
                onBackWebView();
            }
        }
    }

    /**
     * Uses the dock as the source view and its x and y as the reveal coordinates.
     */
    public void openAppDrawer() {
        openAppDrawer(getDock(), (int) getDock().getX(), (int) getDock().getY());
    }

    /**
     * Assumes the host is a HomeActivity and turns off its pager paging while the drawer is open.
     * Explicit coordinates are used when both are positive or the source is null or detached;
     * otherwise the centre of the source is used. For example, a labelled source at (100,400),
     * size 80x96, with 14dp = 42 px and top padding 24 gives cx 140 and cy 400+48-21-24 = 403. The
     * drawer opens only when both the source and the controller are attached.
     */
    public void openAppDrawer(View sourceView, int x, int y) {
        if (getActivity() != null && ((HomeActivity) getActivity()).viewPager != null)((HomeActivity) getActivity()).viewPager.setPagingEnabled(false);
        if ((x > 0 && y > 0) || sourceView == null || !sourceView.isAttachedToWindow()) {
            cx = x;
            cy = y;
        } else {
            int[] coor = new int[2];
            sourceView.getLocationInWindow(coor);
            cx = coor[0];
            cy = coor[1];
            cx += sourceView.getWidth() / 2f;
            cy += sourceView.getHeight() / 2f;
            if (sourceView instanceof AppItemView && ((AppItemView) sourceView).getShowLabel()) {
                cy -= Tool.dp2px(14) / 2f;
            }
            cy -= getAppDrawerController().getPaddingTop();
        }
        if (sourceView != null && sourceView.isAttachedToWindow() && getAppDrawerController().isAttachedToWindow()) {
            getAppDrawerController().open(cx, cy);
        }

    }

    /**
     * Turns pager paging back on and closes the drawer toward the centre stored by openAppDrawer.
     */
    public void closeAppDrawer() {
        if (((HomeActivity) requireActivity()).viewPager != null)((HomeActivity) requireActivity()).viewPager.setPagingEnabled(true);
        if (getAppDrawerController().isAttachedToWindow()) {
            getAppDrawerController().close(cx, cy);
        }
    }

    /**
     * Paging is turned off while isTouched is true and turned back on when it is false.
     */
    public void toggleViewPager(Boolean isTouched) {
        if (((HomeActivity) requireActivity()).viewPager ==  null) return;
        ((HomeActivity) requireActivity()).viewPager.setPagingEnabled(!isTouched);
    }

    /**
     * Prefers a custom tab when enabled, then the embedded WebView when it is available and has
     * been inflated, and otherwise shows the WebView error layout.
     */
    private void loadWebUrl(String url) {
        if (AppUtils.isChromeEnabled(getContext())) {
            AppUtils.openCustomTab(getContext(), url);
            etSearch.setText("");
        } else if (AppUtils.isWebViewAvailable() && AppUtils.isWebViewEnabled(getContext())) {
            if (webViewLayout == null) return;
            webViewLayout.webview.loadUrl(url);
        } else {
            showWebViewError(layoutMainView);
        }
    }

    /**
     * Replaces any earlier WebView binding in the container; the binding is inflated only when
     * WebView is available and enabled, and its back button hides the web layout.
     */
    private void addWebView(View mainView) {
        customWebLayout = mainView.findViewById(R.id.custom_web_layout);
        if (webViewLayout != null) customWebLayout.removeAllViews();
        isWebViewEnable = AppUtils.isWebViewAvailable() && AppUtils.isWebViewEnabled(getContext());
        if (isWebViewEnable) {
            webViewLayout = CustomWebviewBinding.inflate(getLayoutInflater(), customWebLayout, false);
            customWebLayout.addView(webViewLayout.getRoot());
            webViewLayout.webviewTopLayout.setVisibility(View.VISIBLE);
            webViewLayout.btnBack.setOnClickListener(v -> {if (customWebLayout != null) onBackWebView();});
            setupWebView();
        }
    }

    /**
     * Clears the query and hides the web layout; the WebView itself and its page are kept.
     */
    private void onBackWebView() {
        etSearch.setText("");
        AppUtils.beVisibleIf(customWebLayout, false);
    }

    /**
     * The error layout is hidden when WebView is usable. When it is not, Continue restarts the
     * activity if WebView has become usable or opens the system WebView package's app details, and
     * Skip restarts it or closes the error and web layouts. The processing loader is hidden in
     * this case.
     */
    private void showWebViewError(View mainView) {
        isWebViewEnable = AppUtils.isWebViewAvailable() && AppUtils.isWebViewEnabled(getContext());
        errorLayout = mainView.findViewById(R.id.error_layout);
        AppUtils.beGoneIf(errorLayout, isWebViewEnable);

        if (!isWebViewEnable) {
            mainView.findViewById(R.id.btnContinue).setVisibility(View.VISIBLE);
            mainView.findViewById(R.id.btnSkip).setVisibility(View.VISIBLE);

            mainView.findViewById(R.id.btnContinue).setOnClickListener(v -> {
                isWebViewEnable = AppUtils.isWebViewAvailable() && AppUtils.isWebViewEnabled(getContext());
                if (isWebViewEnable) {
                    AppUtils.beGoneIf(errorLayout, isWebViewEnable);
                    Intent intent = requireActivity().getIntent();
                    requireActivity().finish();
                    startActivity(intent);
                } else {
                    Intent updateIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    updateIntent.setData(Uri.fromParts("package", "com.google.android.webview", null));
                    startActivity(updateIntent);
                }
            });

            mainView.findViewById(R.id.btnSkip).setOnClickListener(v -> {
                isWebViewEnable = AppUtils.isWebViewAvailable() && AppUtils.isWebViewEnabled(getContext());
                if (isWebViewEnable) {
                    AppUtils.beGoneIf(errorLayout, isWebViewEnable);
                    Intent intent = requireActivity().getIntent();
                    requireActivity().finish();
                    startActivity(intent);
                } else {
                    AppUtils.beGoneIf(errorLayout, true);
                    onBackWebView();
                }
            });
            weatherViewModel.hideProcessingLoader();
        }
    }

    /**
     * Turns on JavaScript, wide viewport, overview mode and DOM storage; the client keeps every
     * navigation inside this WebView and hides the processing loader on commit and on finish.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {
        if (webViewLayout == null) return;

        WebSettings webSettings = webViewLayout.webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);

        webViewLayout.webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                // Each navigated URL is recorded once, because the contains check skips repeats.
                if (!urls.contains(url)) urls.add(url);
                return true;
            }

            @Override
            public void onPageCommitVisible(WebView view, String url) {
                super.onPageCommitVisible(view, url);
                weatherViewModel.hideProcessingLoader();
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // The superclass call keeps the default SSL error handling, and the error flag
                // records that an SSL error happened.
                super.onReceivedSslError(view, handler, error);
                HomeFragment.this.error = true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                weatherViewModel.hideProcessingLoader();
            }
        });
    }

    /**
     * On the keyboard search action, if custom tabs are off and WebView has become usable while
     * the cached flag says it is not, the activity is restarted with its own intent; search() is
     * called in every case. Losing focus hides the keyboard.
     */
    private void setUpSearch(View mainView) {
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (!AppUtils.isChromeEnabled(getContext())) {
                    boolean isAvailable = AppUtils.isWebViewAvailable() && AppUtils.isWebViewEnabled(getContext());
                    if (isAvailable) {
                        if (!isWebViewEnable) {
                            isWebViewEnable = isAvailable;
                            Intent intent = requireActivity().getIntent();
                            requireActivity().finish();
                            startActivity(intent);
                        }
                    }
                }
                search();
                return true;
            }
            return false;
        });

        etSearch.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                etSearch.setHint(R.string.search_on_web);
            } else {
                Tool.hideKeyboard(getContext(), etSearch);
            }
        });

        etSearch.setOnClickListener(v -> {
            etSearch.setFocusable(true);
            etSearch.setCursorVisible(true);
            AppObject.get().firebaseAnalyticsManager.searchBarClicked(FirebaseAnalyticsManager.Screen.HOME_SCREEN);
        });
    }

    /**
     * Shows the web layout unless custom tabs are used, chooses the base URL and appends the raw
     * query text, shows the loader, loads the URL, logs the search and hides the keyboard.
     */
    private void search() {
        if (!AppUtils.isChromeEnabled(getContext())) {
            AppUtils.beVisibleIf(customWebLayout, true);
        }
        loaderVisible = false;
        try {
            // The config chooses one entry of search_options by index: search_with_in_us when the
            // country is "US", otherwise search_with. Any exception, such as an index outside the
            // array, leaves searchTypeUrl at its previous value.
            if (searchConfiq != null) {
                if (AppUtilsKt.getCountry(requireContext()).equalsIgnoreCase("US")) {
                    searchTypeUrl = searchConfiq.getSearch_options()[searchConfiq.getSearch_with_in_us()];
                } else {
                    searchTypeUrl = searchConfiq.getSearch_options()[searchConfiq.getSearch_with()];
                }
            }
        } catch (Exception e) {

        }

        String query = etSearch.getText().toString();
        String url = searchTypeUrl + query;
        weatherViewModel.showProcessingLoader(null, !AppUtils.isChromeEnabled(getContext()));
        loadWebUrl(url);
        // The analytics platform label is found by substring match on the base URL, and falls back
        // to the last constant when neither of the first two substrings appears.
        String searchPlatform = searchTypeUrl.contains(LauncherConstants.YAHOO) ? LauncherConstants.YAHOO :
                (searchTypeUrl.contains(LauncherConstants.GOOGLE) ? LauncherConstants.GOOGLE : LauncherConstants.BING);
        AppObject.get().firebaseAnalyticsManager.onSearchExecute(getContext(), FirebaseAnalyticsManager.Screen.HOME_SCREEN, searchPlatform, query);
        Tool.hideKeyboard(getContext(), etSearch);
        etSearch.setCursorVisible(false);
    }


    /**
     * Does nothing until setWidgetData has assigned tvTime, so an early clock update is simply
     * dropped.
     */
    public void setTime(String clockTime) {
        if (tvTime != null) {
            tvTime.setText(clockTime);
        }
    }

    private void setWeatherData() {

    }

    /**
     * Finds the widget views, stores the clock and widget containers in fields, computes the first
     * clock text on a background thread, and binds observers to the view lifecycle so they stop
     * when the view is destroyed.
     */
    public final void setWidgetData(WeatherViewModel weatherViewModel) {
        TextView tvDate = mainView.findViewById(R.id.tvDate);
        TextView tvCityName = mainView.findViewById(R.id.tvCityName);
        TextView tvSkyType = mainView.findViewById(R.id.tvSkyType);
        TextView tvTemp = mainView.findViewById(R.id.tvTemp);
        TextView tvUnit = mainView.findViewById(R.id.tvUnit);
        TextView tvHTemp = mainView.findViewById(R.id.tvHTemp);
        TextView tvLowTemp = mainView.findViewById(R.id.tvlTemp);
        TextView tvWindSpeed = mainView.findViewById(R.id.tvWindSpeed);
        TextView tvHumidity = mainView.findViewById(R.id.tvHumidityPerc);
        TextView tvPressure = mainView.findViewById(R.id.tvPressureMb);
        TextView tvUvi = mainView.findViewById(R.id.tvUviIndex);
        ImageView ivWeatherType = mainView.findViewById(R.id.ivWeatherType);
        ImageView btnSettings = mainView.findViewById(R.id.btnSettings);
        mainClockWidget = mainView.findViewById(R.id.main_content_clock_widget);
        weatherInfoWidget = mainView.findViewById(R.id.weather_info_widget);
        tvTime = mainView.findViewById(R.id.tvTime);


        // Formats the time off the main thread and posts the text to the UI thread; the fallback
        // formats in the fixed America/New_York zone and sets an empty string if that also fails.
        Thread timeThread = new Thread(() -> {
            try {
                DateTimeFormatter formatter = DateTimeFormatter.ofPattern("h:mm a");
                String clockTime = formatter.format(ZonedDateTime.now());
                AppUtils.runOnUiThread(() -> {
                    setTime(clockTime);
                });
            } catch (Exception e) {
                AppUtils.runOnUiThread(() -> {
                    Calendar cal = Calendar.getInstance();
                    SimpleDateFormat sdf = new SimpleDateFormat("h:mm a");
                    sdf.setTimeZone(TimeZone.getTimeZone("America/New_York"));
                    sdf.format(cal.getTime());
                    try {
                        String text2 = sdf.format(Calendar.getInstance().getTime());
                        setTime(text2);
                    } catch (Exception exception) {
                        setTime("");
                    }
                });
            }
        });
        timeThread.start();

        // Uses the place name of the first AQI response entry for the city label and marks the
        // label selected; null or empty responses leave it unchanged.
        weatherViewModel.aqiData.observe(getViewLifecycleOwner(), aqiData -> {
            if (aqiData == null || aqiData.getResponse().isEmpty()) return;

            tvCityName.setText(aqiData.getResponse().get(0).getPlaceName());
            tvCityName.setSelected(true);
        });

        // Date, high and low all come from the first period, with temperatures formatted in the
        // currently selected unit.
        weatherViewModel.weatherData.observe(getViewLifecycleOwner(), weatherData -> {
            if (weatherData == null) return;

            if(weatherData.getPeriods() != null && !weatherData.getPeriods().isEmpty()) {
                tvUnit.setText(weatherViewModel.selectedTempUnit.getValue());

                tvDate.setText(weatherViewModel.getDateFromMilli(weatherData.getPeriods().get(0).getTimestamp()));
                tvHTemp.setText(requireContext().getString(R.string.h_colon).concat(weatherData.getPeriods().get(0).getMaxTemp(weatherViewModel.selectedTempUnit.getValue())));
                tvLowTemp.setText(requireContext().getString(R.string.l_colon).concat(weatherData.getPeriods().get(0).getMinTemp(weatherViewModel.selectedTempUnit.getValue())));

            }

        });
        // Only the first hourly item is shown; requireNonNull throws NullPointerException if
        // selectedTempUnit has no value yet when hourly data arrives.
        weatherViewModel.hourlyData.observe(getViewLifecycleOwner(), hourlyData -> {
            if (hourlyData == null || hourlyData.isEmpty()) return;
            PeriodsItem h1 = hourlyData.get(0);
            tvSkyType.setText(h1.getWeatherPrimary());
            tvTemp.setText(h1.getTempWithoutDecibel(Objects.requireNonNull(weatherViewModel.selectedTempUnit.getValue())));
            tvWindSpeed.setText(String.valueOf(h1.getWindSpeedMPH()).concat(requireContext().getString(R.string.mph)));
            tvHumidity.setText(String.valueOf(h1.getHumidity()).concat(requireContext().getString(R.string.percen)));
            tvPressure.setText(String.valueOf(h1.getPressureMB()).concat(requireContext().getString(R.string.mb)));
            setUviText(h1.getUvi(), tvUvi);
            AppUtils.setImage(getContext(), ivWeatherType, h1.getCloudsCoded(), h1.isIsDay());
        });

        mainClockWidget.setOnClickListener(view -> openMainWeatherActivity());
        btnSettings.setOnClickListener(view -> requireContext().startActivity(new Intent(requireContext(), SettingsActivity.class)));
        // The info widget starts the weather activity directly, while the clock widget goes
        // through openMainWeatherActivity and its interstitial check.
        weatherInfoWidget.setOnClickListener(view -> requireContext().startActivity(new Intent(requireContext(), com.privivia.weather.home.activities.MainAppWeatherActivity.class)));

    }

    /**
     * Maps the UV index to bands: below 3 low, 3 to 5 moderate, 6 and 7 high, 8 to 10 very high,
     * and 11 or more extreme. For example, 7 shows high, and a negative value shows low.
     */
    private void setUviText(int uviValue, TextView tvUvi) {
        if (uviValue < 3) {
            tvUvi.setText(R.string.low);
        } else if (uviValue < 6) {
            tvUvi.setText(R.string.moderate);
        } else if (uviValue < 8) {
            tvUvi.setText(R.string.high);
        } else if (uviValue < 11) {
            tvUvi.setText(R.string.very_high);
        } else {
            tvUvi.setText(R.string.extreme);
        }
    }

    /**
     * When an interstitial may be shown, the weather screen is opened through LoadingActivity with
     * its ad screen tag; otherwise it is started directly.
     */
    private void openMainWeatherActivity() {
        if (LoadingActivity.canShowInterstitial()) {
            LoadingActivity.startActivity(requireContext(),
                    new Bundle(),
                    MainAppWeatherActivity.class,
                    false,
                    AdScreen.WeatherMainScreen);
        } else {
            Intent intent = new Intent(requireContext(), com.privivia.weather.home.activities.MainAppWeatherActivity.class);
            requireContext().startActivity(intent);
        }
    }

    /**
     * Its private constructor means the single static Companion field is the only instance, and
     * both accessors read and write the static _launcher field.
     */
    public static final class Companion {
        private Companion() {
        }

        public final HomeFragment getLauncher() {
            return _launcher;
        }

        public final void setLauncher(HomeFragment value) {
            _launcher = value;
        }
    }
}

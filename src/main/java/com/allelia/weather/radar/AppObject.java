/*
 * Application subclass that sets up third-party SDKs when the process starts and then holds shared
 * managers and cached weather data for the rest of the app. onCreate stores the instance for the
 * static get accessor and initializes ads, Firebase, remote config, purchases, date-time support
 * and Taboola on the main thread. It then hands WebView, connectivity, attribution and cleanup
 * setup to a single background thread. Purchase updates arrive through onReceived, which posts an
 * event and refreshes the subscriber flag. The cached response, sun/moon, air-quality and
 * last-call fields are plain getters and setters with no synchronization.
 */
package com.allelia.weather.radar;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Build;
import android.view.WindowManager;
import android.webkit.WebView;

import com.lannebex.aeris.communication.AerisEngine;
import com.appsflyer.AppsFlyerLib;
import com.privivia.weather.home.FirebaseAnalyticsManager;
import com.privivia.weather.home.FirebaseConfigManager;
import com.privivia.weather.home.RevenuecatManager;
import com.privivia.weather.home.models.aeris.ResponseItem;
import com.privivia.weather.home.models.aeris.SunMoonResponseItem;
import com.privivia.weather.home.models.aeris.WeatherData;
import com.privivia.weather.home.utils.AppUtils;
import com.privivia.weather.home.utils.WeatherAlarmManager;
import com.droidnet.DroidNet;
import com.google.firebase.FirebaseApp;
import com.jakewharton.threetenabp.AndroidThreeTen;
import com.allelia.ads.NovoAds;
import com.allelia.weather.radar.util.AppManager;
import com.allelia.weather.radar.util.AppSettings;
import com.allelia.weather.radar.util.ToolKT;
import com.allelia.weather.wallpapers.network.PixabayApiServiceProvider;
import com.allelia.weather.wallpapers.presentation.WallpapersRepository;
import com.allelia.weather.wallpapers.presentation.screens.categories.WallpaperMapper;
import com.allelia.weather.wallpapers.presentation.screens.common.UiHelperKt;
import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.PurchasesConfiguration;
import com.revenuecat.purchases.interfaces.UpdatedCustomerInfoListener;
import com.taboola.android.TBLPublisherInfo;
import com.taboola.android.Taboola;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;

public class AppObject extends Application implements UpdatedCustomerInfoListener {

    /**
     * Set in onCreate, so get returns null until that has run.
     */
    private static AppObject _instance;

    public boolean showSubscription = false;

    public FirebaseAnalyticsManager firebaseAnalyticsManager;
    public WallpapersRepository wallpapersRepository;
    public RevenuecatManager subscriptionManager;
    public static Boolean adShown = true;
    public WeatherAlarmManager weatherAlarmManager;

    public static AppObject get() {
        return _instance;
    }

    private ResponseItem localResponseItem = null;
    SunMoonResponseItem sunMoonResponseItem;
    private WeatherData locaAQI = null;

    /**
     * Starts at 0 until setLastApiCall stores a value; this class only holds it.
     */
    private long lastApiCall = 0;

    public static int SPONCER_POS = 0;


    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first because get() and the lambdas and calls below pass _instance and need it
        // non-null.
        _instance = this;

        NovoAds.initialize(this, new NovoAds.Parameters(false, "YOUR_NOVO_ADS_APP_KEY"));

        FirebaseApp.initializeApp(_instance);
        // The weather engine is initialized inside the callback passed to FirebaseConfigManager,
        // using the client id and secret read from that manager; returning null satisfies the
        // callback's return type.
        FirebaseConfigManager.Companion.initialize(() -> {
            AerisEngine.initWithKeys(
                    FirebaseConfigManager.Companion.getAerisApiClientId(),
                    FirebaseConfigManager.Companion.getAerisApiClientSecret(),
                    _instance
            );
            return null;
        });

        firebaseAnalyticsManager = new FirebaseAnalyticsManager(_instance);
        subscriptionManager = new RevenuecatManager();
        weatherAlarmManager = new WeatherAlarmManager();

        initRevenueCat();
        AndroidThreeTen.init(_instance);

        initTaboola();

        // initializeAsyncComponents runs on a one-thread pool off the main thread; it is submitted
        // only after subscriptionManager is assigned, because that method calls it.
        ExecutorService executor = Executors.newFixedThreadPool(1);
        executor.execute(this::initializeAsyncComponents);

        // The display's width and height, taken from size.x and size.y, are passed to the
        // repository.
        Point size = UiHelperKt.getDisplaySize((WindowManager) getSystemService(Context.WINDOW_SERVICE));
        wallpapersRepository = new WallpapersRepository(
                PixabayApiServiceProvider.INSTANCE.getPixabayApiService(),
                new WallpaperMapper(),
                size.x,
                size.y,
                10
        );


    }

    private void initTaboola() {
        TBLPublisherInfo publisherInfo = new TBLPublisherInfo("YOUR_TABOOLA_PUBLISHER_NAME");
        Taboola.init(publisherInfo);
    }

    /**
     * Runs on the background thread; checkWebview comes first because a WebView data directory
     * suffix must be set before any WebView is used in the process.
     */
    private void initializeAsyncComponents() {
        checkWebview();

        DroidNet.init(_instance);

        // The AppsFlyer SDK is initialized here with a null listener and started later by
        // initAppFlyer with the same key, so init precedes start.
        AppsFlyerLib.getInstance().init("YOUR_APPSFLYER_DEV_KEY", null, _instance);
        subscriptionManager.getCustomerInfo(null);

        initAppFlyer();

        // Called only to create the AppManager instance with this context; the returned value is
        // discarded.
        AppManager.getInstance(this);

        // The icons folder is deleted on each launch where getAppFirstLaunch returns false.
        if (!AppSettings.get().getAppFirstLaunch()) {
            ToolKT.deleteIconsFolder(this);
        }
    }


    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Drops every connectivity change listener registered with DroidNet when the system
        // reports low memory.
        DroidNet.getInstance().removeAllInternetConnectivityChangeListeners();
    }


    /**
     * WebView.setDataDirectorySuffix exists only from Android 9 (API 28), which is why the call is
     * guarded by the version check.
     */
    private void checkWebview() {
        // Give WebViews in secondary processes their own data directory
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = getProcessName(this);
            String packageName = getPackageName();
            if (processName != null && packageName != null) {
                // Only a process whose name differs from the package name, such as one named with
                // a ':service' suffix, gets its name as the suffix; if either name is null nothing
                // is set.
                if (!packageName.equals(processName)) {
                    WebView.setDataDirectorySuffix(processName);
                }
            }
        }
    }

    private void initRevenueCat() {
        PurchasesConfiguration.Builder purchasesConfigurationBuilder = new PurchasesConfiguration.Builder(
                this,
                "YOUR_REVENUECAT_API_KEY"
        );
        // Observer mode means purchases are made by the app's own billing code and RevenueCat only
        // records them.
        PurchasesConfiguration purchasesConfiguration = purchasesConfigurationBuilder
                .observerMode(true)
                .build();
        Purchases.configure(purchasesConfiguration);

        // Later purchase updates reach onReceived; the event is also posted once here so
        // subscribers refresh without waiting for an update.
        Purchases.getSharedInstance().setUpdatedCustomerInfoListener(this);
        EventBus.getDefault().post("CustomerInfoEvent");


    }

    public void loadAd() {

    }

    @Override
    public void onReceived(CustomerInfo customerInfo) {
        EventBus.getDefault().post("CustomerInfoEvent");
        // A user counts as subscribed when at least one entitlement is active, for example one
        // active entitlement gives true and none gives false.
        RevenuecatManager.isSubscribedUser = !customerInfo.getEntitlements().getActive().isEmpty();
    }


    /**
     * Scans running app processes for the entry whose pid equals this process's pid; returns null
     * if the context, the ActivityManager or its process list is null, or if no entry matches.
     */
    private String getProcessName(Context context) {
        if (context == null) return null;
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null || manager.getRunningAppProcesses() == null) return null;
        for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
            if (processInfo != null && processInfo.pid == android.os.Process.myPid()) {
                return processInfo.processName;
            }
        }
        return null;
    }


    /**
     * Starts the AppsFlyer SDK that initializeAsyncComponents initialized just before calling
     * this.
     */
    private void initAppFlyer() {
        String devKey = "YOUR_APPSFLYER_DEV_KEY";
        AppsFlyerLib appsFlyer = AppsFlyerLib.getInstance();
        appsFlyer.start(this, devKey);
    }


    public boolean isInternetAvailable() {
        return AppUtils.isInternetAvailable(this);
    }

    public static boolean isAppDefaultSet = true;

    public void setSunMoonData(SunMoonResponseItem sunMoonResponseItem) {
        this.sunMoonResponseItem = sunMoonResponseItem;
    }

    public SunMoonResponseItem getSunMoonData() {
        return sunMoonResponseItem;
    }

    /**
     * These accessors let other classes share cached weather data through the single instance;
     * none of them synchronize.
     */
    public ResponseItem getLocalResponseItem() {
        return localResponseItem;
    }

    public void setLocalResponseItem(ResponseItem localResponseItem) {
        this.localResponseItem = localResponseItem;
    }

    public WeatherData getLocaAQI() {
        return locaAQI;
    }

    public void setLocaAQI(WeatherData locaAQI) {
        this.locaAQI = locaAQI;
    }

    public long getLastApiCall() {
        return lastApiCall;
    }

    public void setLastApiCall(long lastApiCall) {
        this.lastApiCall = lastApiCall;
    }

    /**
     * Public and initially null; nothing in this class assigns it.
     */
    public Bitmap userWallpaper = null;

}

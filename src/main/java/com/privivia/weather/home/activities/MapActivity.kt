/*
 * Shows an interactive weather radar map in a WebView and, for users who are not subscribed, locks
 * it behind a time-limited unlock earned by watching a rewarded ad. At creation, checkRadar
 * decides which screen appears. A missing or disabled WebView brings up the error layout.
 * Subscribers and users with an unexpired unlock go straight to the map. Everyone else sees the
 * blurred preview or the package offer, and coming from the home screen they may be sent straight
 * into showRewardedAd. A reward makes userEarnedRewardVideo store an enabled RadarModel in
 * AppSettings, post a string event on EventBus, schedule a disable alarm two hours ahead and build
 * the map. The map is built only through addWebView, setupMap, a wait for layout, then loadMap,
 * which writes size, centre, zoom and layers into one HTML page.
 */
package com.privivia.weather.home.activities

import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope

import com.privivia.weather.home.FirebaseConfigManager
import com.privivia.weather.home.RevenuecatManager
import com.privivia.weather.home.SimpleClickListener
import com.privivia.weather.home.enums.RadarView
import com.privivia.weather.home.models.RadarModel
import com.privivia.weather.home.utils.AppUtils
import com.privivia.weather.home.utils.DateUtils
import com.privivia.weather.home.utils.Transition
import com.privivia.weather.home.viewmodels.WeatherViewModel
import com.allelia.ads.fullscreen.FullscreenAd
import com.allelia.weather.ads.AdIntegrationHelper
import com.allelia.weather.ads.AdScreen
import com.allelia.weather.ads.AdTrackerImpl
import com.allelia.weather.ads.RewardedAdUnit
import com.allelia.weather.radar.AppObject
import com.allelia.weather.radar.R
import com.allelia.weather.radar.activity.HomeActivity
import com.allelia.weather.radar.databinding.ActivityMapBinding
import com.allelia.weather.radar.databinding.CustomWebviewBinding
import com.allelia.weather.radar.util.AppSettings

import java.util.Calendar

import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MapActivity : BaseActivity() {

    /**
     * Set to true in onCreate when the launching intent has no extras. checkRadar then shows the
     * blur layout instead of reading the home-screen extras, which it dereferences with !!.
     */
    var isFromShortcutApp = false
    /**
     * Filled by setupMap from the map_type extra, with "radar" as the default, before loadMap
     * reads it with !!. defaultSelectedLayer turns it into the layer the map opens on.
     */
    private var mapType: String? = null

    /**
     * Binding of the WebView currently attached to customWebLayout. It is null until the first
     * addWebView, and each later call replaces it with a fresh inflation.
     */
    private var webViewLayout: CustomWebviewBinding? = null
    /**
     * Created once per activity instance with its tracker attached, and reused by every
     * showRewardedAd call.
     */
    private val rewardedAd =
        AdIntegrationHelper.rewardedAd(RewardedAdUnit.PrimaryRadar.adMob).apply {
            tracker = AdTrackerImpl(AdScreen.Radar)
        }
    /**
     * Settings that hold the radar unlock model, the stored coordinates and the info-window flag
     * read by loadMap.
     */
    private val pref: AppSettings by lazy {
        AppSettings.get()
    }

    private val mViewmodel: WeatherViewModel by viewModels()
    /**
     * Inflated lazily on first access, which is the setContentView call below in onCreate.
     */
    private val binding by lazy {
        ActivityMapBinding.inflate(layoutInflater)
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the register call in onCreate. Once paused, this activity no longer receives
        // the string events handled by onEventReceived.
        EventBus.getDefault().unregister(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Transition.fadeInOverridePendingTransition(this)
        // The enter transition and the portrait lock are both applied before super.onCreate.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        super.onCreate(savedInstanceState)
        window.navigationBarColor = Color.parseColor(getString(R.string.blue_background_color))
        EventBus.getDefault().register(this)
        setContentView(binding.root)
        mViewmodel.vmLoadingObserver.observe(this, baseLoadingObserver)

        // isFromShortcutApp is true exactly when the launching intent has no extras, which lets
        // checkRadar use intent.extras!! only on the non-shortcut branch.
        if (intent.extras == null) isFromShortcutApp = true

        // Both back buttons and the system back route through onBackPressed, which opens
        // MainAppWeatherActivity.
        binding.btnBack.setOnClickListener { onBackPressed() }
        binding.btnBack2.setOnClickListener { onBackPressed() }
        binding.btnActivateRadar.setOnClickListener { showRewardedAd() }
        checkRadar()
    }


    /**
     * Decides which layout to show and whether to build the map. It runs once from onCreate and
     * again on every "RadarDeactivated" event, so it must cope with a map that is already
     * attached.
     */
    private fun checkRadar() {
        // The same availability test is repeated in addWebView, because the map can also be built
        // from paths that skip this method.
        val isAvailable = AppUtils.isWebViewAvailable() && AppUtils.isWebViewEnabled(this)
        AppUtils.beGoneIf(binding.radarLayout, isAvailable)
        AppUtils.beGoneIf(binding.errorLayout, isAvailable)
        AppUtils.beVisibleIf(binding.blurLayout, isAvailable)
        AppUtils.beVisibleIf(binding.topLayout, isAvailable)

        // With no usable WebView, only the error layout's buttons are wired and nothing about the
        // unlock is read.
        if (!isAvailable) {
            errorLayoutListeners()
            return
        }

        // Subscribers skip the unlock check entirely and go to addWebView in the else branch.
        if (!RevenuecatManager.isSubscribedUser) {
            // A missing model counts as never unlocked: disabled and stamped with the current
            // time.
            val radarEnableModel =
                pref.radarEnableModel ?: RadarModel(false, Calendar.getInstance())
            val today = Calendar.getInstance()
            // The expiry is derived from the stored unlock time by DateUtils.getCalendar. The
            // radar stays open only while isEnable is true and now is still before that instant.
            val calendar = DateUtils.getCalendar(radarEnableModel.calendarData.time, 2, 10)
            if (radarEnableModel.isEnable && today.before(calendar)) {// if radar is not expired
                addWebView()
            } else {
                // A shortcut launch has no extras to read, so it only shows the blurred preview
                // and leaves the stored model as it is.
                if (isFromShortcutApp) {
                    updateTrialViews(false, true, false)
                } else {
                    // Overwrites the stale unlock with a disabled model and posts
                    // "RadarActivated", so any listener for that string can refresh.
                    pref.radarEnableModel = RadarModel(false, Calendar.getInstance(), null)
                    EventBus.getDefault().post("RadarActivated")
                    val isFromHomeScreen = intent.extras!!.getBoolean("isFromHomeScreen", false)
                    val radarView = intent.extras!!.getInt("radarView", RadarView.SHOW_PACKAGES.ordinal)
                    // For example, from the home screen with radarView equal to SHOW_AD.ordinal,
                    // the blur layout is shown and the ad starts at once. SHOW_PACKAGES.ordinal,
                    // which is also the default when the extra is absent, shows the trial offer.
                    // Any other ordinal changes no layout here.
                    if (isFromHomeScreen) {
                        if (radarView == RadarView.SHOW_AD.ordinal) {
                            updateTrialViews(false, true, false)
                            showRewardedAd()
                        } else if (radarView == RadarView.SHOW_PACKAGES.ordinal) {
                            updateTrialViews(true, false, false)
                        }
                    } else {
                        updateTrialViews(false, true, false)
                    }
                }
            }
        } else addWebView()


    }


    /**
     * Runs in lifecycleScope, so it is cancelled with the activity. Loading and showing happen in
     * one coroutine, so the ad is shown only after a successful load within the timeout.
     */
    private fun showRewardedAd() = lifecycleScope.launch {
        mViewmodel.showProcessingLoader("Loading ad...", true)
        // Load the rewarded ad
        val isLoaded = withTimeoutOrNull(5000) {
            // first { it } suspends until load() emits true. If that does not happen within 5000
            // ms, the whole block returns null.
            rewardedAd.load().first { it }
        }
        // The loader is hidden before the result is checked, so it goes away on both success and
        // timeout.
        mViewmodel.hideProcessingLoader()
        // Both a timeout (null) and any non-true result end here with the same toast used for show
        // failures.
        if (isLoaded != true) {
            Toast.makeText(applicationContext, R.string.rewarded_ad_not_loaded, Toast.LENGTH_LONG).show()
            return@launch
        }

        // Show the rewarded ad
        rewardedAd.show(this@MapActivity).collect { event ->
            when (event) {
                is FullscreenAd.ShowEvent.Success -> Unit
                is FullscreenAd.ShowEvent.Clicked -> Unit
                FullscreenAd.ShowEvent.Hidden -> Unit
                is FullscreenAd.ShowEvent.Failed ->
                    Toast.makeText(applicationContext, R.string.rewarded_ad_not_loaded, Toast.LENGTH_LONG).show()
                is FullscreenAd.ShowEvent.Rewarded -> {
                    // Grants the unlock, then cancels this launch scope. That stops collecting
                    // further show events once the reward has been handled.
                    userEarnedRewardVideo()
                    cancel()
                }
            }
        }
    }

    /**
     * Makes both error buttons visible and wires them. Continue leads to system settings; Skip
     * leaves through onBackPressed.
     */
    private fun errorLayoutListeners() {
        binding.errorLayout.findViewById<View>(R.id.btnContinue).visibility = View.VISIBLE
        binding.errorLayout.findViewById<View>(R.id.btnSkip).visibility = View.VISIBLE

        binding.errorLayout.findViewById<View>(R.id.btnContinue).setOnClickListener {
            val intent =
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    // Opens the system app-details page for the WebView package, where the user
                    // can enable or update it.
                    data = Uri.fromParts("package", "com.google.android.webview", null)
                }
            startActivity(intent)
        }

        binding.errorLayout.findViewById<View>(R.id.btnSkip).setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * The single place where a WebView is attached. It is called from checkRadar,
     * userEarnedRewardVideo and enableRadar, and each call ends in setupMap when a WebView is
     * usable.
     */
    private fun addWebView() {

        // Clears any earlier map so repeated calls, for example after a second reward, never stack
        // two WebViews in the container.
        if (webViewLayout != null) binding.customWebLayout.removeAllViews()

        val isAvailable = AppUtils.isWebViewAvailable() && AppUtils.isWebViewEnabled(this)
        AppUtils.beVisibleIf(binding.errorLayout, !isAvailable)
        // Only the error layout is toggled here. The caller has already chosen the trial, blur and
        // radar layouts.
        if (!isAvailable) return

        // The view is inflated with attachToParent false, so the root is added explicitly on the
        // next line.
        webViewLayout = CustomWebviewBinding.inflate(layoutInflater, binding.customWebLayout, false)
        binding.customWebLayout.addView(webViewLayout!!.root)
        setupMap()
    }


    /**
     * Reveals the radar layout and fixes mapType. loadMap is deferred until the WebView has a real
     * size, because the page's CSS dimensions come from it.
     */
    private fun setupMap() {
        mViewmodel.hideProcessingLoader()
        val bundle = intent.extras
        // Only the radar layout is selected here, whichever path led to the map.
        updateTrialViews(false, false, true)
        mapType = bundle?.getString("map_type") ?: "radar"
        // With isConsiderPrevious, a WebView that already has a size loads immediately. A freshly
        // inflated one has zero size, so it waits for a layout pass where both sides are positive.
        setOnGlobalLayoutChangeListener(
            webViewLayout!!.webview,
            isConsiderPrevious = true,
            isGreaterThenZero = true
        ) {
            loadMap()
        }
    }

    override fun onDestroy() {
        // Cleared on every destroy of this screen, including the finish from onBackPressed.
        HomeActivity.shouldOpenHomeScreen = false
        super.onDestroy()
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish so the fade replaces the default exit animation. Every close,
        // including onBackPressed, goes through here.
        Transition.fadeOutFromTopOverridePendingTransition(this)
    }


    /**
     * Set Default Selected Layer
     */
    fun defaultSelectedLayer(mapType: String): String {
        // For example, "Air Quality" gives "air-quality" and "storm_forecase" gives
        // "tropical-cyclones". Anything else, including the "radar" default from setupMap, gives
        // "radar"; all three results are values listed in getLayers.
        return when (mapType) {
            "Air Quality" -> "air-quality"
            "storm_forecase" -> "tropical-cyclones"
            else -> {
                "radar"
            }
        }

    }

    /**
     * Get stored Latitude
     *
     * @return
     */
    private fun getLat(): Double {
        // The extras value under LAT wins. An intent with no extras, or with extras but no
        // lat_key, falls back to the stored pref.lat.
        return if (intent.extras != null) intent.extras!!.getDouble(
            LAT, pref.lat
        ) else pref.lat
    }

    /**
     * Get stored Longitude
     *
     * @return
     */
    private fun getLong(): Double {
        // Same fallback as getLat, using the LONG key and pref.long.
        return if (intent.extras != null) getIntent().extras!!.getDouble(
            LONG, pref.long
        ) else pref.long
    }


    /**
     * Builds the complete HTML page as one string and configures the WebView to run it. Each call
     * reads the current prefs and extras afresh, then clears infoWindowCheck once the page is
     * handed over.
     */
    private fun loadMap() {
        val screenHeight = getScreenHeight(webViewLayout!!.webview)
        val screenWidth = getScreenWidth(webViewLayout!!.webview)
        // The map SDK credentials come from FirebaseConfigManager and are written into the page's
        // script as string literals.
        val aerisApiClientId = FirebaseConfigManager.getAerisApiClientId()
        val aerisApiClientSecret = FirebaseConfigManager.getAerisApiClientSecret()
        val zoom = getZoom()
        val lat = getLat()
        val long = getLong()
        val layers = getLayers()
        // True only right after a reward, because userEarnedRewardVideo sets it and the end of
        // this method clears it. It decides whether the info panel opens with the Local Weather
        // view.
        val infoWindowShow = pref.infoWindowCheck
        // The info and default coordinates both use the stored location, not the intent's lat and
        // long. The two branches in the script differ only in the extra panel arguments.
        val infoWindowLat = pref.lat.toString()
        val infoWindowLong = pref.long.toString()
        val defaultLat = pref.lat.toString()
        val defaultLong = pref.long.toString()
        // A Kotlin raw string, where $name inserts Kotlin values and ${"$"} emits a literal dollar
        // sign so the JavaScript template literals keep their placeholders. On window load, the
        // script builds the map app at the given centre and zoom. When the app is ready, it sets
        // up the info panel and click handlers, then adds the initial layer chosen by
        // defaultSelectedLayer.
        val data = """
                <!DOCTYPE html>
                <html>
                <head>
                    <meta charset='UTF-8'>
                    <script defer src='https://cdn.aerisapi.com/sdk/js/latest/lannebex.min.js'></script>
                    <link rel='stylesheet' href='https://cdn.aerisapi.com/sdk/js/latest/lannebex.css'>
                    <style>
                       #map {
                           height: ${screenHeight}px;
                           width: ${screenWidth}px;
                           margin: 0px auto;
                       }
                       body {
                           margin: 0;
                       }
                   </style>
                </head>
                <body bgcolor='#01244D'>
                
                <div id='map'></div>
                
                <script>
                window.addEventListener('load', () => {
                
                	const aeris = new LanneBex('$aerisApiClientId', '$aerisApiClientSecret');
                	const utils = aeris.utils;
                
                   aeris.apps().then((apps) => {
                       const app = new apps.InteractiveMapApp(document.getElementById('map'), {
                            map: {
                                strategy: 'leaflet',
                                zoom: $zoom,
                                center: {
                                    lat: $lat,
                                    lon: $long
                                },
                                timeline: {
                                    from: -7200,
                                    to: 0
                                }
                            },
                            panels: {
                                layers: {
                                    buttons:$layers                        ,
                                    enabled: true,
                                    toggleable: true,
                                    position: {
                                        pin: 'topright',
                                        translate: {
                                            x: -20,
                                            y: 10
                                        }
                                    }
                                },
                                timeline: {
                                    enabled: true,
                                    toggleable: false,
                                    position: {
                                        pin: 'bottom'
                                    }
                                },
                                search: {
                                    enabled: true,
                                    toggleable: true,
                                    position: {
                                        pin: 'topleft',
                                        translate: {
                                            x: 20,
                                            y: 10
                                        }
                                    }
                                },
                                legends: {
                                    enabled: false,
                                    toggleable: true,
                                    position: {
                                        pin: 'bottomright',
                                        translate: {
                                            x: 0,
                                            y: 20
                                        }
                                    }
                                },
                                info: {
                                    enabled: true,
                                    position: {
                                        pin: 'topleft',
                                        translate: {
                                            x: 5,
                                            y: 0
                                        }
                                    },
                                    metric: false
                                }
                            }
                        });
                
                       app.on('ready', () => {
                           // configure views for local weather info panel
                           app.panels.info.setContentView('localweather', {
                                views: [{
                                        renderer: 'place'
                                    },{
                                        renderer: 'alerts'
                                    },{
                                        renderer: 'units'
                                    },{
                                        renderer: 'threats'
                                    },{
                                        renderer: 'hazards'
                                    },{
                                        renderer: 'outlook'
                                    },{
                                        renderer: 'forecast'
                                    },{
                                        renderer: 'obs'
                                    }]
                            });
                
                           // show info panel for location when map is clicked
                if ($infoWindowShow) {
                           app.showInfoAtCoord({ lat: $infoWindowLat, lon:$infoWindowLong },'localweather', 'Local Weather');
                }
                else{
                           app.showInfoAtCoord({ lat: $defaultLat, lon:$defaultLong });
                }
                           app.map.on('click', (e) => {
                           app.showInfoAtCoord(e.data.coord, 'localweather', 'Local Weather');
                           });
                           app.map.on('marker:click', (e) => {
                                if (e.data) {
                                    Object.keys(e.data.data).forEach((prop)=> console.log(prop));
                                    let data = e.data.data || {};
                                    const source = data.awxjs_source;
                                    if (source == 'tropical-systems') {                            
                                        //const popupContent = getStormReportMarkerContent(aeris,data);
                                        //Take html returned from function and show in popup
                                       // Object.keys(app).forEach((prop)=> console.log(prop));
                                       // console.log('=================================');
                                       // Object.keys(e.data.marker).forEach((prop)=> console.log(prop));
                                        console.log('=================================');
                                        Object.keys(data.details).forEach((prop)=> console.log(prop));
                                        console.log('=================================');
                                        Object.keys(data.profile).forEach((prop)=> console.log(prop));
                                        var latlng = L.latLng(data.loc.lat, data.loc.long);
                                        var popup = L.popup()
                                            .setLatLng(latlng)
                                           .setContent('<p>Hello world!<br />This is a nice popup.</p>')
                                           .openOn(app.map);                        e.data.marker.bindPopup({}, {
                                            className: 'info-popup',
                                            maxWidth : 500,
                                        }).openPopup();
                                    }
                                }
                            });
                 
                            //Function uses extracted marker data and returns html for popup
                            const getStormReportMarkerContent = (aeris, data) => {
                                const latPos = Math.abs(data.loc.lat) + ((data.loc.lat < 0) ? 'S' : 'N');
                                const lonPos = Math.abs(data.loc.long) + ((data.loc.long < 0) ? 'W' : 'E');
                                let details = '';
                                if (data.report.cat === 'hail') {
                                    if (!utils.isEmpty(data.report.detail.hailIN)) {
                                        details = `
                                        <div class="row">
                                            <div class="label">Hail Diameter:</div>
                                            <div class="value">${"$"}{(data.report.detail.hailIN).toFixed(2)} in</div>
                                        </div>`;
                                    }
                                }
                                if (data.report.cat === 'wind') {
                                    if (!utils.isEmpty(data.report.detail.windSpeedMPH)) {
                                        details = `
                                        <div class="row">
                                            <div class="label">Wind Speed:</div>
                                            <div class="value">${"$"}{data.report.detail.windSpeedMPH} mph</div>
                                        </div>`;
                                    }
                                }
                                if (data.report.cat === 'rain') {
                                    if (!utils.isEmpty(data.report.detail.rainIN)) {
                                        details = `
                                        <div class="row">
                                            <div class="label">Rainfall:</div>
                                            <div class="value">${"$"}{(data.report.detail.rainIN).toFixed(2)} in</div>
                                        </div>`;
                                    }
                                }
                                return (`<div class="content">
                                            <div class="title">${"$"}{utils.strings.toName(data.report.type)}</div>
                                            <div class="row">
                                                <div class="label">Location:</div>
                                                <div class="value">${"$"}{data.report.name}</div>
                                            </div>
                                            <div class="row">
                                                <div class="label">Date:</div>
                                                <div class="value">${"$"}{utils.dates.format(new Date(data.report.timestamp * 1000), 'h:mm a, MMM d, yyyy')}</div>
                                            </div>
                                            ${"$"}{details}
                                            <div class="row">
                                                <div class="label">Reporter:</div>
                                                <div class="value">${"$"}{data.report.reporter}</div>
                                            </div>
                                            <div class="row">
                                                <div class="label">WFO:</div>
                                                <div class="value">${"$"}{(data.report.wfo).toUpperCase()}</div>
                                            </div>
                                            ${"$"}{!utils.isEmpty(data.report.comments) ? `
                                            <div class="row">
                                                <div class="label">Comments</div>
                                                <div class="value">${"$"}{data.report.comments}</div>
                                            </div>` : ''}
                                        </div>`);
                            };           app.map.addLayers(['${defaultSelectedLayer(mapType!!)}']);
                       });
                
                   });
                });
                </script>
                
                </body>
                </html>
        """.trimIndent()

        // JavaScript and DOM storage must be on before the page is loaded, since the map is built
        // entirely by script.
        val webSettings = webViewLayout!!.webview.settings
        webViewLayout!!.webview.webViewClient = WebViewClient()
        webViewLayout!!.webview.settings.javaScriptCanOpenWindowsAutomatically
        @Suppress("DEPRECATION") webViewLayout!!.webview.settings.pluginState = WebSettings.PluginState.ON
        webViewLayout!!.webview.settings.mediaPlaybackRequiresUserGesture = false
        webSettings.javaScriptEnabled = true
        webSettings.loadWithOverviewMode = true
        webSettings.domStorageEnabled = true // Enable localStorage
        AppObject.get().firebaseAnalyticsManager.onRadarMapLoaded()
        // JavaScript console output, including the key listings from the marker click handler,
        // goes to Logcat under the WebViewMap tag.
        webViewLayout!!.webview.webChromeClient = object : WebChromeClient() {
            override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
                // Log the messages from the JavaScript console
                Log.d("WebViewMap", consoleMessage.message())
                return super.onConsoleMessage(consoleMessage)
            }
        }
        // A null base URL loads the page from data; the SDK script and stylesheet are still
        // fetched by their absolute URLs.
        webViewLayout!!.webview.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null)
        // Cleared after the page is built, so only the first map after a reward opens the Local
        // Weather panel. This ordering relies on loadMap running on a later layout pass than the
        // one in which userEarnedRewardVideo sets the flag.
        pref.infoWindowCheck = false
    }

    /**
     * @return 2 – The entire planet.
     * 5 – Landmass/continent.
     * 10 – City.
     * 15 – Streets.
     * 20 – Buildings
     */
    private fun getZoom(): String {
        // Returned as a string because it is pasted straight into the script. "storm_forecase"
        // opens at 5; every other case, including no extras, opens at 14.
        return if (intent.extras != null) {
            if (intent.extras!!.getString("map_type") == "storm_forecase") {
                "5"
            } else {
                "14"
            }
        } else {
            "14"
        }
    }

    /**
     * Returns a JavaScript array literal of title/value objects that loadMap pastes after buttons:
     * for the layers panel. Each value is a layer id the map SDK switches to.
     */
    fun getLayers(): String {
        val layers = "[\n" +
                "   { title: 'Radar',\n" +
                "    value: 'radar'\n" +
                "},  {\n" +
                "  title: 'Tropical Cyclones',\n" +
                "    value: 'tropical-cyclones'\n" +
                "},  {\n" +
                "  title: 'Storm reports',\n" +
                "    value: 'stormreports'\n" +
                "},  {\n" +
                "  title: 'Temperatures',\n" +
                "    value: 'temperatures'\n" +
                "},  {\n" +
                "  title: 'Humidity',\n" +
                "    value: 'humidity'\n" +
                "},   {\n" +
                " title: 'Wind Speeds',\n" +
                "    value: 'wind-speeds'\n" +
                "},  {\n" +
                "  title: 'Wind Gusts',\n" +
                "    value: 'wind-gusts'\n" +
                "},  {\n" +
                "  title: 'Wind Direction',\n" +
                "    value: 'wind-dir'\n" +
                "},   {\n" +
                " title: 'Wind Chill',\n" +
                "    value: 'wind-chill'\n" +
                "}, {\n" +
                "   title: 'Heat Index',\n" +
                "    value: 'heat-index'\n" +
                "},  {\n" +
                "  title: 'Feels Like',\n" +
                "    value: 'feels-like'\n" +
                "},  {\n" +
                "  title: 'Air Quality',\n" +
                "    value: 'air-quality'\n" +
                "},   {\n" +
                " title: 'Precipitation',\n" +
                "    value: 'precip'\n" +
                "},  {\n" +
                "  title: 'Visibility',\n" +
                "    value: 'visibility'\n" +
                "},  {\n" +
                "  title: 'Wave Heights',\n" +
                "    value: 'wave-heights'\n" +
                "}" +
                "                        ]"
        return layers
    }

    fun getScreenWidth(webview: WebView): Int {
        // Converts pixels to density-independent units for the page's CSS. For example, 1080 px at
        // density 2.75 gives 392.7, truncated to 392.
        return (webview.width / resources.displayMetrics.density).toInt()
    }

    fun getScreenHeight(webview: WebView): Int {
        return (webview.height / resources.displayMetrics.density).toInt()
    }

    /**
     * Calls clickListener.onClicked(0) once the view is usable. It either fires immediately for an
     * already sized view or fires once from a global layout listener that then removes itself.
     */
    fun setOnGlobalLayoutChangeListener(
        view: View,
        isConsiderPrevious: Boolean,
        isGreaterThenZero: Boolean,
        clickListener: SimpleClickListener
    ) {
        // The check uses OR, so any positive side counts as already laid out. With
        // isConsiderPrevious, the callback fires at once and no listener is added.
        if (view.width > 0 || view.height > 0) {
            if (isConsiderPrevious) {
                clickListener.onClicked(0)
                return
            }
        }
        view.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (view.width >= 0 && view.height >= 0) {
                    // With isGreaterThenZero, layouts that leave either side at zero are ignored,
                    // and the listener stays registered until both sides are positive.
                    if (isGreaterThenZero) if (view.width == 0 || view.height == 0) return
                    // Removed before the callback so the map loads once per listener rather than
                    // on every later layout.
                    view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    clickListener.onClicked(0)
                }
            }
        })
    }

    /**
     * Handles a completed rewarded ad. It records the unlock, notifies listeners, builds the map
     * and schedules the relock two hours ahead.
     */
    private fun userEarnedRewardVideo() {
        updateTrialViews(false, false, true)
        val c = Calendar.getInstance()
        val customerInformation = RevenuecatManager.customerInformation
        // The unlock is tied to the RevenueCat user id when customer information is available, and
        // to null otherwise.
        pref.radarEnableModel = RadarModel(
            true, c, customerInformation?.originalAppUserId
        )
        // c is moved two hours ahead after the model is created, and that later time is what
        // setAlarms schedules.
        c.add(Calendar.HOUR, 2)
        EventBus.getDefault().post("RadarActivated")
        addWebView()
        setAlarms(c)
        // Set after addWebView has returned. The freshly added WebView defers loadMap to a later
        // layout, so the page still sees this flag as true.
        pref.infoWindowCheck = true
    }



    /**
     * Shows the radar layout and rebuilds the map without touching the stored unlock model.
     */
    fun enableRadar() {
        updateTrialViews(false, false, true)
        addWebView()
    }

    /**
     * Shows only the blurred preview, without changing the stored unlock or removing an attached
     * map.
     */
    fun enableBlurLayout() {
        updateTrialViews(false, true, false)
    }

    /**
     * Every call in this class passes exactly one true flag, selecting one of the trial offer, the
     * blurred preview or the live radar.
     */
    private fun updateTrialViews(trialLayout: Boolean, blurLayout: Boolean, radarLayout: Boolean) {
        AppUtils.beVisibleIf(binding.trialRadarLayout, trialLayout)
        AppUtils.beVisibleIf(binding.blurLayout, blurLayout)
        AppUtils.beVisibleIf(binding.radarLayout, radarLayout)
    }

    /**
     * Schedules the radar-disable alarm at c through the app's weatherAlarmManager, subject to the
     * exact-alarm permission on Android 12 and later.
     */
    private fun setAlarms(c: Calendar) {
        val manager: AlarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Without exact-alarm permission, the settings screen is opened instead, and this call
            // schedules no disable alarm.
            if (!manager.canScheduleExactAlarms()) {
                val intent1 = Intent()
                intent1.action = Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM
                startActivity(intent1)
            } else {
                AppObject.get().weatherAlarmManager.setRadarDisableAlarm(c)
            }
        } else {
            AppObject.get().weatherAlarmManager.setRadarDisableAlarm(c)
        }
    }

    override fun onBackPressed() {
        // Back always starts MainAppWeatherActivity anew rather than returning to whatever
        // launched this screen. finish goes through the override and its fade.
        finish()
        startActivity(Intent(this, MainAppWeatherActivity::class.java))
    }

    /**
     * Events are plain strings delivered on the main thread. Only "RadarDeactivated" has an
     * effect: it re-runs checkRadar so an ended unlock relocks the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventReceived(event: String) {
        if (event.equals("RadarDeactivated")) checkRadar()
    }

    companion object {

        /**
         * Intent extra keys for the map centre, read by getLat and getLong.
         */
        var LAT = "lat_key"
        var LONG = "long_key"
    }
}

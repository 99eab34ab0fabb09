/*
 * Search screen that lists a filtered set of installed apps above a search field and opens web
 * results. Each entry, from onCreate or onNewIntent, runs init: it builds the app grid, reads the
 * search config, and lets setUpSearch pick a path from the intent extras (run a given query, open
 * a sponsored link, or wait for typing). URLs go to an embedded WebView when AppUtils reports
 * Chrome disabled, and to Custom Tabs otherwise. The urls list and the error flag, filled by the
 * WebView callbacks, decide whether Back steps through WebView history or leaves the screen.
 */
package com.privivia.weather.home.activities;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.privivia.weather.home.FirebaseAnalyticsManager;
import com.privivia.weather.home.FirebaseConfigManager;
import com.privivia.weather.home.SimpleClickListener;
import com.privivia.weather.home.adapters.AppsAdapter;
import com.privivia.weather.home.interfaces.ScrollReciever;
import com.privivia.weather.home.utils.AppUtils;
import com.privivia.weather.home.utils.AppUtilsKt;
import com.privivia.weather.home.utils.BrowserUtils;
import com.privivia.weather.home.utils.LauncherConstants;
import com.privivia.weather.home.utils.Transition;
import com.privivia.weather.home.viewmodels.WeatherViewModel;
import com.allelia.weather.radar.AppObject;
import com.allelia.weather.radar.R;
import com.allelia.weather.radar.activity.homeparts.HpInitSetup;
import com.allelia.weather.radar.databinding.ActivitySearchBinding;
import com.allelia.weather.radar.databinding.CustomWebviewBinding;
import com.allelia.weather.radar.manager.Setup;
import com.allelia.weather.radar.model.App;
import com.allelia.weather.radar.model.Item;
import com.allelia.weather.radar.model.SearchConfiq;
import com.allelia.weather.radar.util.DragAction;
import com.allelia.weather.radar.util.DragHandler;
import com.allelia.weather.radar.util.Tool;
import com.allelia.weather.radar.viewutil.IconLabelItem;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchActivity extends BaseActivity implements SimpleClickListener {

    public ScrollReciever scrollReciever;
    /**
     * Apps kept after updateAdapter's filter, in the same order as the adapter, so a click
     * position indexes straight into this list.
     */
    List<App> appsList = new ArrayList<>();
    /**
     * Stays null if reading the remote search config fails; search then keeps the current prefix
     * in searchTypeUrl.
     */
    SearchConfiq searchConfiq = null;
    CustomWebviewBinding webViewLayout;
    ActivitySearchBinding binding;
    /**
     * Set by an SSL error in the WebView; once true, Back no longer steps through WebView history.
     */
    Boolean error = false;
    /**
     * Distinct URLs loaded in the WebView, in load order; Back needs at least two before it goes
     * back a page and drops the last one.
     */
    ArrayList<String> urls = new ArrayList<>();
    Boolean isFromSponserSearch = false;
    /**
     * Last known WebView state, compared in onResume to spot a change made while the screen was
     * away.
     */
    boolean isWebViewEnable = false;
    WeatherViewModel weatherViewModel;
    String searchTypeUrl = LauncherConstants.YAHOO_SEARCH;
    boolean loaderVisible = false;
    private AppsAdapter appsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Transition.fadeInOverridePendingTransition(this);
        super.onCreate(savedInstanceState);
        // The binding is inflated once; init, which also runs from onNewIntent, sets this same
        // root as content each time.
        binding = ActivitySearchBinding.inflate(getLayoutInflater());
        init(getIntent());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only matters on the WebView path. If WebView availability changed since the last check,
        // for example after the user enabled it from the error screen's settings link, the
        // activity restarts with its current intent so init rebuilds the WebView or the error
        // layout.
        if (!AppUtils.isChromeEnabled(this)) {
            boolean isWebViewUnabled = (AppUtils.isWebViewAvailable() && AppUtils.isWebViewEnabled(this));
            if (isWebViewUnabled!=isWebViewEnable) {
                isWebViewEnable = isWebViewUnabled;
                if (getIntent() != null) {
                    Intent intent = getIntent();
                    finish();
                    startActivity(intent);
                }
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        init(intent);
    }

    private void init(Intent intent) {
        weatherViewModel = new ViewModelProvider(this).get(WeatherViewModel.class);

        setContentView(binding.getRoot());

        // Draws the layout behind the navigation bar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        // With Chrome enabled no WebView is built, and every URL goes to Custom Tabs.
        if (!AppUtils.isChromeEnabled(this)) {
            addWebView();
        }
        setAppsAdapter();

        if (!Setup.wasInitialised()) {
            Setup.init(new HpInitSetup(this));
        }

        appsList.clear();
        // The list is reloaded from the app loader on every init and then filtered in place by
        // updateAdapter.
        appsList.addAll(Setup.appLoader().getAllApps(this, false));
        updateAdapter(appsList);

        try {
            searchConfiq = FirebaseConfigManager.Companion.getSearchConfig();
        } catch (Exception ignore) {

        }
        setUpSearch(intent);

        AppUtils.beVisibleIf(binding.sponsorLayout, FirebaseConfigManager.Companion.showSponsoredSearchTileSearchMainScreen());
        setObservers();

        // Posted on each init, so also when a new intent reaches an already open screen.
        EventBus.getDefault().post("FromSearchToNewsFragment");
    }

    @Override
    public void finish() {
        super.finish();
        Transition.fadeOutFromTopOverridePendingTransition(this);
    }

    private void setAppsAdapter() {
        appsAdapter = new AppsAdapter(this);
        binding.rvApps.setAdapter(appsAdapter);
    }

    public void updateAdapter(List<App> apps) {
        ArrayList iconLabelItems = new ArrayList<>();
        for (int i = 0; i < apps.size(); i++) {
            App app = apps.get(i);
            // An app stays only if its class is the splash class or its label contains the app
            // name, news, live radar or flash light string; every other app is removed.
            if (app._className.equalsIgnoreCase(LauncherConstants.SPLASH_CLASS) || app._label.contains(getString(com.droidnet.R.string.app_name))
                    || app._label.contains(getString(R.string.news)) || app._label.contains(getString(R.string.live_radar))
                    || app._label.contains(getString(R.string.flash_light))) {
                iconLabelItems.add(new IconLabelItem(app.getIcon(), app.getLabel())
                        .withIconSize(Setup.appSettings().getIconSize())
                        .withTextColor(Color.WHITE)
                        .withTextVisibility(Setup.appSettings().getDrawerShowLabel())
                        .withIconPadding(8)
                        .withTextGravity(Gravity.CENTER)
                        .withIconGravity(Gravity.TOP)
                        .withOnClickAnimate(false)
                        .withIsAppLauncher(true)
                        .withOnClickListener(v -> {
                        })
                        .withOnLongClickListener(DragHandler.getLongClick(Item.newAppItem(app), DragAction.Action.DRAWER, null)));
            } else {
                // With apps being appsList, as in init, removing index i shifts the rest left, and
                // i-- re-checks the same index. For [A, B, C] with B dropped, C moves to index 1
                // and is tested next. This keeps appsList aligned with the adapter list for
                // onClicked.
                appsList.remove(i);
                i--;
            }
        }
        appsAdapter.updateList(iconLabelItems);
    }

    private void setUpSearch(Intent intent) {
        binding.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
                return true;
            }
            return false;
        });

        binding.etSearch.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                binding.etSearch.setHint(R.string.search_on_web);
            }
        });

        binding.btnBack.setOnClickListener(view -> {
            Tool.hideKeyboard(this, view);
            finish();
        });
        binding.etSearch.setOnClickListener(v -> binding.etSearch.setCursorVisible(true));

        // Extras are checked in order: a search query wins over a sponsored link, and with neither
        // the field takes focus and the keyboard opens.
        if (intent.getStringExtra(LauncherConstants.SEARCH) != null) {
            binding.etSearch.setText(intent.getStringExtra(LauncherConstants.SEARCH));
            search();
        } else if (intent.getStringExtra(LauncherConstants.SPONSER_SEARCHES) != null) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            int id = intent.getIntExtra(LauncherConstants.NOTIFICATION_ID, -1);
            // -1 is the default for a missing id, so in that case no notification is cancelled.
            if (id != -1)
                notificationManager.cancel(id);

            isFromSponserSearch = true;
            String link = intent.getStringExtra(LauncherConstants.SPONSER_LINK);
            if (link.startsWith("http:")) {
                link = link.replace("http:", "https:");
            } else if (!link.startsWith("https:") && !link.startsWith("http:")) {
                link = "https:" + link;
            }

            if (!AppUtils.isChromeEnabled(this)) {
                AppUtils.beVisibleIf(binding.customWebLayout, true);
                AppUtils.beVisibleIf(binding.appsLayout, false);
                // The loader is shown only on the WebView path, and the WebView client callbacks
                // hide it again.
                weatherViewModel.showProcessingLoader(null, true);
            }
            loadWebUrl(link);

            // A sponsored link opened from outside the news feed also hides the search field.
            if (!intent.getBooleanExtra(LauncherConstants.FROM_NEWS, false)) {
                AppUtils.beGoneIf(binding.etSearch, true);
            }
        } else {
            binding.etSearch.requestFocus();
            Tool.showKeyboard(this, binding.getRoot());
        }

        if (intent.getBooleanExtra(LauncherConstants.FROM_NEWS, false)) {
            binding.etSearch.setHint(R.string.search_on_web);
        }
    }

    /**
     * Every URL, including search results, is opened in Custom Tabs, or in the embedded WebView
     * when Chrome is disabled; clearing the field afterwards leaves it empty when the user comes back.
     */
    private void loadWebUrl(String url) {
        // webViewLayout is null when the WebView was unavailable, so such URLs fall through to
        // Custom Tabs even with Chrome disabled.
        if (!AppUtils.isChromeEnabled(this) && webViewLayout != null) {
            webViewLayout.webview.loadUrl(url);
            if (!urls.contains(url))
                urls.add(url);
        } else {
            BrowserUtils.INSTANCE.launchUrlCustomTabs(this, url);
        }
        binding.etSearch.setText("");
    }

    private void showWebViewError() {
        Toast.makeText(SearchActivity.this, getString(R.string.no_webview), Toast.LENGTH_LONG).show();
        // Swaps the app grid and search field for the error layout, then closes the keyboard and
        // the loader.
        AppUtils.beVisibleIf(binding.nestedScrollView, false);
        AppUtils.beVisibleIf(binding.searchLayout, false);
        AppUtils.beVisibleIf(binding.errorLayout, true);
        AppUtils.hideKeyboard(SearchActivity.this);
        weatherViewModel.hideProcessingLoader();
    }

    private void addWebView() {
        // On a repeat init the earlier WebView is removed first, so only one stays in the
        // container.
        if (webViewLayout != null)
            binding.customWebLayout.removeAllViews();

        isWebViewEnable = (AppUtils.isWebViewAvailable() && AppUtils.isWebViewEnabled(this));
        // The error layout is hidden exactly when the WebView is usable, so its visibility below
        // reflects the check just made.
        AppUtils.beGoneIf(binding.errorLayout, isWebViewEnable);

        if (binding.errorLayout.getVisibility() == View.VISIBLE) {
            binding.errorLayout.findViewById(R.id.btnContinue).setVisibility(View.VISIBLE);
            binding.errorLayout.findViewById(R.id.btnSkip).setVisibility(View.VISIBLE);
            binding.errorLayout.findViewById(R.id.btnContinue).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Continue rechecks the WebView: if it is now usable, it goes Back; otherwise
                    // it opens the WebView package's app details page in system settings so the
                    // user can enable it.
                    isWebViewEnable = (AppUtils.isWebViewAvailable() && AppUtils.isWebViewEnabled(SearchActivity.this));
                    if (isWebViewEnable) {
                        onBackPressed();
                    } else {
                        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", "com.google.android.webview", null));
                        startActivity(intent);
                    }
                }
            });
            binding.errorLayout.findViewById(R.id.btnSkip).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isWebViewEnable = (AppUtils.isWebViewAvailable() && AppUtils.isWebViewEnabled(SearchActivity.this));
                    if (isWebViewEnable) {
                        onBackPressed();
                    } else {
                        onBackPressed();
                    }
                }
            });
        }
        if ((isWebViewEnable)) {
            webViewLayout = CustomWebviewBinding.inflate(getLayoutInflater(), binding.customWebLayout, false);
            binding.customWebLayout.addView(webViewLayout.getRoot());
            setupWebView();
        } else {
            // Without a WebView no page load will finish and hide the loader, so it is hidden
            // here.
            weatherViewModel.hideProcessingLoader();
        }
    }

    private void setupWebView() {
        if (webViewLayout == null) return;
        WebSettings webSettings = webViewLayout.webview.getSettings();
        // JavaScript and DOM storage are on so script-driven pages work; wide viewport with
        // overview mode fits pages to the screen width.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);

        webViewLayout.webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Each link is loaded in this WebView rather than handed to another app; returning
                // true tells WebView the host handled it, and the URL is recorded once for Back.
                view.loadUrl(url);
                AppUtils.beGoneIf(binding.etSearch, true);

                if (!urls.contains(url))
                    urls.add(url);
                return true;
            }

            @Override
            public void onPageCommitVisible(WebView view, String url) {
                super.onPageCommitVisible(view, url);
                // Both this and onPageFinished hide the loader, so it goes away at whichever comes
                // first.
                weatherViewModel.hideProcessingLoader();
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // super applies the default handling, which cancels the load; the flag then stops
                // Back from stepping through history.
                super.onReceivedSslError(view, handler, error);
                SearchActivity.this.error = true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                weatherViewModel.hideProcessingLoader();
            }
        });
    }

    private void search() {
        loaderVisible = false;
        if (!AppUtils.isChromeEnabled(this)) {
            AppUtils.beVisibleIf(binding.customWebLayout, true);
        }
        // Search goes ahead when either browser path is usable; otherwise the error layout is
        // shown.
        if (((AppUtils.isWebViewAvailable() && AppUtils.isWebViewEnabled(this)) || AppUtils.isChromeEnabled(this))) {
            try {
                if (searchConfiq != null) {
                    // The config holds a list of search prefixes and two indices into it, one for
                    // US users and one for all others; a bad index throws, and the exception is
                    // ignored, keeping the current prefix.
                    if (AppUtilsKt.getCountry(this).equalsIgnoreCase("US")) {
                        searchTypeUrl = searchConfiq.getSearch_options()[searchConfiq.getSearch_with_in_us()];
                    } else {
                        searchTypeUrl = searchConfiq.getSearch_options()[searchConfiq.getSearch_with()];
                    }
                }
            } catch (Exception ignore) {

            }
            final String query = binding.etSearch.getText().toString();
            // An empty query stops here, before any loader or analytics.
            if (query.isEmpty()) {
                return;
            }
            String link = searchTypeUrl + query;
            weatherViewModel.showProcessingLoader(null, !AppUtils.isChromeEnabled(this));

            loadWebUrl(link);
            String searchType;
            // The engine name for analytics is read from the prefix; any prefix mentioning neither
            // Yahoo nor Google is logged as Bing.
            if (searchTypeUrl.contains(LauncherConstants.YAHOO)) {
                searchType = LauncherConstants.YAHOO;
            } else if (searchTypeUrl.contains(LauncherConstants.GOOGLE)) {
                searchType = LauncherConstants.GOOGLE;
            } else {
                searchType = LauncherConstants.BING;
            }

            AppObject.get().firebaseAnalyticsManager.onSearchExecute(this, FirebaseAnalyticsManager.Screen.SEARCH_SCREEN, searchType, query);
            Tool.hideKeyboard(this, binding.etSearch);
            binding.etSearch.setCursorVisible(false);
        } else {
            showWebViewError();
        }
    }

    private void setObservers() {
        weatherViewModel.vmLoadingObserver.observe(this, baseLoadingObserver);
        binding.nestedScrollView.setOnScrollChangeListener((View.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // diff is the distance from the viewport's bottom to the last child's bottom. With a
            // child bottom of 2000, height 800 and scrollY 1200, diff is 0, so the user has
            // reached the end and the keyboard closes. scrollReciever must be set before any
            // scroll.
            int diff = (binding.nestedScrollView.getChildAt(binding.nestedScrollView.getChildCount() - 1).getBottom() - (binding.nestedScrollView.getHeight() + binding.nestedScrollView.getScrollY()));
            if (diff == 0) {
                Tool.hideKeyboard(this, binding.nestedScrollView);
                scrollReciever.onScrollDown(true);
            } else if (scrollY == 0) {
                scrollReciever.onScrollDown(false);
            }
        });
    }

    @Override
    public void onClicked(int pos) {
        // pos indexes appsList, which updateAdapter kept in step with the adapter's items.
        AppObject.get().firebaseAnalyticsManager.clickAppIcon(FirebaseAnalyticsManager.Screen.SEARCH_SCREEN, appsList.get(pos).getLabel());
        startActivity(Tool.getIntentFromApp(appsList.get(pos)));
    }

    @Override
    public void onBackPressed() {
        // Steps back only when there is WebView history, at least two recorded URLs and no SSL
        // error, and removes the last recorded URL to match.
        if (webViewLayout != null && webViewLayout.webview.canGoBack() && urls.size() > 1 && !error) {
            webViewLayout.webview.goBack();
            urls.remove(urls.size() - 1);
        } else {
            // A sponsored-link visit uses the default Back handling; every other case calls finish
            // directly.
            if (isFromSponserSearch) {
                super.onBackPressed();
            } else
                finish();
        }
    }
}

/*
 * Shows a paginated list of news articles and opens a tapped article either in SearchActivity or
 * in a custom tab. The articles come from a shared in-memory cache held by Singleton, or are
 * fetched through the activity-scoped WeatherViewModel. getNewData either posts a cached slice to
 * the newsModel LiveData or asks the view model to fetch, and the newsModel observer hands each
 * page to NewsAdapter. Paginate requests later pages through the callbacks. Pull-to-refresh, the
 * daily timer, connectivity changes and EventBus events all restart from offset 0. The offset and
 * loadingInProgress fields are shared by these paths, and init must run first because it creates
 * the view model and the adapter.
 */
package com.privivia.weather.home.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.privivia.weather.home.FirebaseAnalyticsManager;
import com.privivia.weather.home.FirebaseConfigManager;
import com.privivia.weather.home.RevenuecatManager;
import com.privivia.weather.home.SimpleClickListener;
import com.privivia.weather.home.activities.BaseActivity;
import com.privivia.weather.home.activities.SearchActivity;
import com.privivia.weather.home.adapters.NewsAdapter;
import com.privivia.weather.home.interfaces.AdClickEvents;
import com.privivia.weather.home.interfaces.ScrollReciever;
import com.privivia.weather.home.models.ArticlesItem;
import com.privivia.weather.home.models.NewsModel;
import com.privivia.weather.home.utils.AppUtils;
import com.privivia.weather.home.utils.BrowserUtils;
import com.privivia.weather.home.utils.LauncherConstants;
import com.privivia.weather.home.utils.Singleton;
import com.privivia.weather.home.viewmodels.WeatherViewModel;
import com.droidnet.DroidListener;
import com.droidnet.DroidNet;
import com.allelia.weather.radar.AppObject;
import com.allelia.weather.radar.R;
import com.allelia.weather.radar.activity.HomeActivity;
import com.allelia.weather.radar.databinding.FragmentNewsBinding;
import com.allelia.weather.radar.manager.Setup;
import com.allelia.weather.radar.model.SearchConfiq;
import com.allelia.weather.radar.util.AppSettings;
import com.allelia.weather.radar.util.Tool;
import com.paginate.Paginate;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewsFragment extends Fragment implements SimpleClickListener, DroidListener, ScrollReciever, AdClickEvents, NewsAdapter.NewsClickListener {
    FragmentNewsBinding binding;
    NewsAdapter newsAdapter;
    WeatherViewModel weatherViewModel;

    /**
     * Set true by onLoadMore and cleared when a page reaches the observer or when there is no
     * connection; Paginate reads it through isLoading so it does not ask for a second page while
     * one is pending.
     */
    private Boolean loadingInProgress = false;
    /**
     * Grows with every page delivered, including reloads from offset 0, because the observer only
     * appends.
     */
    List<ArticlesItem> list = new ArrayList<>();
    /**
     * Index of the first article of the page last requested; pages advance in steps of 20.
     */
    int offset = 0;
    SearchConfiq searchConfiq = null;
    String searchTypeUrl = LauncherConstants.YAHOO_SEARCH;
    boolean loaderVisible = false;
    /**
     * Ensures that event-driven and connectivity-driven first loads happen only once per view.
     */
    boolean isNewsLoaded = false;
    private CountDownTimer newsUpdater;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        DroidNet.getInstance().removeInternetConnectivityChangeListener(this);
        if (newsAdapter != null) newsAdapter.destroy();
        if (newsUpdater != null) newsUpdater.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
        AppObject.get().subscriptionManager.getCustomerInfo(null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentNewsBinding.inflate(getLayoutInflater());
        // Inside HomeActivity the view is only inflated: no adapter, observers, timer or event
        // registration are set up here.
        if (!(getActivity() instanceof HomeActivity)) {
            init();
            EventBus.getDefault().register(this);
        }
        return binding.getRoot();
    }

    private void init() {
        // Scoped to the activity, so this fragment shares one view model instance with the
        // activity's other fragments.
        weatherViewModel = new ViewModelProvider(requireActivity()).get(WeatherViewModel.class);
        newsAdapter = new NewsAdapter(requireActivity(), this);
        // If reading the remote search config throws, searchConfiq simply stays null.
        try {
            searchConfiq = FirebaseConfigManager.Companion.getSearchConfig();
        } catch (Exception e) {
        }
        binding.rvNews.setAdapter(newsAdapter);
        setAdapter();
        setObservers();
        setPullToRefresh();
        // Only SearchActivity loads the first page immediately; other hosts wait for an EventBus
        // event or a connectivity change.
        if (getActivity() instanceof SearchActivity) {
            getNewData(0);
            isNewsLoaded = true;
        }
        DroidNet.getInstance().addInternetConnectivityListener(this);
    }

    private void setPullToRefresh() {
        binding.pullToRefresh.setOnRefreshListener(() -> {
            // Non-subscribers only see the spinner stop; for subscribers the cache is emptied
            // first, so getNewData must go to the network for page 0.
            if (!RevenuecatManager.isSubscribedUser) {
                binding.pullToRefresh.setRefreshing(false);
                return;
            }
            Singleton.getInstance().clearArticlesItems();
            getNewData(0);
            binding.pullToRefresh.setRefreshing(false);
        });
    }

    /**
     * Reloads the news at the next midnight and then schedules itself again.
     */
    private void startNewsUpdater() {
        // The target keeps the current minutes and seconds and only moves the hour to 0 on the
        // next day. At 15:42:10 it is 00:42:10 tomorrow, an interval of about 9 hours, used as
        // both the duration and the tick so that only onFinish matters.
        long startTime = Calendar.getInstance().getTimeInMillis();
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        long endTime = cal.getTimeInMillis();
        long interval = endTime - startTime;
        newsUpdater = new CountDownTimer(interval, interval) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                getNewData(0);
                startNewsUpdater();
            }
        }.start();
    }

    private void setObservers() {

        // The cast requires the host activity to extend BaseActivity, and this observer follows
        // the activity lifecycle rather than the view's.
        weatherViewModel.vmLoadingObserver.observe(requireActivity(), ((BaseActivity) requireActivity()).baseLoadingObserver);

        // Bound to the view lifecycle, so it detaches at onDestroyView while the view model keeps
        // the last page.
        weatherViewModel.newsModel.observe(getViewLifecycleOwner(), newsModel -> {
            if (newsModel != null && newsModel.getReport() != null) {

                newsAdapter.updateList(newsModel.getReport().getArticles());

                list.addAll(newsModel.getReport().getArticles());

                loadingInProgress = false;
            }
        });

        // Runs on every init, and the timer it starts is cancelled only in onDestroyView.
        startNewsUpdater();
        if (getContext() instanceof SearchActivity)
            ((SearchActivity) getContext()).scrollReciever = this;
    }


    private void setAdapter() {
        // Paginate calls onLoadMore when the list scrolls within 2 items of its end, showing a
        // loading row meanwhile.
        Paginate.with(binding.rvNews, callbacks)
                .setLoadingTriggerThreshold(2).addLoadingListItem(true).build();

        // Returns false so the list still receives the touch and scrolls after the keyboard is
        // hidden.
        binding.rvNews.setOnTouchListener((v, event) -> {
            if (Tool.isKeyboardOpen(getContext())) {
                Tool.hideKeyboard(getContext(), binding.rvNews);
            }
            return false;
        });

        if (getContext() instanceof SearchActivity)
            binding.rvNews.setNestedScrollingEnabled(false);

    }

    /**
     * Serves a page of 20 articles from the cache when possible, otherwise requests it from the network.
     * The cache is dropped once it is older than four hours.
     */
    private void getNewData(int _offset) {
        if (getActivity() == null || getContext() == null)
            return;


        long lastUpdateTime = AppSettings.get().getLastNewsUpdateTime();
        long current = System.currentTimeMillis();

        // 14400000 ms is four hours: last update at 10:00 and now 14:30 gives 4.5 hours, so the
        // cache and cached model are cleared and the timestamp restarts. A stored 0 means no prior
        // load, so only the timestamp is set.
        if (lastUpdateTime != 0) {
            long diff = current - lastUpdateTime;
            if (diff >= 14400000L) {
                Singleton.getInstance().clearArticlesItems();
                Singleton.getInstance().setNewsModel(null);
                AppSettings.get().setLastNewsUpdateTime(current);
            }
        } else {
            AppSettings.get().setLastNewsUpdateTime(current);
        }

        // Kept so the offset can be rolled back if the request cannot be made.
        int previousOffset = offset;
        offset = _offset;
        // A cache hit needs more cached articles than the offset and a cached model; with 45
        // cached articles, offset 20 gives articles 20 to 40 and offset 40 takes the shorter tail
        // branch.
        if (Singleton.getInstance().getArticlesSize() > offset && Singleton.getInstance().getNewsModel() != null) {
            NewsModel newsModel = Singleton.getInstance().getNewsModel();
            if (newsModel.getReport() != null) {
                if (Singleton.getInstance().getArticlesSize() >= offset + 20) {
                    newsModel.getReport().setArticles(Singleton.getInstance().getSublist(offset, offset + 20));
                } else {
                    newsModel.getReport().setArticles(Singleton.getInstance().getSublist(offset, Singleton.getInstance().getArticlesSize() - 1));
                }
            }

            // The same cached NewsModel object has its article list replaced by the page and is
            // then posted to the observer.
            Singleton.getInstance().setNewsModel(newsModel);

            weatherViewModel.newsModel.postValue(Singleton.getInstance().getNewsModel());


        } else {
            if (weatherViewModel.isInternetAvailable(getContext())) {
                weatherViewModel.getWeatherNews(offset, FirebaseAnalyticsManager.Screen.DUPLICATE_NEWS_FRAGMENT_SCREEN);
            } else {
                Tool.toast(getContext(), getString(R.string.no_internet));
                // Rolling the offset back and clearing the flag lets the next onLoadMore ask for
                // the same page again.
                offset = previousOffset;
                loadingInProgress = false;
            }
        }

    }

    private Paginate.Callbacks callbacks = new Paginate.Callbacks() {

        @Override
        public void onLoadMore() {
            // No further page is requested until a first page has reached the view model.
            if (weatherViewModel.newsModel.getValue() == null) {
                return;
            }
            loadingInProgress = true;
            getNewData(offset + 20);
        }

        @Override
        public boolean isLoading() {
            return loadingInProgress;
        }

        @Override
        public boolean hasLoadedAllItems() {
            if (weatherViewModel.newsModel.getValue() == null)
                return false;

            // A page shorter than 20 counts as the last one; a page of 13 articles stops
            // pagination.
            return weatherViewModel.newsModel.getValue().getReport().getArticles().size() < 20;
        }

    };

    private void moveToNextScreen(ArticlesItem item) {
        loaderVisible = false;
        AppObject.get().firebaseAnalyticsManager.onArticleClick();

        // When AppUtils.isChromeEnabled reports false, the article opens in SearchActivity with
        // its title and link as extras; otherwise it goes to a custom tab.
        if (getContext() != null && !AppUtils.isChromeEnabled(getContext())) {
            getContext().startActivity(new Intent(getContext(), SearchActivity.class)
                    .putExtra(LauncherConstants.SPONSER_SEARCHES, item.getTitle())
                    .putExtra(LauncherConstants.SPONSER_LINK, item.getClickURL())
                    .putExtra(LauncherConstants.FROM_NEWS, true));
        } else {
            openNewsArticle(item.getClickURL());
        }
    }

    private void openNewsArticle(String link) {
        // An http: link is upgraded to https:, and a link with neither scheme, such as one
        // starting with //, gets https: prefixed.
        if (link.startsWith("http:")) {
            link = link.replace("http:", "https:");
        } else if (!link.startsWith("https:") && !link.startsWith("http:")) {
            link = "https:" + link;
        }
        if (getContext() != null) {
            BrowserUtils.INSTANCE.launchUrlCustomTabs(requireContext(), link);
        }
    }

    @Override
    public void onClicked(int pos) {
    }


    @Override
    public void onInternetConnectivityChanged(boolean isConnected) {
        // Loads page 0 once a connection returns and nothing has been delivered yet.
        if (isConnected && weatherViewModel.newsModel.getValue() == null) {
            getNewData(0);
            // this is then the first load that the "NewsFragment" event would make
            isNewsLoaded = true;
        }
    }

    @Override
    public void onScrollDown(Boolean scrollToEnd) {
        // Called by SearchActivity through scrollReciever; setAdapter starts the list with nested
        // scrolling disabled there.
        binding.rvNews.setNestedScrollingEnabled(scrollToEnd);
    }

    @Override
    public void isAdLoaded(Boolean isloaded) {

    }

    @Override
    public void onAdClosed(int position) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventReceived(String event) {
        // Either event triggers the first load, at most once per view, and always refreshes the
        // adapter.
        if (event.equals("NewsFragment") || event.equals("FromSearchToNewsFragment")) {
            AppObject.get().subscriptionManager.getCustomerInfo(null);
            if (!isNewsLoaded) {
                getNewData(0);
                isNewsLoaded = true;
            }
            newsAdapter.notifyUserStartedInteracting();
            newsAdapter.notifyDataSetChanged();
        }
        // Redraws the rows so they reflect updated subscription information.
        if (event.equals("CustomerInfoEvent")) {
            newsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onNewArticleClicked(ArticlesItem article) {
        if (!AppUtils.isChromeEnabled(getContext()) && (!AppUtils.isWebViewAvailable() || !AppUtils.isWebViewEnabled(getContext()))) {
            moveToNextScreen(article);
        } else {
            moveToNextScreen(article);
        }
    }


    private boolean showInterstitial() {
        // True only for non-subscribers when interstitials are enabled remotely and the stored
        // click count has reached the configured threshold minus one; with a threshold of 5, a
        // count of 4 qualifies.
        if (
                !RevenuecatManager.isSubscribedUser
                        && FirebaseConfigManager.Companion.showInterstitialAd()
                        &&
                        Setup.appSettings().getNewsArticleClicks() >= (FirebaseConfigManager.Companion.getShowInterstitialAfterXNewsClick() - 1)
        ) {
            return true;
        }
        return false;
    }

}

/*
 * Drives the weather screen from a single Boolean loadTrigger. That trigger is switch-mapped into
 * four repository streams: daily, hourly, sun/moon and AQI. Flipping it through refresh() makes
 * all four request fresh data. Daily and hourly results pass through MediatorLiveData filters that
 * drop past periods before they are exposed. The constructor keeps every stream active with a
 * no-op forever observer and schedules a refresh at each top of the hour; onCleared undoes both.
 * Other methods fetch news and a promoted ad over Retrofit, listen to Firestore sponsored
 * searches, hand those searches out four at a time, and pick humidity and visibility icons.
 */
package com.privivia.weather.home.viewmodels;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;

import com.privivia.weather.home.FirebaseAnalyticsManager;
import com.privivia.weather.home.FirebaseConfigManager;
import com.privivia.weather.home.data.cache.TaboolaAdCache;
import com.privivia.weather.home.models.ArticlesItem;
import com.privivia.weather.home.models.NewsModel;
import com.privivia.weather.home.models.SponserSearchModel;
import com.privivia.weather.home.models.aeris.PeriodsItem;
import com.privivia.weather.home.models.aeris.ResponseItem;
import com.privivia.weather.home.models.aeris.WeatherData;
import com.privivia.weather.home.network.ApiClient;
import com.privivia.weather.home.network.CallUtils;
import com.privivia.weather.home.utils.AppUtils;
import com.privivia.weather.home.utils.LauncherConstants;
import com.privivia.weather.home.utils.Singleton;
import com.privivia.weather.home.utils.weather.WeatherRepository;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.allelia.weather.radar.AppObject;
import com.allelia.weather.radar.R;
import com.allelia.weather.radar.util.AppSettings;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WeatherViewModel extends BaseViewModel {

    private final WeatherRepository repository = new WeatherRepository();
    public Boolean hoursAdded;
    /**
     * Only changes of this value matter, not the value itself. Starting at true gives the
     * switchMaps an initial emission, so the first load happens as soon as the streams become
     * active.
     */
    MutableLiveData<Boolean> loadTrigger = new MutableLiveData<>(true);
    public MutableLiveData<Boolean> pageChanged = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> showGettingReadyDialog = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> updateStatusBar = new MutableLiveData<>(false);
    public MutableLiveData<List<SponserSearchModel>> searchesList = new MutableLiveData<>();

    public int selectedPos = -1;
    public String selectedLoc = "";

    /**
     * Writable mediator kept private. Callers only see the read-only weatherData alias below.
     */
    private final MediatorLiveData<ResponseItem> _weatherData = new MediatorLiveData<>();
    public final LiveData<ResponseItem> weatherData = _weatherData;

    private final MediatorLiveData<ArrayList<PeriodsItem>> _hourlyData = new MediatorLiveData<>();
    public final LiveData<ArrayList<PeriodsItem>> hourlyData = _hourlyData;


    public void refresh() {
        // Computes the opposite of the current value. true posts false; false or null posts true.
        // Either way the trigger changes, so every switchMap calls the repository again.
        boolean current = Boolean.FALSE.equals(loadTrigger.getValue());
        loadTrigger.postValue(current);
    }

    //This method needs to be called once. OnView Model initialization
    private void scheduleNextHourCheck() {
        // Milliseconds until the next full hour. At 10:45:30 this gives ((60-45)*60-30)*1000 =
        // 870000 ms, landing on 11:00:00. At exactly 10:00:00 it gives a full 3600000 ms.
        Calendar calendar = Calendar.getInstance();
        int minute = calendar.get(Calendar.MINUTE);
        int second = calendar.get(Calendar.SECOND);

        int delay = ((60 - minute) * 60 - second) * 1000;

        // The runnable is replaced on every schedule so onCleared removes the pending one.
        // Recomputing the delay from the clock each hour keeps the refresh aligned to the hour
        // instead of drifting.
        hourCheckRunnable = () -> {
            refresh();
            scheduleNextHourCheck();
        };

        handler.postDelayed(hourCheckRunnable, delay);
    }


    /**
     * observeForever makes the streams active without any UI observer. That way the repository is
     * queried and the mediator filters run even when no screen is watching. It must be balanced by
     * stopObservers.
     */
    private void startObservers() {
        weatherData.observeForever(dummyObserver);
        hourlyData.observeForever(dummyObserver);
        sunMoonData.observeForever(dummyObserver);
        aqiData.observeForever(dummyObserver);
    }

    private void stopObservers() {
        weatherData.removeObserver(dummyObserver);
        hourlyData.removeObserver(dummyObserver);
        sunMoonData.removeObserver(dummyObserver);
        aqiData.removeObserver(dummyObserver);
    }

    /**
     * Exposed as the repository returns it, with no filtering. A new repository call is made on
     * each trigger change.
     */
    public LiveData<ResponseItem> sunMoonData = Transformations.switchMap(loadTrigger, input -> repository.getSunMoonData());

    /**
     * Deliberately does nothing. Its only job is to make the LiveData it is attached to count as
     * observed.
     */
    public Observer<Object> dummyObserver = o -> {

    };

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the ViewModel.
     * Scheduled refreshes run on that thread.
     */
    private final Handler handler = new Handler();
    private Runnable hourCheckRunnable;


    /**
     * Instance field initializers, including sunMoonData, aqiData, dummyObserver and handler
     * declared further down, all run before this body. Calling startObservers and
     * scheduleNextHourCheck here is therefore valid.
     */
    public WeatherViewModel() {
        hoursAdded = false;
        startObservers();
        scheduleNextHourCheck();
        // Keeps daily periods that fall on today's calendar date or at any later instant.
        // Timestamps are in seconds and are widened to long milliseconds. At 15:00, a 06:00 entry
        // from today is kept, while yesterday 23:00 is dropped. A null result is ignored, so the
        // previous value stays visible.
        _weatherData.addSource(Transformations.switchMap(loadTrigger, input -> repository.getDailyWeatherData()), item -> {
            if (item != null) {
                List<PeriodsItem> modifiedList = item.getPeriods();
                ArrayList<PeriodsItem> filteredList = new ArrayList<>();
                Calendar now = Calendar.getInstance();
                Calendar calendar = Calendar.getInstance();
                for (PeriodsItem periodsItem : modifiedList) {
                    calendar.setTimeInMillis(periodsItem.getTimestamp() * 1000L);
                    boolean sameDay = now.get(Calendar.YEAR) == calendar.get(Calendar.YEAR) &&
                            now.get(Calendar.DAY_OF_YEAR) == calendar.get(Calendar.DAY_OF_YEAR);
                    boolean afterNow = calendar.after(now);

                    if (sameDay || afterNow) {
                        filteredList.add(periodsItem);
                    }
                }
                // The filtered list replaces the periods on the repository's own item object
                // before it is published.
                item.setPeriods(filteredList);
                _weatherData.setValue(item);
            }
        });

        // Keeps hourly periods from the current hour onward, compared field by field: year, then
        // day of year, then hour.
        _hourlyData.addSource(Transformations.switchMap(loadTrigger, input -> repository.getHourlyWeatherData()), item -> {
            ArrayList<PeriodsItem> filteredList = new ArrayList<PeriodsItem>();
            for (PeriodsItem periodsItem : item) {

                Calendar now = Calendar.getInstance();
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(periodsItem.getTimestamp() * 1000L);
                boolean sameYear = now.get(Calendar.YEAR) == calendar.get(Calendar.YEAR);

                // Entries from an earlier year are dropped; entries from a later year are kept.
                if (sameYear) {
                    if (now.get(Calendar.DAY_OF_YEAR) == calendar.get(Calendar.DAY_OF_YEAR)) {
                        // Only the hour is compared, so the slot that already started this hour is
                        // kept. At 14:40, a 14:00 entry stays and a 13:00 entry is dropped.
                        if (now.get(Calendar.HOUR_OF_DAY) <= calendar.get(Calendar.HOUR_OF_DAY)) {
                            filteredList.add(periodsItem);
                        }
                    } else if (now.get(Calendar.DAY_OF_YEAR) < calendar.get(Calendar.DAY_OF_YEAR)) {
                        // A later day in the same year is kept at any hour. At 14:40 today,
                        // tomorrow's 01:00 entry is included.
                        filteredList.add(periodsItem);
                    }
                } else if (now.get(Calendar.YEAR) < calendar.get(Calendar.YEAR)) {
                    filteredList.add(periodsItem);
                }

            }
            _hourlyData.setValue(filteredList);
        });
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        stopObservers();
        handler.removeCallbacks(hourCheckRunnable);
    }


    public void getWeatherNews(int page, FirebaseAnalyticsManager.Screen screen) {
        Log.d("weather_api_test", "WeatherNews");

        // Logs the call to analytics before the request is made, whatever its outcome.
        AppObject.get().firebaseAnalyticsManager.onNewsApiCall(screen);

        // Requests page 'page' with 20 items using the news API key from remote config. The key
        // differs from the one getTaboolaAd uses.
        Call<NewsModel> call = ApiClient.newsService.getWeatherNews(page,
                20, "Top News", "US", FirebaseConfigManager.Companion.getNewsApi(), AppObject.get().firebaseAnalyticsManager.uniqueId());
        CallUtils.enqueueWithRetry(call, new Callback<NewsModel>() {
            @Override
            public void onResponse(@NonNull Call<NewsModel> call, @NonNull Response<NewsModel> response) {
                // Only a body whose status description equals "success" (case-insensitive) is
                // posted and appended to the Singleton's article list.
                if (response.body() != null && response.body().getStatusDescription().equalsIgnoreCase("success")) {
                    newsModel.postValue(response.body());
                    Singleton.getInstance().addArticlesItems(response.body().getReport().getArticles());
                }
                // This runs outside the success check. The first body that arrives is stored in
                // the Singleton even if its status was not "success". Failures are ignored.
                if (Singleton.getInstance().getNewsModel() == null) {
                    Singleton.getInstance().setNewsModel(response.body());
                }
            }

            @Override
            public void onFailure(@NonNull Call<NewsModel> call, @NonNull Throwable t) {
            }
        });
    }


    public MutableLiveData<NewsModel> newsModel = new MutableLiveData<>();

    public void getTaboolaAd(FirebaseAnalyticsManager.Screen screen) {
        Log.d("weather_api_test", "TaboolaAd");
        // Cache first. A cached NewsModel is posted straight away and no request is made.
        NewsModel cachedNews = TaboolaAdCache.INSTANCE.getNews();
        if (cachedNews != null) {
            AppObject.get().firebaseAnalyticsManager.onTaboolaAdCacheUsed(screen);
            taboolaAd.postValue(cachedNews);
            return;
        } else {
            AppObject.get().firebaseAnalyticsManager.onTaboolaAdApiCall(screen);
            // Asks for page 0 with a single item, using the Taboola key.
            Call<NewsModel> call = ApiClient.newsService.getWeatherNews(0,
                    1, "Top News", "US", FirebaseConfigManager.Companion.getTaboolaApiKey(), AppObject.get().firebaseAnalyticsManager.uniqueId());
            CallUtils.enqueueWithRetry(call, new Callback<NewsModel>() {
                @Override
                public void onResponse(@NonNull Call<NewsModel> call, @NonNull Response<NewsModel> response) {
                    if (response.body() != null && response.body().getStatusDescription().equalsIgnoreCase("success")) {
                        NewsModel model = (NewsModel) response.body();
                        // A successful response is cached and posted only when its first article
                        // is promoted. Otherwise the response is discarded and taboolaAd keeps its
                        // earlier value.
                        if (!model.getReport().getArticles().isEmpty() && ((ArticlesItem) model.getReport().getArticles().get(0)).isPromoted()) {
                            TaboolaAdCache.INSTANCE.saveNews(model);
                            taboolaAd.postValue(model);
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<NewsModel> call, @NonNull Throwable t) {
                }
            });
        }

    }

    public MutableLiveData<NewsModel> taboolaAd = new MutableLiveData<>();

    public void getSponcerSearches(Context mContext, FirebaseFirestore mFirebaseFirestore, FirebaseAnalyticsManager.Screen screen) {
        mFirebaseFirestore.collection(LauncherConstants.SPONSER_SEARCHES)
                .addSnapshotListener((value, e) -> {
                    if (e != null) {
                        AppObject.get().firebaseAnalyticsManager.sponsoredSearchFail(screen);
                        return;
                    }
                    List<SponserSearchModel> sponserSearches = new ArrayList<>();
                    for (QueryDocumentSnapshot doc : value) {
                        // A missing field yields a null string in the model rather than skipping
                        // the document.
                        String loc = doc.getString("description");
                        String title = doc.getString("title");
                        String url = doc.getString("url");
                        SponserSearchModel mModel = new SponserSearchModel(loc, title, url);
                        sponserSearches.add(mModel);
                    }
                    searchesList.postValue(sponserSearches);
                });
    }

    /**
     * Maps humidity in 10-point bands to eleven icons. Below 10 gives icon 1, 90–99 gives icon 10,
     * and 100 or more gives icon 11. For example, 45 falls in the 40–49 band and gets
     * ic_humidity_5.
     */
    public void setHumidityImage(PeriodsItem hourlyData, ImageView mHumidityStatus) {
        int humidity = hourlyData.getHumidity();
        int imageResid;
        if (humidity < 10) {
            imageResid = R.drawable.ic_humidity_1;
        } else if (humidity < 20) {
            imageResid = R.drawable.ic_humidity_2;
        } else if (humidity < 30) {
            imageResid = R.drawable.ic_humidity_3;
        } else if (humidity < 40) {
            imageResid = R.drawable.ic_humidity_4;
        } else if (humidity < 50) {
            imageResid = R.drawable.ic_humidity_5;
        } else if (humidity < 60) {
            imageResid = R.drawable.ic_humidity_6;
        } else if (humidity < 70) {
            imageResid = R.drawable.ic_humidity_7;
        } else if (humidity < 80) {
            imageResid = R.drawable.ic_humidity_8;
        } else if (humidity < 90) {
            imageResid = R.drawable.ic_humidity_9;
        } else if (humidity < 100) {
            imageResid = R.drawable.ic_humidity_10;
        } else {
            imageResid = R.drawable.ic_humidity_11;
        }
        AppUtils.loadImage(mHumidityStatus.getContext(), imageResid, mHumidityStatus);
    }

    /**
     * Maps visibility in whole-kilometre bands to seven icons. Below 1 km gives icon 1, and 6 km
     * or more gives icon 7. For example, 2.5 km gets ic_visibility_3.
     */
    public void setVisibilityImage(PeriodsItem hourlyData, ImageView mWindStatus) {
        double visibility = hourlyData.getVisibilityKM();
        int imageResid;
        if (visibility < 1) {
            imageResid = R.drawable.ic_visiblity_1;
        } else if (visibility < 2) {
            imageResid = R.drawable.ic_visibility_2;
        } else if (visibility < 3) {
            imageResid = R.drawable.ic_visibility_3;
        } else if (visibility < 4) {
            imageResid = R.drawable.ic_visibility_4;
        } else if (visibility < 5) {
            imageResid = R.drawable.ic_visibility_5;
        } else if (visibility < 6) {
            imageResid = R.drawable.ic_visibility_6;
        } else {
            imageResid = R.drawable.ic_visibility_7;
        }
        AppUtils.loadImage(mWindStatus.getContext(), imageResid, mWindStatus);
    }

    /**
     * Returns the next block of up to four searches, using AppObject.SPONCER_POS as a static
     * cursor shared by every instance. With ten items, calls return [0,4), [4,8) and [8,10). The
     * cursor then reaches 10 and the next call wraps to [0,4). The returned list is a subList view
     * of the list held in searchesList. A null or empty list returns a new empty list.
     */
    public List<SponserSearchModel> getNext() {
        if (searchesList.getValue() != null && !searchesList.getValue().isEmpty()) {
            List<SponserSearchModel> list = searchesList.getValue();
            if (AppObject.SPONCER_POS < list.size()) {
                int endIndex = AppObject.SPONCER_POS + 4;
                if (endIndex >= list.size()) {
                    endIndex = list.size();
                }
                List<SponserSearchModel> subList = list.subList(AppObject.SPONCER_POS, endIndex);
                AppObject.SPONCER_POS = endIndex;
                return subList;
            } else {
                // Wraps back to the start once the cursor has passed the end.
                AppObject.SPONCER_POS = 0;
                int endIndex = AppObject.SPONCER_POS + 4;
                if (endIndex >= list.size()) {
                    endIndex = list.size();
                }
                List<SponserSearchModel> subList = list.subList(AppObject.SPONCER_POS, endIndex);
                // The cursor always advances by four here, even when fewer items were returned.
                // With three items it becomes 4, and the next call wraps again.
                AppObject.SPONCER_POS = AppObject.SPONCER_POS + 4;
                return subList;
            }
        } else {
            return new ArrayList<>();
        }
    }

    public void onPageDeselect() {
        // Posts true on every deselect. Nothing in this class resets it.
        pageChanged.postValue(true);
    }

    /**
     * AQI data follows the same trigger, so it refreshes together with the other three streams.
     */
    public LiveData<WeatherData> aqiData = Transformations.switchMap(loadTrigger, input -> repository.getAqiWeatherData());

    /**
     * Reads the temperature unit once, when the ViewModel is built. Later changes in AppSettings
     * only appear here if something posts them.
     */
    public MutableLiveData<String> selectedTempUnit = new MutableLiveData<>(AppSettings.get().getTempUnit());
}

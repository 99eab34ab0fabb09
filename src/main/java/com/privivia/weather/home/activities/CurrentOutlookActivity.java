/*
 * newInstance packs the period, AQI period, moon item, unit and location into a bundle. It starts
 * the screen directly, or through LoadingActivity when an interstitial may show. onCreate reads
 * those extras back and hands them to the data binding with the WeatherViewModel. It fills the
 * icon, UV, sunrise, sunset and moon-phase tiles itself.
 */
package com.privivia.weather.home.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.privivia.weather.home.RevenuecatManager;
import com.privivia.weather.home.activities.ui.Screens;
import com.privivia.weather.home.models.aeris.MoonItem;
import com.privivia.weather.home.models.aeris.PeriodsItem;
import com.privivia.weather.home.models.aeris.ResponseItem;
import com.privivia.weather.home.models.aeris.WeatherData;
import com.privivia.weather.home.utils.AppUtils;
import com.privivia.weather.home.utils.DateUtils;
import com.privivia.weather.home.viewmodels.WeatherViewModel;
import com.allelia.weather.ads.AdIntegrationHelper;
import com.allelia.weather.ads.AdScreen;
import com.allelia.weather.ads.LoadingActivity;
import com.allelia.weather.ads.NativeAdIds;
import com.allelia.weather.radar.R;
import com.allelia.weather.radar.databinding.ActivityCurrentOutlookBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Overview of the current conditions passed in by newInstance; each tile opens the forecast
 * screen of that tile through startNewWeatherForecastActivity (set as click listener by the
 * binding).
 */
public class CurrentOutlookActivity extends BaseActivity {
    private ActivityCurrentOutlookBinding mViewBinding;
    private WeatherViewModel mViewmodel;
    /**
     * Created with the activity; loadAd fills the ad container through it under a cache key built
     * from this screen's name.
     */
    private final AdIntegrationHelper.NovoNativeAdWrapper nativeAd = AdIntegrationHelper.nativeAdAdmob(AdScreen.CurrentOutlook);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The color resource is parsed at runtime, so it must hold a format Color.parseColor
        // accepts, such as #RRGGBB, or this throws.
        getWindow().setStatusBarColor(Color.parseColor(getString(R.string.blue_background_color)));
        getWindow().setNavigationBarColor(Color.parseColor(getString(R.string.blue_background_color)));
        mViewBinding = ActivityCurrentOutlookBinding.inflate(getLayoutInflater());
        setContentView(mViewBinding.getRoot());
        // Scoped to this activity; startNewWeatherForecastActivity reads weatherData, aqiData,
        // hourlyData and sunMoonData from it.
        mViewmodel = new ViewModelProvider(this).get(WeatherViewModel.class);
        // The keys must match those newInstance writes; a missing extra yields null, which the
        // checks below handle for model and moonItem.
        PeriodsItem model = (PeriodsItem) getIntent().getSerializableExtra("model");
        MoonItem moonItem = (MoonItem) getIntent().getSerializableExtra("moon_item");
        mViewBinding.setLifecycleOwner(this);
        mViewBinding.setListener(this);
        mViewBinding.setViewmodel(mViewmodel);
        mViewBinding.setModel(model);
        mViewBinding.setAqiItem((PeriodsItem) getIntent().getSerializableExtra("aqi_item"));
        mViewBinding.setUnit(getIntent().getStringExtra("temp_unit"));
        mViewBinding.setLocation(getIntent().getStringExtra("location"));
        mViewBinding.btnBack.setOnClickListener(view -> onBackPressed());
        // Subscribers never load the native ad.
        if (!RevenuecatManager.isSubscribedUser) {
            loadAd();
        }
        // The binding fills the other tiles from model, aqiItem, unit and location.
        if (model != null) {
            // A null cloud code is passed as an empty string, so setImage never receives null.
            AppUtils.setImage(this, mViewBinding.ivWeatherType, model.getCloudsCoded() != null ? model.getCloudsCoded() : "", model.isIsDay());
            mViewBinding.tvUvValue.setText(String.valueOf(model.getUvi()));
            // The pattern gives 12-hour clock text, e.g. 6:05 AM.
            mViewBinding.tvSunriseValue.setText(DateUtils.getTimeFromMilis(model.getSunrise(), "h:mm a"));
            mViewBinding.tvSunsetValue.setText(DateUtils.getTimeFromMilis(model.getSunset(), "h:mm a"));
        }
        // The phase can be absent even when moonItem is present, so both are checked.
        if (moonItem != null && moonItem.getPhase() != null) {
            mViewBinding.tvMoonPhaseValue.setText(moonItem.getPhase().getName());
        }
    }

    private void loadAd() {
        NativeAdIds adId = NativeAdIds.PrimaryBig;
        nativeAd.populateView(mViewBinding.adLayoutContainer, adId,
                nativeAd.createCacheKey("CurrentOutlookActivity", adId, 0));
    }

    /**
     * Same as in WeatherMinusOneFragment: nothing happens until the cached daily, hourly, AQI and
     * sun/moon data are all loaded.
     */
    public void startNewWeatherForecastActivity(Screens initialScreen) {
        ResponseItem weatherItem = mViewmodel.weatherData.getValue();
        WeatherData aqiDataResponse = mViewmodel.aqiData.getValue();
        List<PeriodsItem> hourlyData = mViewmodel.hourlyData.getValue();
        ResponseItem sunMoon = mViewmodel.sunMoonData.getValue();
        // getValue returns null until a value is set, so a tile tapped before all four are loaded
        // does nothing; an empty AQI response is also rejected, since get(0) follows.
        if (weatherItem == null || aqiDataResponse == null || sunMoon == null || hourlyData == null
                || aqiDataResponse.getResponse().isEmpty()) {
            return;
        }
        ArrayList<PeriodsItem> periods = weatherItem.getPeriods();
        // Only the first AQI result is used, for the place name and its first period.
        ResponseItem aqiItemMainResponse = aqiDataResponse.getResponse().get(0);
        WeatherForecastActivity.Companion.newInstance(
                this, initialScreen.getRoute(),
                periods, hourlyData, getIntent().getStringExtra("temp_unit"), aqiItemMainResponse.getPlaceName(),
                aqiItemMainResponse.getPeriods().get(0), sunMoon.getMoon(), sunMoon.getSun(),
                LoadingActivity.canShowInterstitial()
        );
    }

    public static void newInstance(Context context, int scrollY, PeriodsItem model, String unit, String location,
                                   PeriodsItem aqiItem, MoonItem moonItem, boolean showInterstitial) {
        Bundle bundle = new Bundle();
        bundle.putInt("scroll", scrollY);
        bundle.putSerializable("model", model);
        bundle.putString("temp_unit", unit);
        bundle.putString("location", location);
        bundle.putSerializable("aqi_item", aqiItem);
        bundle.putSerializable("moon_item", moonItem);
        // With showInterstitial the bundle goes to LoadingActivity along with the target class and
        // this screen's ad slot; otherwise the activity starts directly with the same extras.
        if (showInterstitial) {
            LoadingActivity.startActivity(context, bundle, CurrentOutlookActivity.class, false, AdScreen.CurrentOutlook);
        } else {
            context.startActivity(new Intent(context, CurrentOutlookActivity.class).putExtras(bundle));
        }
    }
}

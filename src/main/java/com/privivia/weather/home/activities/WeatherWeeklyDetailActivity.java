/*
 * Shows a weekly forecast as a compact list of up to seven days in a RecyclerView, plus a
 * full-detail list of every day with native ads between the rows. Callers start it through
 * newInstance, which packs the days, the temperature unit and a scroll offset into extras;
 * onCreate reads them back through getHoursList and getTemperature. Going back reopens
 * MainAppWeatherActivity with that scroll offset, unless the launch was marked as coming from the
 * hourly screen.
 */
package com.privivia.weather.home.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewGroup;

import com.privivia.weather.home.RevenuecatManager;
import com.privivia.weather.home.adapters.DailyRedesignedForecastAdapter;
import com.privivia.weather.home.models.aeris.PeriodsItem;
import com.privivia.weather.home.utils.AppUtils;
import com.allelia.weather.ads.AdIntegrationHelper;
import com.allelia.weather.ads.AdScreen;
import com.allelia.weather.ads.LoadingActivity;
import com.allelia.weather.ads.NativeAdIds;
import com.allelia.weather.radar.databinding.ActivityWeatherWeeklyDetailBinding;
import com.allelia.weather.radar.databinding.WeeklyForecastDayItemBinding;

import java.io.Serializable;
import java.util.List;

public class WeatherWeeklyDetailActivity extends BaseActivity {
    private ActivityWeatherWeeklyDetailBinding mViewBinding;
    private DailyRedesignedForecastAdapter dailyForecastAdapter;
    /**
     * One native ad wrapper per activity instance, tied to the weekly-detail ad screen; addAdView
     * creates every ad slot's view through it.
     */
    private final AdIntegrationHelper.NovoNativeAdWrapper nativeAd = AdIntegrationHelper.nativeAdAdmob(AdScreen.WeatherWeeklyDetailed);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(Color.parseColor(getString(com.allelia.weather.radar.R.string.blue_background_color)));
        getWindow().setNavigationBarColor(Color.parseColor(getString(com.allelia.weather.radar.R.string.blue_background_color)));
        mViewBinding = ActivityWeatherWeeklyDetailBinding.inflate(getLayoutInflater());
        setContentView(mViewBinding.getRoot());
        mViewBinding.btnBack.setOnClickListener(view -> onBackPressed());
        // The adapter must exist before updateList is called on it below.
        setDailyForecastAdapter();
        List<PeriodsItem> hoursList = getHoursList();
        String temperature = getTemperature();
        // The same days feed the compact list; no hourly list is given, and the last argument is
        // true for users without a subscription.
        dailyForecastAdapter.updateList(hoursList, temperature, null, !RevenuecatManager.isSubscribedUser);
        mViewBinding.dailyCalendarDetailsHolder.removeAllViews();
        if (hoursList != null) {
            // With seven days the holder ends up as: ad, days 0 to 2, ad, days 3 to 5, ad, day 6.
            int i = 0;
            for (PeriodsItem hr : hoursList) {
                // a native ad precedes every third day entry
                if (i % 3 == 0) {
                    addAdView(i);
                }
                addFullDayDetailsView(hr, temperature);
                i++;
            }
        }
    }

    private void addAdView(int position) {
        // Only the first slot uses the primary small unit; every later slot uses the secondary
        // one.
        NativeAdIds adId = position==0?NativeAdIds.PrimarySmall:NativeAdIds.SecondarySmall;
        // The key includes the position, so each slot gets its own cache entry.
        String cacheKey = nativeAd.createCacheKey("WeatherWeeklyDetailActivity", adId, position);
        ViewGroup view = nativeAd.createView(adId, cacheKey);
        mViewBinding.dailyCalendarDetailsHolder.addView(view);
    }

    private void addFullDayDetailsView(PeriodsItem item, String tempUnitValue) {
        // Inflated with no parent; the row gets its layout params when it is added to the holder.
        WeeklyForecastDayItemBinding dayItem = WeeklyForecastDayItemBinding.inflate(getLayoutInflater());
        AppUtils.setRedesignedImage(dayItem.getRoot().getContext(),
                dayItem.ivWeatherType,
                item.getCloudsCoded() != null ? item.getCloudsCoded() : "",
                item.isIsDay());
        dayItem.setModel(item);
        dayItem.setUnit(tempUnitValue);
        mViewBinding.dailyCalendarDetailsHolder.addView(dayItem.getRoot());
    }

    private void setDailyForecastAdapter() {
        // Rows here are display-only, so the click callback does nothing; false selects the
        // non-detail mode.
        dailyForecastAdapter = new DailyRedesignedForecastAdapter(item -> {
        }, false);
        mViewBinding.rvDaily.setAdapter(dailyForecastAdapter);
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, then the main screen is started unless the hourly
        // flag is set, and finally this activity finishes.
        super.onBackPressed();
        Intent intent = new Intent(this, MainAppWeatherActivity.class);
        // The scroll extra is forwarded only when it is positive, so an offset of 0 sends no
        // extra.
        if (getIntent().getIntExtra("scroll", 0) > 0) {
            intent.putExtra("scroll", getIntent().getIntExtra("scroll", 0));
        }
        // newInstance puts no such extra, so for its launches the flag is false and the main
        // screen is started again.
        boolean isFromHourly = getIntent().getBooleanExtra("is_from_hourly_screen", false);
        if (!isFromHourly) {
            startActivity(intent);
        }
        finish();
    }

    private String getTemperature(){
        return getIntent().getStringExtra("temp_unit");
    }

    @SuppressWarnings("unchecked")
    private List<PeriodsItem> getHoursList(){
       // Returns null when the extra is absent; the unchecked cast matches what newInstance stores
       // under this key.
       return (List<PeriodsItem>) getIntent().getSerializableExtra("hours_list");
    }

    public static void newInstance(Context context, int ScrollY, List<PeriodsItem> list, String tempUnitValue, boolean showInterstitial) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_hourly_item_click", true);
        bundle.putInt("scroll", ScrollY);
        // The list must be Serializable at runtime, or this cast throws ClassCastException.
        bundle.putSerializable("hours_list", (Serializable) list);
        bundle.putString("temp_unit", tempUnitValue);
        // With showInterstitial the bundle goes through LoadingActivity, which is given this class
        // as its target; otherwise the activity starts directly with the same extras.
        if (showInterstitial) {
            LoadingActivity.startActivity(context, bundle, WeatherWeeklyDetailActivity.class, false, AdScreen.WeatherWeeklyDetailed);
        } else {
            context.startActivity(new Intent(context, WeatherWeeklyDetailActivity.class).putExtras(bundle));
        }
    }
}

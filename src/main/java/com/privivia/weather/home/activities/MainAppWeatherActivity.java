package com.privivia.weather.home.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.allelia.ads.utils.NovoLogger;
import com.allelia.weather.radar.R;
import com.allelia.weather.radar.activity.HomeActivity;
import com.allelia.weather.radar.databinding.ActivityMainAppWeatherBinding;
import com.privivia.weather.home.fragments.HourlyFragment;
import com.privivia.weather.home.fragments.NewsFragment;
import com.privivia.weather.home.fragments.WeatherFragment;
import com.privivia.weather.home.utils.BrowserUtils;
import com.privivia.weather.home.utils.LauncherConstants;
import com.privivia.weather.home.viewmodels.WeatherViewModel;

import org.greenrobot.eventbus.EventBus;

/**
 * The main weather screen: a pager of the weather (0), news (1) and hourly (2) pages. The page
 * comes from LauncherConstants.ACTION_TYPE or the "viewpager_pos" extra; each page sets itself up
 * on the EventBus event named after its fragment, posted when the page becomes the current one.
 */
public class MainAppWeatherActivity extends BaseActivity {
    private static final String TAG = "MainAppWeatherActivity";
    ActivityMainAppWeatherBinding binding;
    ViewPager2 viewPager;
    WeatherViewModel mViewmodel;
    /**
     * WeatherFragment sets itself up from viewpager_pos 0, and its event handler has no guard, so
     * its event is posted at most once and not at all when the screen opens on that page.
     */
    private boolean weatherPageStarted;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NovoLogger.info(TAG, "onCreate");
        binding = ActivityMainAppWeatherBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        getWindow().setNavigationBarColor(Color.parseColor(getString(R.string.translucent_color)));
        mViewmodel = new ViewModelProvider(this).get(WeatherViewModel.class);
        // With no "position" extra the view model keeps its current value, so a value set before a
        // configuration change is kept.
        mViewmodel.selectedPos = getIntent().getIntExtra("position", mViewmodel.selectedPos);

        int page = getStartPage();
        // The fragments read viewpager_pos from this intent themselves.
        getIntent().putExtra("viewpager_pos", page);
        // Opening on the weather page counts as already started, so its event is never posted in
        // that case.
        weatherPageStarted = page == 0;
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentResumed(@NonNull FragmentManager fm, @NonNull Fragment f) {
                // Only the current page of the pager is resumed, and only after its view (and its
                // EventBus registration) exists.
                postPageEvent(f);
            }
        }, false);
        setViewPager(page);

        // Only on first creation, so a recreated screen doesn't reopen the games tab or the hourly
        // detail.
        if (savedInstanceState == null) {
            if ("PLAY_GAMES".equals(getIntent().getStringExtra(LauncherConstants.ACTION_TYPE))) {
                BrowserUtils.INSTANCE.launchUrlCustomTabs(this, "https://free-games.io/");
            }
            // An hour tapped in the home screen's hourly list opens its detail over the hourly page.
            if (getIntent().getBooleanExtra("is_hourly_item_click", false) && getIntent().hasExtra("hours_list")) {
                startActivity(new Intent(this, WeatherDetailActivity.class).putExtras(getIntent()));
            }
        }
    }

    private int getStartPage() {
        String actionType = getIntent().getStringExtra(LauncherConstants.ACTION_TYPE);
        // An action type wins over viewpager_pos; an unknown or absent one falls back to the
        // extra, and then to page 0.
        if ("NEWS".equals(actionType)) return 1;
        if ("HOURLY_WEATHER".equals(actionType)) return 2;
        return getIntent().getIntExtra("viewpager_pos", 0);
    }

    private void setViewPager(int page) {
        viewPager = new ViewPager2(this);
        viewPager.setId(View.generateViewId());
        // With three pages, a limit of 2 keeps every page attached whatever the current one is;
        // the adapter still resumes only the current page, which is what the resume callback
        // relies on.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                if (position == 1) return new NewsFragment();
                if (position == 2) return new HourlyFragment();
                // Any position other than 1 and 2 gets the weather page.
                return new WeatherFragment();
            }

            @Override
            public int getItemCount() {
                return 3;
            }
        });
        // Below the loading overlay of the layout.
        binding.getRoot().addView(viewPager, 0, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // false: jump to the page without the scroll animation.
        viewPager.setCurrentItem(page, false);
    }

    private void postPageEvent(Fragment fragment) {
        if (fragment instanceof WeatherFragment) {
            if (weatherPageStarted) return;
            weatherPageStarted = true;
            EventBus.getDefault().post("WeatherFragment");
        } else if (fragment instanceof NewsFragment) {
            // News and hourly have no guard: their events are posted on every resume of the
            // current page, including a return from another activity.
            EventBus.getDefault().post("NewsFragment");
        } else if (fragment instanceof HourlyFragment) {
            EventBus.getDefault().post("HourlyFragment");
        }
    }

    @Override
    public void onBackPressed() {
        NovoLogger.info(TAG, "onBackPressed");
        // Set before super.onBackPressed(), which may finish this activity.
        HomeActivity.shouldOpenHomeScreen = true;
        super.onBackPressed();
    }
}

package com.privivia.weather.home.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.allelia.ads.utils.NovoLogger;
import com.allelia.weather.radar.R;
import com.allelia.weather.radar.activity.HomeActivity;
import com.allelia.weather.radar.databinding.ActivityMainAppWeatherBinding;
import com.allelia.weather.radar.util.Tool;
import com.privivia.weather.home.fragments.NewsFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * Hosts the news screen; pressing back alternates between leaving the screen and showing a
 * press-twice toast, driven by the onBack flag.
 */
public class NewsActivity extends BaseActivity {
    private static final String TAG = "NewsActivity";
    ActivityMainAppWeatherBinding binding;
    /**
     * Starts true, so the first back press leaves at once; after that, presses alternate between
     * leaving and toasting.
     */
    private boolean onBack=true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NovoLogger.info(TAG,"onCreate");
        binding=ActivityMainAppWeatherBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The news feed fills the screen (the desktop's News shortcut opens this activity)
        if (savedInstanceState == null)
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new NewsFragment()).commit();
        // Lets content draw behind the navigation bar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        getWindow().setNavigationBarColor(Color.parseColor(getString(R.string.translucent_color)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        NovoLogger.info(TAG,"onResume");
        // the feed's start, as the main weather app's pager gives it when its news page shows; posted
        // after the feed's network listener has asked for the first page
        binding.getRoot().post(() -> EventBus.getDefault().post("NewsFragment"));
    }

    @Override
    protected void onPause() {
        super.onPause();
        NovoLogger.info(TAG,"onPause isFinishing: "+isFinishing());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        NovoLogger.info(TAG,"onDestroy");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        NovoLogger.info(TAG,"onNewIntent");
    }

    @Override
    public void onBackPressed() {
        NovoLogger.info(TAG, "onBackPressed");
        if(onBack){
            // Set before super.onBackPressed() so that HomeActivity sees the flag once this screen
            // closes.
            HomeActivity.shouldOpenHomeScreen=true;
            super.onBackPressed();
            onBack=false;
        }else {
            Tool.toast(this,getString(R.string.press_twice));
            onBack=true;
        }
    }
}

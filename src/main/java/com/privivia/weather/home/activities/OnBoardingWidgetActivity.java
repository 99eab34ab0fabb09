/*
 * Portrait-only onboarding screen for the widget; its Continue and Skip buttons both just finish
 * it.
 */
package com.privivia.weather.home.activities;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.allelia.weather.radar.databinding.ActivityOnBoardingWidgetBinding;

public class OnBoardingWidgetActivity extends AppCompatActivity {

    private ActivityOnBoardingWidgetBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The screen is fixed to portrait for its whole life.
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);
        binding = ActivityOnBoardingWidgetBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.btnContinue.setOnClickListener(v -> {
            openNextScreen();
        });
        binding.btnSkip.setOnClickListener(v -> openNextScreen());
    }

    private void openNextScreen() {
       finish();
    }

    /**
     * Left empty so Back is ignored and the screen can be left only through the two buttons.
     */
    @Override
    public void onBackPressed() {
    }
}

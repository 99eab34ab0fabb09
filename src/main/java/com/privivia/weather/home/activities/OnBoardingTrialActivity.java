/*
 * Shows the trial onboarding layout through view binding; no listeners or other behaviour are
 * attached here.
 */
package com.privivia.weather.home.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.allelia.weather.radar.databinding.ActivityOnBoardingTrialBinding;

public class OnBoardingTrialActivity extends AppCompatActivity {

    private ActivityOnBoardingTrialBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOnBoardingTrialBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }
}

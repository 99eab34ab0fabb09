/*
 * Inflates the first onboarding page and keeps no state beyond its binding;
 * HomeActivity.onContinueClicked decides what follows.
 */
package com.privivia.weather.home.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.allelia.weather.radar.activity.HomeActivity;
import com.allelia.weather.radar.databinding.FragmentOnBoardingWeatherBinding;

/**
 * The first onboarding page; Continue and Skip both ask HomeActivity to move on.
 */
public class OnBoardingWeatherFragment extends Fragment {

    FragmentOnBoardingWeatherBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentOnBoardingWeatherBinding.inflate(getLayoutInflater());
        binding.btnContinue.setOnClickListener(v -> openNextScreen());
        binding.btnSkip.setOnClickListener(v -> openNextScreen());
        return binding.getRoot();
    }

    /**
     * The cast assumes HomeActivity hosts the fragment; another host throws ClassCastException,
     * and requireActivity throws once the fragment is detached.
     */
    private void openNextScreen() {
        ((HomeActivity) requireActivity()).onContinueClicked();
    }
}

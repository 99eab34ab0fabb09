/*
 * Shows one onboarding step whose continue button hands control back to HomeActivity; the skip
 * button is hidden but wired to the same action.
 */
package com.privivia.weather.home.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.allelia.weather.radar.activity.HomeActivity;
import com.allelia.weather.radar.databinding.FragmentOnBoardingWidgetBinding;

public class OnBoardingWidgetFragment extends Fragment {

    FragmentOnBoardingWidgetBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentOnBoardingWidgetBinding.inflate(getLayoutInflater());
        // INVISIBLE rather than GONE keeps the button's space in the layout.
        binding.btnSkip.setVisibility(View.INVISIBLE);
        binding.btnContinue.setOnClickListener(v -> openNextScreen());
        binding.btnSkip.setOnClickListener(v -> openNextScreen());
        return binding.getRoot();
    }

    /**
     * Requires the host to be HomeActivity; any other host makes this cast throw.
     */
    private void openNextScreen() {
        ((HomeActivity) requireActivity()).onContinueClicked();
    }
}

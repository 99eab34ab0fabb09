package com.privivia.weather.home.fragments;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.allelia.weather.radar.activity.HomeActivity;
import com.allelia.weather.radar.databinding.FragmentOnBoardingNotificationBinding;

/**
 * The third onboarding page: Continue asks for POST_NOTIFICATIONS (Android 13 and up, when not yet
 * granted) and moves on once it is answered; Skip moves on without asking.
 */
public class OnBoardingNotificationFragment extends Fragment {

    FragmentOnBoardingNotificationBinding binding;

    // Registered as a field so it exists before the fragment is created, as the API requires.
    private final ActivityResultLauncher<String> requestPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> openNextScreen());

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentOnBoardingNotificationBinding.inflate(getLayoutInflater());
        binding.btnContinue.setOnClickListener(v -> askPermission());
        binding.btnSkip.setOnClickListener(v -> openNextScreen());
        return binding.getRoot();
    }

    /**
     * Asked through HomeActivity with this fragment's launcher, so the answer returns to
     * requestPermissionLauncher and moves on.
     */
    private void askPermission() {
        // Below Android 13 there is no such permission to ask for, and a granted one needs no
        // prompt. Both cases move on at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                && ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            ((HomeActivity) requireActivity()).askNotificationPermission(requireContext(), requestPermissionLauncher);
        } else {
            openNextScreen();
        }
    }

    /**
     * Requires HomeActivity as host; any other activity makes the cast throw ClassCastException.
     */
    private void openNextScreen() {
        ((HomeActivity) requireActivity()).onContinueClicked();
    }
}

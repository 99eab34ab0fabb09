package com.allelia.weather.radar.fragment;

import com.privivia.weather.home.fragments.guide.GuideViewType;

/**
 * Told by the first-run guide (NewGuideFragment) when it is dismissed and when its step changes.
 */
public interface OnGuidedFragmentCallback {
    /**
     * Called when the guide is closed, before the screen behind it is used.
     */
    void onOnboardingDismiss();

    /**
     * Called with the step now shown, each time the guide moves to another one.
     */
    void onOnboardingPageChanged(GuideViewType page);
}

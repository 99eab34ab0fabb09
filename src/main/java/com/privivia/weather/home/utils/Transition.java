package com.privivia.weather.home.utils;

import android.app.Activity;

import com.allelia.weather.radar.R;

/**
 * Helpers for overridePendingTransition; call them right after startActivity or finish so they
 * apply to that transition.
 */
public class Transition {
    //    slide to Right override transition
    public static void slideToRightOverridePendingTransition(Activity activity) {
        // Entering animation 0 means the incoming screen shows without animation while the current
        // one slides out.
        activity.overridePendingTransition(0, R.anim.slide_to_right);
    }

    //    slide from Right override transition
    void slideFromRightOverridePendingTransition(Activity activity) {
        activity.overridePendingTransition(R.anim.slide_from_right, R.anim.stay_y);
    }

    //    slide from bottom override transition
    void slideFromBottomOverridePendingTransition(Activity activity) {
        // The enter animation comes from the ads module's resources, not this app's.
        activity.overridePendingTransition(com.allelia.ads.R.anim.slide_up, R.anim.stay_y);
    }

    //    slide to bottom override transition
    void slideToBottomOverridePendingTransition(Activity activity) {
        activity.overridePendingTransition(0, R.anim.slide_down);
    }

    //    Fade in override transition
    public static void fadeInOverridePendingTransition(Activity activity) {
        activity.overridePendingTransition(R.anim.fade_in, R.anim.stay_y);
    }

    // fade out from top..
    public static void fadeOutFromTopOverridePendingTransition(Activity activity) {
        activity.overridePendingTransition(R.anim.fade_out, R.anim.stay_y);
    }

}

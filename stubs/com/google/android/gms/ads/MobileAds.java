// Stand-in for Google Mobile Ads (play-services-ads), which no registry here serves (plain, no network):
// initialization completes at once with no mediation adapters.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Called at once, while the SDK calls back asynchronously.
        listener.onInitializationComplete(new InitializationStatus());
    }
}

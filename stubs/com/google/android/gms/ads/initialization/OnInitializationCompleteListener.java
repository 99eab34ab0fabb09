// Stand-in for Google Mobile Ads (play-services-ads), which no registry here serves (plain, no network):
// called once MobileAds.initialize is done.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}

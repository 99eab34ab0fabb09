// Stand-in for Google Mobile Ads (play-services-ads), which no registry here serves (plain, no network):
// the native ad's load, impression and click events.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdImpression() {
    }

    public void onAdClicked() {
    }
}

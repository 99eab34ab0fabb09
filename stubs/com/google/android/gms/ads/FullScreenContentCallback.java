// Stand-in for Google Mobile Ads (play-services-ads), which no registry here serves (plain, no network):
// the events of a full-screen ad's show, in the order the stand-ins call them.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdImpression() {
    }

    public void onAdClicked() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }

    public void onAdDismissedFullScreenContent() {
    }
}

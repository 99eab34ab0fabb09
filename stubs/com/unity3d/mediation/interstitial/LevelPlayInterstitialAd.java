// Stand-in for Unity LevelPlay mediation (com.unity3d.ads-mediation), which no registry here serves (plain, no network):
// a load succeeds at once (fails when the unit id is empty); show calls, on the main thread,
// displayed then closed.
package com.unity3d.mediation.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;

public class LevelPlayInterstitialAd {
    private final String adUnitId;
    private LevelPlayInterstitialAdListener listener;
    private boolean ready;

    public LevelPlayInterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setListener(LevelPlayInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        // The listener hears before loadAd returns, unlike LevelPlay's network load.
        ready = adUnitId != null && !adUnitId.isEmpty();
        if (listener == null) return;
        if (ready) {
            listener.onAdLoaded(new LevelPlayAdInfo(adUnitId));
        } else {
            listener.onAdLoadFailed(new LevelPlayAdError("The ad unit id is empty"));
        }
    }

    public boolean isAdReady() {
        return ready;
    }

    public void showAd(Activity activity) {
        LevelPlayInterstitialAdListener shownTo = listener;
        boolean wasReady = ready;
        ready = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (shownTo == null) return;
            LevelPlayAdInfo info = new LevelPlayAdInfo(adUnitId);
            if (!wasReady) {
                shownTo.onAdDisplayFailed(new LevelPlayAdError("No ad loaded"), info);
                return;
            }
            shownTo.onAdDisplayed(info);
            shownTo.onAdClosed(info);
        });
    }
}

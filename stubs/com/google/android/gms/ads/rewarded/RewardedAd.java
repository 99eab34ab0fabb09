// Stand-in for Google Mobile Ads (play-services-ads), which no registry here serves (plain, no network):
// a load ends at once in a plain ad (onAdFailedToLoad when the unit id is empty); show calls, on
// the main thread, shown, impression, the reward once the ad has run to its end, then dismissed.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.ResponseInfo;

public class RewardedAd {
    private FullScreenContentCallback fullScreenContentCallback;

    private RewardedAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        if (adUnitId == null || adUnitId.isEmpty()) {
            callback.onAdFailedToLoad(new LoadAdError(1, "Invalid request: the ad unit id is empty"));
        } else {
            // The callback runs at once, inside load, unlike the SDK, whose load ends later,
            // asynchronously.
            callback.onAdLoaded(new RewardedAd());
        }
    }

    public ResponseInfo getResponseInfo() {
        return new ResponseInfo();
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        FullScreenContentCallback callback = fullScreenContentCallback;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
                callback.onAdImpression();
            }
            if (rewardListener != null) rewardListener.onUserEarnedReward(new RewardItem(1, "reward"));
            if (callback != null) callback.onAdDismissedFullScreenContent();
        });
    }
}

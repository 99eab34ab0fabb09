// Stand-in for Google Mobile Ads (play-services-ads), which no registry here serves (plain, no network):
// told once a rewarded ad has been shown to its end.
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem rewardItem);
}

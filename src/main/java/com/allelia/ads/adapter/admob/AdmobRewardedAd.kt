package com.allelia.ads.adapter.admob

import com.google.android.gms.ads.rewarded.RewardedAd
import kotlinx.coroutines.flow.StateFlow

/**
 * Null both before any load result exists and when the load failed.
 */
internal fun StateFlow<Result<WrappedRewardedAd>?>.getRewardedAdOrNull() =
    value?.getOrNull()

/**
 * Reports the mediation adapter class name from the response info.
 */
internal fun RewardedAd.getNetworkName(): String =
    responseInfo.mediationAdapterClassName

/*
 * Receives customer-info results: the fetched info, a trial-eligibility verdict, or an error.
 * SubscriptionFragment implements it and ignores the info callback.
 */
package com.privivia.weather.home.interfaces;

import androidx.annotation.NonNull;

import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.PurchasesError;

public interface SubscriptionUserInfoListener {
    void onSubscribedUserInfoComplete(@NonNull CustomerInfo customerInfo);

    void isUserEligibleForTrial(boolean isEligible);

    void onSubscribedUserError(@NonNull PurchasesError error);
}

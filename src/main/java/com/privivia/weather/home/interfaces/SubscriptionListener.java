/*
 * Receives the outcome of a subscription purchase: the store transaction and customer info on
 * success, or the error plus whether the user cancelled.
 */
package com.privivia.weather.home.interfaces;

import androidx.annotation.NonNull;

import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.models.StoreTransaction;

public interface SubscriptionListener {
    void onSubscriptionPurchaseComplete(@NonNull StoreTransaction purchase, @NonNull CustomerInfo customerInfo);

    void onSubscriptionPurchaseError(@NonNull PurchasesError error, boolean userCancelled);
}

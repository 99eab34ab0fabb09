/*
 * Receives the result of an offerings request: the fetched offerings on success, or the purchases
 * error.
 */
package com.privivia.weather.home.interfaces;

import androidx.annotation.NonNull;

import com.revenuecat.purchases.Offerings;
import com.revenuecat.purchases.PurchasesError;

public interface RevenueOfferingsListener {
    void onOfferingsComplete(@NonNull Offerings offerings);

    void onOfferingsError(@NonNull PurchasesError error);
}

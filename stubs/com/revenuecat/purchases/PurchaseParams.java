// Stand-in for RevenueCat Purchases (com.revenuecat.purchases), which no registry here serves (plain, no network, unpaid):
// what to buy; every purchase ends in the store's error.
package com.revenuecat.purchases;

import android.app.Activity;

import com.revenuecat.purchases.models.StoreProduct;
import com.revenuecat.purchases.models.SubscriptionOption;

public class PurchaseParams {
    public static class Builder {
        /**
         * Activity and product are dropped here, unlike RevenueCat.
         */
        public Builder(Activity activity, StoreProduct product) {
        }

        public Builder(Activity activity, SubscriptionOption option) {
        }

        public PurchaseParams build() {
            return new PurchaseParams();
        }
    }
}

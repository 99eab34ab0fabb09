// Stand-in for RevenueCat Purchases (com.revenuecat.purchases), which no registry here serves (plain, no network, unpaid):
// the configuration is accepted and not used.
package com.revenuecat.purchases;

import android.content.Context;

public class PurchasesConfiguration {
    public static class Builder {
        /**
         * Context and key are dropped, unlike RevenueCat.
         */
        public Builder(Context context, String apiKey) {
        }

        public Builder observerMode(boolean observerMode) {
            return this;
        }

        public PurchasesConfiguration build() {
            return new PurchasesConfiguration();
        }
    }
}

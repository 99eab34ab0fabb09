// Stand-in for RevenueCat Purchases (com.revenuecat.purchases), which no registry here serves (plain, no network, unpaid):
// an ISO 8601 period such as P1M.
package com.revenuecat.purchases.models;

public class Period {
    private final String iso8601;

    Period(String iso8601) {
        this.iso8601 = iso8601;
    }

    public String getIso8601() {
        return iso8601;
    }
}

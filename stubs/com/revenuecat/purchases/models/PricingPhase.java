// Stand-in for RevenueCat Purchases (com.revenuecat.purchases), which no registry here serves (plain, no network, unpaid):
// one phase: its price and billing period.
package com.revenuecat.purchases.models;

public class PricingPhase {
    private final Price price;
    private final Period billingPeriod;

    PricingPhase(Price price, Period billingPeriod) {
        this.price = price;
        this.billingPeriod = billingPeriod;
    }

    public Price getPrice() {
        return price;
    }

    public Period getBillingPeriod() {
        return billingPeriod;
    }
}

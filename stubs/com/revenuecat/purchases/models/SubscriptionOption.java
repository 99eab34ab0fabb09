// Stand-in for RevenueCat Purchases (com.revenuecat.purchases), which no registry here serves (plain, no network, unpaid):
// an option's pricing phases, in order.
package com.revenuecat.purchases.models;

import java.util.List;

public class SubscriptionOption {
    private final List<PricingPhase> pricingPhases;

    SubscriptionOption(List<PricingPhase> pricingPhases) {
        this.pricingPhases = pricingPhases;
    }

    public List<PricingPhase> getPricingPhases() {
        return pricingPhases;
    }
}

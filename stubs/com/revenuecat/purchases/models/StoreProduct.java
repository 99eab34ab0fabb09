// Stand-in for RevenueCat Purchases (com.revenuecat.purchases), which no registry here serves (plain, no network, unpaid):
// a product of the store's list: id, title, price and subscription options.
package com.revenuecat.purchases.models;

import java.util.ArrayList;
import java.util.List;

public class StoreProduct {
    private final String id;
    private final String title;
    private final Price price;
    private final SubscriptionOptions subscriptionOptions;

    StoreProduct(String id, String title, String price, String period, String freeTrialPeriod) {
        this.id = id;
        this.title = title;
        this.price = new Price(price);
        PricingPhase basePhase = new PricingPhase(this.price, new Period(period));
        SubscriptionOption freeTrial = null;
        if (freeTrialPeriod != null) {
            List<PricingPhase> phases = new ArrayList<>();
            phases.add(new PricingPhase(new Price("Free"), new Period(freeTrialPeriod)));
            phases.add(basePhase);
            freeTrial = new SubscriptionOption(phases);
        }
        subscriptionOptions = new SubscriptionOptions(freeTrial);
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public Price getPrice() {
        return price;
    }

    public SubscriptionOptions getSubscriptionOptions() {
        return subscriptionOptions;
    }
}

// Stand-in for RevenueCat Purchases (com.revenuecat.purchases), which no registry here serves (plain, no network, unpaid):
// the customer's id and entitlements.
package com.revenuecat.purchases;

public class CustomerInfo {
    private final String originalAppUserId;
    private final EntitlementInfos entitlements;

    CustomerInfo(String originalAppUserId, EntitlementInfos entitlements) {
        this.originalAppUserId = originalAppUserId;
        this.entitlements = entitlements;
    }

    public String getOriginalAppUserId() {
        return originalAppUserId;
    }

    public EntitlementInfos getEntitlements() {
        return entitlements;
    }
}

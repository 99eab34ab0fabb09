// Stand-in for RevenueCat Purchases (com.revenuecat.purchases), which no registry here serves (plain, no network, unpaid):
// the one error the stand-in gives: a problem with the store.
package com.revenuecat.purchases;

public enum PurchasesErrorCode {
    StoreProblemError
}

// Stand-in for RevenueCat Purchases (com.revenuecat.purchases), which no registry here serves (plain, no network, unpaid):
// a completed purchase (the stand-in never completes one).
package com.revenuecat.purchases.models;

public class StoreTransaction {
}

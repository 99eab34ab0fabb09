package com.privivia.weather.home.models;

import com.revenuecat.purchases.Package;

/**
 * A subscription package offered on the subscription screen and whether it is the chosen one.
 */
public class RevenuecatPackageModel {
    /**
     * Only the selection flag changes. The package is fixed when the model is built.
     */
    private boolean isSelected;
    private final Package packageToPurchase;

    public RevenuecatPackageModel(boolean isSelected, Package packageToPurchase) {
        this.isSelected = isSelected;
        this.packageToPurchase = packageToPurchase;
    }

    public boolean getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public Package getPackageToPurchase() {
        return packageToPurchase;
    }
}

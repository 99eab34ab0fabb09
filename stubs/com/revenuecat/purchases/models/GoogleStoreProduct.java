// Stand-in for RevenueCat Purchases (com.revenuecat.purchases), which no registry here serves (plain, no network, unpaid):
// a Google Play product; its ProductDetails stands for the billing library's.
package com.revenuecat.purchases.models;

public class GoogleStoreProduct extends StoreProduct {
    private final ProductDetails productDetails;

    public GoogleStoreProduct(String id, String title, String price, String period, String freeTrialPeriod) {
        super(id, title, price, period, freeTrialPeriod);
        // Name equals title here, while Play's title adds the app name.
        productDetails = new ProductDetails(title);
    }

    public ProductDetails getProductDetails() {
        return productDetails;
    }

    public static class ProductDetails {
        private final String name;

        ProductDetails(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}

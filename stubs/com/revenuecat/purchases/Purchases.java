// Stand-in for RevenueCat Purchases (com.revenuecat.purchases), which no registry here serves (plain, no network, unpaid):
// the customer has no active entitlement and a purchase ends in the store's error "Store not
// available" (not a cancel). Offerings come from store-products.json beside this file, standing
// for the store's product list. Only a test's own call to grantEntitlementForTest grants an
// entitlement.
package com.revenuecat.purchases;

import android.app.Activity;

import androidx.annotation.VisibleForTesting;

import com.revenuecat.purchases.interfaces.LogInCallback;
import com.revenuecat.purchases.interfaces.PurchaseCallback;
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback;
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback;
import com.revenuecat.purchases.interfaces.UpdatedCustomerInfoListener;
import com.revenuecat.purchases.models.GoogleStoreProduct;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class Purchases {
    private static final String PRODUCT_LIST = "store-products.json";
    private static Purchases sharedInstance;

    private String appUserId = "$RCAnonymousID:local";
    private final Set<String> grantedEntitlements = new LinkedHashSet<>();
    private UpdatedCustomerInfoListener updatedCustomerInfoListener;

    private Purchases() {
    }

    /**
     * The configuration is not read at all, unlike the library, which takes its API key and
     * settings from it.
     */
    public static Purchases configure(PurchasesConfiguration configuration) {
        sharedInstance = new Purchases();
        return sharedInstance;
    }

    public static Purchases getSharedInstance() {
        if (sharedInstance == null) throw new IllegalStateException("Purchases is not configured");
        return sharedInstance;
    }

    public void setUpdatedCustomerInfoListener(UpdatedCustomerInfoListener listener) {
        updatedCustomerInfoListener = listener;
        // The listener is called synchronously, before this method returns, whereas the RevenueCat
        // library delivers customer info asynchronously on the main thread.
        if (listener != null) listener.onReceived(customerInfo());
    }

    public void getCustomerInfo(ReceiveCustomerInfoCallback callback) {
        callback.onReceived(customerInfo());
    }

    public void logIn(String newAppUserId, LogInCallback callback) {
        // Here created only means that the new id differs from the current one, while in the
        // library the backend reports whether the user was newly created.
        boolean created = !newAppUserId.equals(appUserId);
        appUserId = newAppUserId;
        callback.onReceived(customerInfo(), created);
    }

    /**
     * The body is empty, so the id is dropped, whereas the library records it as a subscriber
     * attribute.
     */
    public void setFirebaseAppInstanceID(String firebaseAppInstanceID) {
    }

    public void getOfferings(ReceiveOfferingsCallback callback) {
        Offerings offerings = readProductList();
        if (offerings == null) {
            callback.onError(storeNotAvailable());
        } else {
            callback.onReceived(offerings);
        }
    }

    public void purchase(PurchaseParams params, PurchaseCallback callback) {
        callback.onError(storeNotAvailable(), false);
    }

    public void purchasePackage(Activity activity, Package packageToPurchase, PurchaseCallback callback) {
        callback.onError(storeNotAvailable(), false);
    }

    /** For tests only: grants the entitlement and tells the customer-info listener. */
    @VisibleForTesting
    public void grantEntitlementForTest(String entitlementId) {
        grantedEntitlements.add(entitlementId);
        if (updatedCustomerInfoListener != null) updatedCustomerInfoListener.onReceived(customerInfo());
    }

    private CustomerInfo customerInfo() {
        return new CustomerInfo(appUserId, new EntitlementInfos(grantedEntitlements));
    }

    private static PurchasesError storeNotAvailable() {
        return new PurchasesError(PurchasesErrorCode.StoreProblemError, "Store not available");
    }

    /** The offering of store-products.json, or null when the file is missing or unreadable. */
    private static Offerings readProductList() {
        try (InputStream in = Purchases.class.getResourceAsStream(PRODUCT_LIST)) {
            if (in == null) return null;
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
            JSONObject json = new JSONObject(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
            JSONArray items = json.getJSONArray("packages");
            List<Package> packages = new ArrayList<>();
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                GoogleStoreProduct product = new GoogleStoreProduct(item.getString("productId"), item.getString("title"),
                        item.getString("price"), item.getString("period"), item.optString("freeTrialPeriod", null));
                packages.add(new Package(item.getString("identifier"), product));
            }
            return new Offerings(new Offering(json.getString("offering"), packages));
        } catch (Exception e) {
            return null;
        }
    }
}

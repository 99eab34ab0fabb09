/*
 * Wraps the shared RevenueCat Purchases instance to fetch offerings, buy a package, read customer
 * info and check trial eligibility. Results reach the caller asynchronously through listener
 * interfaces and the three static fields, which every instance shares. Most error paths log to
 * analytics before telling the listener. Reading customer info also resets the stored radar
 * setting for non-subscribers. Two pure helpers read trial length and free-trial data from store
 * pricing values.
 */
package com.privivia.weather.home;

import android.app.Activity;
import android.util.Pair;

import com.privivia.weather.home.interfaces.RevenueOfferingsListener;
import com.privivia.weather.home.interfaces.SubscriptionListener;
import com.privivia.weather.home.interfaces.SubscriptionUserInfoListener;
import com.privivia.weather.home.models.RadarModel;
import com.privivia.weather.home.utils.DateUtils;
import com.allelia.weather.radar.AppObject;
import com.allelia.weather.radar.util.AppSettings;
import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.Offerings;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.interfaces.PurchaseCallback;
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback;
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback;
import com.revenuecat.purchases.models.Period;
import com.revenuecat.purchases.models.Price;
import com.revenuecat.purchases.models.PricingPhase;
import com.revenuecat.purchases.models.StoreTransaction;

import java.util.Calendar;
import java.util.List;
import java.util.Objects;

public class RevenuecatManager {

    /**
     * Holds the last CustomerInfo seen by getCustomerInfo and is null until that succeeds; a
     * purchase does not update it.
     */
    public static CustomerInfo customerInformation;

    /**
     * True when any entitlement is active. It is set straight to true on purchase completion and
     * recomputed by getCustomerInfo.
     */
    public static boolean isSubscribedUser;

    /**
     * True only when the customer has no entitlements at all, active or expired. Both
     * getCustomerInfo and checkTrialEligibility write it.
     */
    public static boolean isUserEligibleForTrial;

    public void getSubscriptionOfferings(final RevenueOfferingsListener listener) {
        Purchases.getSharedInstance().getOfferings(new ReceiveOfferingsCallback() {
            @Override
            public void onReceived(Offerings offerings) {
                if (listener != null) {
                    listener.onOfferingsComplete(offerings);
                }
            }

            @Override
            public void onError(PurchasesError error) {
                // The error is logged under the subscription screen before the listener, so it is
                // recorded even when the listener is null.
                AppObject.get().firebaseAnalyticsManager.subscriptionOfferingsError(FirebaseAnalyticsManager.Screen.SUBSCRIPTION_SCREEN, error.toString());
                if (listener != null) {
                    listener.onOfferingsError(error);
                }
            }

        });
    }

    public void purchaseSubscription(Activity activity, com.revenuecat.purchases.Package selectedPackage, final SubscriptionListener subscriptionListener) {
        // A null package returns without any callback, so the listener hears nothing.
        if (selectedPackage != null) {
            Purchases.getSharedInstance().purchasePackage(activity, selectedPackage, new PurchaseCallback() {
                @Override
                public void onCompleted(StoreTransaction storeTransaction, CustomerInfo customerInfo) {
                    // Set from the purchase result without waiting for fresh customer info, so
                    // customerInformation keeps its earlier value.
                    isSubscribedUser = true;
                    if (subscriptionListener != null) {
                        subscriptionListener.onSubscriptionPurchaseComplete(storeTransaction, customerInfo);
                    }
                }

                @Override
                public void onError(PurchasesError purchasesError, boolean b) {
                    AppObject.get().firebaseAnalyticsManager.subscriptionOfferingsError(FirebaseAnalyticsManager.Screen.SUBSCRIPTION_SCREEN, purchasesError.toString());

                    if (subscriptionListener != null) {
                        // The boolean is RevenueCat's userCancelled flag, passed on so callers can
                        // tell a cancel from a failure.
                        subscriptionListener.onSubscriptionPurchaseError(purchasesError, b);
                    }
                }
            });
        }
    }

    public void getCustomerInfo(final SubscriptionUserInfoListener subscriptionListener) {
        final AppSettings pref = AppSettings.get();
        Purchases.getSharedInstance().getCustomerInfo(new ReceiveCustomerInfoCallback() {
            @Override
            public void onReceived(CustomerInfo customerInfo) {
                RadarModel radarModel = pref.getRadarEnableModel();
                if (radarModel == null) {
                    // A missing stored model is replaced by a disabled one stamped now, so the
                    // calendar read below always exists.
                    radarModel = new RadarModel(false, Calendar.getInstance());
                }

                Calendar thirtyDay = Calendar.getInstance();
                // Built by DateUtils.getCalendar from the stored calendar time with Calendar.MONTH
                // and 10, then compared against the current time.
                Calendar lastDay = DateUtils.getCalendar(radarModel.getCalendarData().getTime(), Calendar.MONTH, 10);

                customerInformation = customerInfo;
                // The static fields are written before the listener runs, so the listener can read
                // them.
                isSubscribedUser = !customerInfo.getEntitlements().getActive().isEmpty();

                isUserEligibleForTrial = customerInfo.getEntitlements().getAll().isEmpty();

                if (subscriptionListener != null) {
                    subscriptionListener.onSubscribedUserInfoComplete(customerInfo);
                }
                // Subscribers keep their stored model. For others, unless the model is enabled and
                // now is before lastDay, the inner test also passes because it includes both
                // negations. A disabled model with the current time and no user then replaces the
                // stored one.
                if (!isSubscribedUser) {
                    if (!(radarModel.isEnable() && thirtyDay.before(lastDay))) {
                        if (pref.getAppFirstLaunch() || (radarModel.isEnable() && !Objects.equals(radarModel.userId(), customerInfo.getOriginalAppUserId()))
                                || !radarModel.isEnable() || !thirtyDay.before(lastDay)) {

                            RadarModel radarSettings = new RadarModel(false,Calendar.getInstance(),null);
                            pref.setRadarEnableModel(radarSettings);
                        }
                    }
                }

            }

            @Override
            public void onError(PurchasesError purchasesError) {
                AppObject.get().firebaseAnalyticsManager.subscriptionOfferingsError(FirebaseAnalyticsManager.Screen.SUBSCRIPTION_SCREEN, purchasesError.toString());
                if (subscriptionListener != null) {
                    subscriptionListener.onSubscribedUserError(purchasesError);
                }
            }
        });
    }

    public void checkTrialEligibility(SubscriptionUserInfoListener subscriptionUserInfoListener) {
        Purchases.getSharedInstance().getCustomerInfo(new ReceiveCustomerInfoCallback() {
            @Override
            public void onReceived(CustomerInfo customerInfo) {
                // The listener is not null-checked here. onError is empty, so on failure the
                // listener is never called.
                isUserEligibleForTrial = customerInfo.getEntitlements().getAll().isEmpty();
                subscriptionUserInfoListener.isUserEligibleForTrial(isUserEligibleForTrial);
            }

            @Override
            public void onError(PurchasesError purchasesError) {

            }
        });
    }

    /**
     * Pair consists of - (len, isAvail)
     * len: -> length of the trial period in days
     * isAvail: -> 6 when a trial period is available
     * null -> for a missing or unknown billing period.
     */
    public Pair<Integer, Integer> getTrialPeriodData(String billingPeriod) {
        if(billingPeriod == null){
            return null;
        }
        // The match is exact and case-sensitive on ISO 8601 strings: "P1W" gives (7, 6) and "P2W"
        // gives (14, 6), while "P1Y" or "p7d" gives null.
        switch (billingPeriod) {
            case "P3D":
                return new Pair<>(3, 6);
            case "P7D":
            case "P1W":
                return new Pair<>(7, 6);
            case "P14D":
            case "P2W":
                return new Pair<>(14,6);
            case "P30D":
            case "P1M":
                return new Pair<>(30,6);
        }
        return null;
    }

    public Pair<String, String> findFreeTrialPhase(List<PricingPhase> pricingPhaseList) {
        Price freeTrialPrice = null;
        Period trialPeriod = null;
        String price = "";
        String trialPeriodIso8601 = "";
        for (int i = 0; i <= pricingPhaseList.size() - 1; i++) {
            // Picks the first phase whose formatted price equals "Free", ignoring case, so the
            // match depends on the store's formatted text.
            if (pricingPhaseList.get(i).getPrice().getFormatted().equalsIgnoreCase("Free")) {
                freeTrialPrice = pricingPhaseList.get(i).getPrice();
                trialPeriod = pricingPhaseList.get(i).getBillingPeriod();
                break;
            }
        }

        // With no free phase, both strings stay empty; a free weekly phase gives ("Free", "P1W").
        if(freeTrialPrice != null) {
            price = freeTrialPrice.getFormatted();
            trialPeriodIso8601 = trialPeriod.getIso8601();
        }

        return new Pair<>(price, trialPeriodIso8601);
    }
}

// Stand-in for the User Messaging Platform (com.google.android.ump), which no registry here serves:
// the update always succeeds, no consent form is required and ads may be requested; each update
// request is written to logcat (tag UserMessagingPlatform).
package com.google.android.ump;

import android.app.Activity;
import android.util.Log;

public class ConsentInformation {
    ConsentInformation() {
    }

    public boolean canRequestAds() {
        return true;
    }

    public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
        return PrivacyOptionsRequirementStatus.NOT_REQUIRED;
    }

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                         OnConsentInfoUpdateSuccessListener onSuccess,
                                         OnConsentInfoUpdateFailureListener onFailure) {
        Log.i("UserMessagingPlatform", "consent info update requested");
        // Success is reported at once and onFailure is never called; the SDK answers
        // asynchronously.
        onSuccess.onConsentInfoUpdateSuccess();
    }

    public enum PrivacyOptionsRequirementStatus {
        UNKNOWN, NOT_REQUIRED, REQUIRED
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }
}

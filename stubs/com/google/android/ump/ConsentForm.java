// Stand-in for the User Messaging Platform (com.google.android.ump), which no registry here serves:
// only the dismissed listener of the consent form.
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}

// Stand-in for the User Messaging Platform (com.google.android.ump), which no registry here serves:
// the request's parameters are accepted and not used.
package com.google.android.ump;

public class ConsentRequestParameters {
    public static class Builder {
        public Builder setTagForUnderAgeOfConsent(boolean underAge) {
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}

// Stand-in for Google Mobile Ads (play-services-ads), which no registry here serves (plain, no network):
// every ad comes from the stand-in itself, which is named as the mediation adapter.
package com.google.android.gms.ads;

public class ResponseInfo {
    public static final String STAND_IN_ADAPTER = "StandInAdapter";

    /**
     * A fixed value; the SDK names the adapter that served the ad.
     */
    public String getMediationAdapterClassName() {
        return STAND_IN_ADAPTER;
    }
}

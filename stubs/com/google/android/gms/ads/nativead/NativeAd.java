// Stand-in for Google Mobile Ads (play-services-ads), which no registry here serves (plain, no network):
// a loaded native ad is plain: its headline and body name the ad unit; no icon, media, rating or
// advertiser. NativeAdView reports its impression and clicks to the loader's AdListener.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.ResponseInfo;

public class NativeAd {
    private final String adUnitId;
    private final AdListener adListener;
    private boolean impressionRecorded;

    public NativeAd(String adUnitId, AdListener adListener) {
        this.adUnitId = adUnitId;
        this.adListener = adListener;
    }

    /**
     * Fixed text built from the unit id; the SDK's headline, body and call to action come from the
     * served ad.
     */
    public String getHeadline() {
        return "Ad for " + adUnitId;
    }

    public String getBody() {
        return "A plain stand-in ad from ad unit " + adUnitId;
    }

    public String getCallToAction() {
        return "Open";
    }

    public Image getIcon() {
        return null;
    }

    public Double getStarRating() {
        return null;
    }

    public String getAdvertiser() {
        return null;
    }

    public MediaContent getMediaContent() {
        return null;
    }

    public ResponseInfo getResponseInfo() {
        return new ResponseInfo();
    }

    /** Reports the impression once, as the ad's view does when it first shows. */
    public boolean recordImpression(Bundle bundle) {
        if (impressionRecorded) return false;
        impressionRecorded = true;
        if (adListener != null) adListener.onAdImpression();
        return true;
    }

    public void performClick(Bundle bundle) {
        if (adListener != null) adListener.onAdClicked();
    }

    public void destroy() {
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }
}

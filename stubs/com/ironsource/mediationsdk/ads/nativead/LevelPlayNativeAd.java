// Stand-in for the ironSource mediation SDK (com.ironsource.mediationsdk), which no registry here serves (plain, no network):
// a load ends at once in a plain ad whose title and body name the placement, or in onAdLoadFailed
// when the placement is empty. NativeAdLayout reports its impression and clicks.
package com.ironsource.mediationsdk.ads.nativead;

import android.graphics.drawable.Drawable;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;

public class LevelPlayNativeAd {
    private final String placementName;
    private LevelPlayNativeAdListener listener;
    private boolean impressionRecorded;

    private LevelPlayNativeAd(String placementName) {
        this.placementName = placementName;
    }

    public void setListener(LevelPlayNativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (listener == null) return;
        if (placementName == null || placementName.isEmpty()) {
            listener.onAdLoadFailed(this, new IronSourceError(510, "The placement name is empty"));
        } else {
            listener.onAdLoaded(this, new AdInfo());
        }
    }

    public void destroyAd() {
        listener = null;
    }

    public String getTitle() {
        return "Ad for " + placementName;
    }

    public String getBody() {
        return "A plain stand-in ad from placement " + placementName;
    }

    public String getCallToAction() {
        return "Open";
    }

    public String getAdvertiser() {
        return null;
    }

    public Image getIcon() {
        return null;
    }

    void recordImpression() {
        if (impressionRecorded || listener == null) return;
        impressionRecorded = true;
        listener.onAdImpression(this, new AdInfo());
    }

    void performClick() {
        if (listener != null) listener.onAdClicked(this, new AdInfo());
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    public static class Builder {
        private String placementName;

        public Builder withPlacementName(String placementName) {
            this.placementName = placementName;
            return this;
        }

        public LevelPlayNativeAd build() {
            return new LevelPlayNativeAd(placementName);
        }
    }
}

// Stand-in for Google Mobile Ads (play-services-ads), which no registry here serves (plain, no network):
// the frame a native ad is bound into; once attached it records the impression, and a tap on the
// call-to-action view is the ad's click.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Keeps the asset views and the bound ad. Only a tap on the call-to-action view counts as a click
 * here, while the Google SDK also handles taps on the other registered asset views. destroy only
 * drops the ad.
 */
public class NativeAdView extends FrameLayout {
    private View headlineView;
    private View bodyView;
    private View iconView;
    private View starRatingView;
    private View advertiserView;
    private MediaView mediaView;
    private View callToActionView;
    private NativeAd nativeAd;

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public View getHeadlineView() { return headlineView; }

    public void setHeadlineView(View view) { headlineView = view; }

    public View getBodyView() { return bodyView; }

    public void setBodyView(View view) { bodyView = view; }

    public View getIconView() { return iconView; }

    public void setIconView(View view) { iconView = view; }

    public View getStarRatingView() { return starRatingView; }

    public void setStarRatingView(View view) { starRatingView = view; }

    public View getAdvertiserView() { return advertiserView; }

    public void setAdvertiserView(View view) { advertiserView = view; }

    public MediaView getMediaView() { return mediaView; }

    public void setMediaView(MediaView view) { mediaView = view; }

    public View getCallToActionView() { return callToActionView; }

    public void setCallToActionView(View view) { callToActionView = view; }

    public void setNativeAd(NativeAd ad) {
        nativeAd = ad;
        if (callToActionView != null) callToActionView.setOnClickListener(v -> ad.performClick(null));
        if (isAttachedToWindow()) ad.recordImpression(null);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (nativeAd != null) nativeAd.recordImpression(null);
    }

    public void destroy() {
        nativeAd = null;
    }
}

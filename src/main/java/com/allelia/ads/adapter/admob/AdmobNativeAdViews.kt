/*
 * Gathers the seven asset views of a native ad layout into one value, so binding and registration
 * code can share the same references. The factory looks each one up by a fixed resource id on the
 * NativeAdView. Any layout passed in must contain all seven ids, each on a view of the matching
 * type.
 */
package com.allelia.ads.adapter.admob

import android.widget.Button
import android.widget.RatingBar
import android.widget.TextView
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.imageview.ShapeableImageView
import com.allelia.ads.R

/**
 * Data class that holds references to various views for a native ad.
 */
internal data class AdmobNativeAdViews(
    val titleTextView: TextView,
    val bodyView: TextView,
    val iconView: ShapeableImageView,
    val starsView: RatingBar,
    val advertiserView: TextView,
    val adMediaView: MediaView,
    val ctaButton: Button,
) {
    companion object {
        /**
         * Create an instance of [AdmobNativeAdViews] by extracting views from the provided [NativeAdView].
         */
        fun create(nativeAdView: NativeAdView): AdmobNativeAdViews {
            // A fresh instance is built on every call, and nothing here keeps it between binds.
            return AdmobNativeAdViews(
                titleTextView = nativeAdView.findViewById(R.id.title_text_view),
                bodyView = nativeAdView.findViewById(R.id.body_text_view),
                iconView = nativeAdView.findViewById(R.id.icon_image_view),
                starsView = nativeAdView.findViewById(R.id.ad_stars),
                advertiserView = nativeAdView.findViewById(R.id.advertiser_textView),
                adMediaView = nativeAdView.findViewById(R.id.ad_media),
                ctaButton = nativeAdView.findViewById(R.id.cta_button),
            )
        }
    }
}

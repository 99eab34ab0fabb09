/*
 * Fills an AdMob native ad layout from a loaded NativeAd and registers its asset views with the
 * SDK. The entry method looks up the seven asset views once and writes text, images, rating and
 * visibility into them. Only then does it assign those views to the NativeAdView's asset slots and
 * attach the ad. Missing assets are either collapsed with GONE or hidden with INVISIBLE, which
 * keeps their space in the layout. Debug mode replaces the body text with the cache key.
 */
package com.allelia.ads.adapter.admob

import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.allelia.ads.NovoNativeAd.Size

internal class AdmobNativeAdAssetsBindImpl(
    private val cacheKey: String,
    private val isDebugMode: Boolean,
) : AdmobNativeAdAssetsBind {

    override fun bindNativeAdAssetsToView(
        size: Size,
        nativeAd: NativeAd,
        nativeAdView: NativeAdView,
    ) {
        val nativeAdViews = AdmobNativeAdViews.create(nativeAdView)
        bindAssetsToViews(size, nativeAd, nativeAdViews)
        // Linking comes after binding, so setNativeAd runs last, once every slot has its view and
        // every view holds its content.
        linkNativeAdViews(nativeAd, nativeAdView, nativeAdViews)
    }

    private fun linkNativeAdViews(
        nativeAd: NativeAd,
        nativeAdView: NativeAdView,
        nativeAdViews: AdmobNativeAdViews,
    ) {
        nativeAdView.headlineView = nativeAdViews.titleTextView
        nativeAdView.bodyView = nativeAdViews.bodyView
        nativeAdView.iconView = nativeAdViews.iconView
        nativeAdView.starRatingView = nativeAdViews.starsView
        nativeAdView.advertiserView = nativeAdViews.advertiserView
        nativeAdView.mediaView = nativeAdViews.adMediaView
        nativeAdView.callToActionView = nativeAdViews.ctaButton
        nativeAdView.setNativeAd(nativeAd)
    }

    private fun bindAssetsToViews(
        size: Size,
        nativeAd: NativeAd,
        nativeAdViews: AdmobNativeAdViews,
    ) {
        // Populate native ad text views and app download nativeAd fields.
        with(nativeAdViews) {
            titleTextView.text = nativeAd.headline
            titleTextView.visibility = VISIBLE

            // Set media content.
            nativeAd.mediaContent?.let { mediaContent ->
                adMediaView.setMediaContent(mediaContent)
                adMediaView.visibility = VISIBLE
            } ?: run {
                // Missing media collapses the view with GONE. A missing body below is only hidden
                // with INVISIBLE, so the surrounding layout keeps its place.
                adMediaView.visibility = GONE
            }

            nativeAd.body.also { body ->
                if (body == null) {
                    bodyView.visibility = INVISIBLE
                } else {
                    bodyView.visibility = VISIBLE
                    bodyView.text = body
                }
            }

            // Set the call-to-action button, if one exists.
            nativeAd.callToAction.also { ctaText ->
                if (ctaText == null) {
                    ctaButton.visibility = INVISIBLE
                } else {
                    ctaButton.visibility = VISIBLE
                    ctaButton.text = ctaText
                }
            }

            // Set nativeAd icon, if one exists, and collapse the icon view
            // if there's no icon.
            nativeAd.icon?.let { icon ->
                iconView.setImageDrawable(icon.drawable)
                iconView.visibility = VISIBLE
            } ?: run {
                // A missing icon collapses like missing media, unlike the body and call-to-action,
                // which stay INVISIBLE.
                iconView.visibility = GONE
            }

            // Set the nativeAd star rating if there is one, and expand star
            // views if it's a big nativeAd.
            starsView.visibility =
                if (size == Size.BIG && null != nativeAd.starRating) {
                    // Stars show only for Size.BIG with a non-null rating. BIG with 4.5 sets 4.5F
                    // and VISIBLE, while any other size, or a null rating, yields GONE without
                    // touching the rating value.
                    starsView.rating = nativeAd.starRating?.toFloat() ?: 0F
                    VISIBLE
                } else {
                    GONE
                }

            // Set nativeAd advertiser information
            (nativeAd.advertiser ?: "").also { advertiser ->
                advertiserView.text = advertiser
                // With no advertiser, the text is set to an empty string and the view turns
                // INVISIBLE rather than GONE.
                advertiserView.visibility =
                    if (nativeAd.advertiser == null) INVISIBLE else VISIBLE
            }

            // Debug text.
            if (isDebugMode) {
                // This runs after the body step, so in debug mode the cache key always replaces
                // the body, even when the ad has no body and the view had been set INVISIBLE.
                bodyView.text = cacheKey
                bodyView.visibility = VISIBLE
            }
        }
    }

}

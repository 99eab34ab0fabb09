/*
 * Binds one news article row: the model, a sponsored label for promoted articles, a Glide
 * thumbnail with a placeholder, and a click that passes the article to the NewsClickListener.
 * Non-subscribers also get a native ad. The ad unit depends on which activity type the row's
 * context is and on the row position. The cache key wraps the position at MAX_CACHED_ADS.
 */
package com.privivia.weather.home.viewholders

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.privivia.weather.home.RevenuecatManager
import com.privivia.weather.home.activities.MainAppWeatherActivity
import com.privivia.weather.home.activities.NewsActivity
import com.privivia.weather.home.activities.SearchActivity
import com.privivia.weather.home.adapters.NewsAdapter
import com.privivia.weather.home.models.ArticlesItem
import com.bumptech.glide.Glide
import com.allelia.weather.ads.AdIntegrationHelper
import com.allelia.weather.ads.NativeAdIds
import com.allelia.weather.radar.R
import com.allelia.weather.radar.databinding.NewsItemBinding

@Suppress("CanBeParameter")
class NewsItemViewHolder(private val binding: NewsItemBinding, private val nativeAd: AdIntegrationHelper.NovoNativeAdWrapper) :
    RecyclerView.ViewHolder(binding.root) {


    fun onBind(position: Int, news: ArticlesItem, clickListener: NewsAdapter.NewsClickListener) {
        binding.model = news

        // The label is set both ways because recycled holders would otherwise keep the visibility
        // from an earlier article.
        if (news.isPromoted) {
            binding.tvSponsoredByTaboola.visibility = View.VISIBLE
        } else {
            binding.tvSponsoredByTaboola.visibility = View.GONE
        }


        val context = binding.root.context
        if (RevenuecatManager.isSubscribedUser) {
            hideAds(binding.adContainer)
        } else {
            showAds(context, binding.adContainer, position)
        }

        Glide.with(context)
            .load(news.thumbnailURL)
            .centerCrop()
            .placeholder(R.drawable.image_place_holder)
            .into(binding.ivWeather)

        binding.mainLayout.setOnClickListener {
            clickListener.onNewArticleClicked(news)
        }
    }

    private fun showAds(context: Context, adContainer: ViewGroup, position: Int) {
        adContainer.visibility = View.VISIBLE
        // The type checks compare the view's context itself; a context of any other type matches
        // neither and ends up with SecondarySmall.
        val adUnit = getAdUnit(position , (context is MainAppWeatherActivity || context is NewsActivity) , context is SearchActivity)
        // Position 7 gives 7 % 5 = 2 in the key, the same as position 2, so each ad unit uses at
        // most five position values.
        nativeAd.populateView(
                adContainer,
                adUnit,
                nativeAd.createCacheKey("NewsFragment", adUnit , position % MAX_CACHED_ADS)
            )
    }

    private fun hideAds(adContainer: ViewGroup) {
        nativeAd.hide(adContainer)
    }


    /**
     * Checked in order: main or news activity gives PrimaryNewsSmall at position 1 and
     * SecondarySmall elsewhere (even at 0). Search gives PrimarySearchSmall at position 0.
     * Anything else always gives SecondarySmall.
     */
    private fun getAdUnit(position: Int, showAtOne: Boolean , showAtZero: Boolean): NativeAdIds {
        if (showAtOne) {
            return if (position == 1) NativeAdIds.PrimaryNewsSmall else NativeAdIds.SecondarySmall
        }
        if (showAtZero) {
            return if (position == 0) NativeAdIds.PrimarySearchSmall else NativeAdIds.SecondarySmall
        }
        return NativeAdIds.SecondarySmall
    }

    companion object {
        /**
         * Modulus applied to the row position when building ad cache keys, so keys repeat every
         * five rows.
         */
        private const val MAX_CACHED_ADS = 5
    }

}

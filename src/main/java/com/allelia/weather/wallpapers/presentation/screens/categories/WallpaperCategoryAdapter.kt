/*
 * Shows a vertical list of wallpaper categories, where each row has a title, a view-more button, a
 * horizontal preview list driven by WallpaperAdapter, and an ad container. The adapter starts from
 * a copy of the initial category list. A later update replaces a row only while that row still
 * holds a placeholder wallpaper, so rows that are already loaded are left alone. Both click
 * callbacks are lateinit and must be set before the first bind, because onBindViewHolder passes
 * them into every row. A single native ad wrapper is shared by all rows, and each row shows or
 * hides it based on remote config and the row's position.
 */
package com.allelia.weather.wallpapers.presentation.screens.categories

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.privivia.weather.home.FirebaseConfigManager
import com.allelia.weather.ads.AdIntegrationHelper
import com.allelia.weather.ads.AdScreen
import com.allelia.weather.ads.NativeAdIds
import com.allelia.weather.radar.databinding.ItemWallpaperCategoryBinding
import com.allelia.weather.wallpapers.domain.Category
import com.allelia.weather.wallpapers.domain.Wallpaper
import com.allelia.weather.wallpapers.domain.WallpaperCategory
import com.allelia.weather.wallpapers.presentation.screens.wallpapers.WallpaperAdapter

internal class WallpaperCategoryAdapter(initialData: List<WallpaperCategory>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Reading this before it is assigned throws, so the owner must set it and onItemClick before
     * any row is bound.
     */
    lateinit var onCategoryClick: (category: Category) -> Unit

    lateinit var onItemClick: (wallpaper: Wallpaper) -> Unit

    /**
     * Created once per adapter and handed to every view holder, so all rows draw ads through the
     * same wrapper.
     */
    private val nativeAd = AdIntegrationHelper.nativeAdAdmob(AdScreen.Wallpapers)

    /**
     * A copy of initialData: categoryUpdated changes this list, not the caller's.
     */
    private val items = ArrayList(initialData)

    /**
     * Rows are matched by the category key, not by the whole object, and a category with no
     * matching row is ignored.
     */
    fun categoryUpdated(category: WallpaperCategory) {
        val itemTobeUpdatedIndex = items.indexOfFirst { it.category == category.category }
        if (itemTobeUpdatedIndex == -1) {
            return
        }
        // Only placeholder rows are replaced and rebound; a repeated update for a row whose
        // wallpapers already have URLs changes nothing and triggers no redraw.
        if (isCurrentItemPlaceholder(items[itemTobeUpdatedIndex])) {
            items[itemTobeUpdatedIndex] = category
            notifyItemChanged(itemTobeUpdatedIndex)
        }
    }

    /**
     * A row counts as a placeholder if any wallpaper in it has a blank largeImageUrl; an empty
     * wallpapers list returns false, so such a row is never replaced.
     */
    private fun isCurrentItemPlaceholder(currentItem: WallpaperCategory): Boolean {
        return currentItem.wallpapers.any {
            it.largeImageUrl.isBlank()
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val views = ItemWallpaperCategoryBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(views, nativeAd)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        ((holder as ViewHolder)).bind(items[position], onItemClick, onCategoryClick)
    }

    /**
     * Holders are recycled, so bind reuses the layout manager, decoration and inner adapter it set
     * up on an earlier bind instead of adding them again.
     */
    private class ViewHolder(val views: ItemWallpaperCategoryBinding,val nativeAd: AdIntegrationHelper.NovoNativeAdWrapper) :
        RecyclerView.ViewHolder(views.root) {

        fun bind(
            item: WallpaperCategory,
            onItemClick: (wallpaper: Wallpaper) -> Unit,
            onCategoryClick: (category: Category) -> Unit,
        ) {
            views.titleView.text = item.category.name
            views.viewMoreBtn.setOnClickListener {
                onCategoryClick(item.category)
            }
            if (views.wallpapersPreviewList.layoutManager == null) {
                views.wallpapersPreviewList.layoutManager =
                    LinearLayoutManager(views.root.context, LinearLayoutManager.HORIZONTAL, false)

            }
            // Without this guard, every rebind would add another 24 spacing decoration and the
            // gaps would keep growing.
            if (views.wallpapersPreviewList.itemDecorationCount == 0) {
                views.wallpapersPreviewList.addItemDecoration(
                    ConstantHorizontalDecoration(
                        24
                    )
                )
            }

            // The first bind creates the inner adapter; later binds reuse it but still reset its
            // click handler and wallpapers for the new item.
            if (views.wallpapersPreviewList.adapter == null) {
                val _adapter = WallpaperAdapter()
                _adapter.onItemClick = onItemClick
                views.wallpapersPreviewList.adapter = _adapter
                _adapter.replaceAll(item.wallpapers)
            } else {
                val _adapter = views.wallpapersPreviewList.adapter as WallpaperAdapter
                _adapter.onItemClick = onItemClick
                _adapter.replaceAll(item.wallpapers)
            }
            // The row's position at the last layout, used both for the ad rule below and for the
            // ad cache key.
            val position = layoutPosition

            // Every third category row carries a native ad
            if (FirebaseConfigManager.showAds && position % 3 == 0) {
                showAds(views.adContainer,position)
            } else {
                hideAds(views.adContainer)
            }
        }

        private fun showAds(adContainer: ViewGroup, position: Int) {

            // Row 0 gets PrimaryBig, while rows 3, 6, 9 and so on get SecondaryBig.
            val nativeAdId = if (position == 0)
                NativeAdIds.PrimaryBig
            else
                NativeAdIds.SecondaryBig

            // The cache key joins the screen label, the ad id and the row position, so each ad row
            // position gets its own key.
            nativeAd.populateView(
                adContainer,
                nativeAdId,
                cacheKey = nativeAd.createCacheKey(
                    "WallpaperFragment",
                    nativeAdId,
                    position
                )
            )
        }

        /**
         * Called on non-ad rows so that a recycled view that showed an ad earlier does not keep
         * showing it.
         */
        private fun hideAds(adContainer: ViewGroup) {
            nativeAd.hide(adContainer)
        }
    }
}

/*
 * RecyclerView adapter that keeps its own list of Wallpaper items, grows it by appending pages or
 * replaces it wholesale, and binds each item into an image cell whose click goes to onItemClick.
 */
package com.allelia.weather.wallpapers.presentation.screens.wallpapers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.allelia.ads.R
import com.allelia.weather.radar.databinding.ItemWallpaperNoMarginBinding
import com.allelia.weather.wallpapers.domain.Wallpaper

class WallpaperAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
  /**
   * Must be assigned before the first bind, since onBindViewHolder reads it and an unset lateinit
   * throws.
   */
  lateinit var onItemClick: (wallpaper: Wallpaper) -> Unit

  private val items: MutableList<Wallpaper> = arrayListOf()

  /**
   * With 20 items held and 10 appended, position is 20 and rows 20 to 29 are announced as
   * inserted; an empty page notifies nothing.
   */
  fun append(data: List<Wallpaper>) {
    if (data.isEmpty()) return
    val position = items.size
    items.addAll(data)
    notifyItemRangeInserted(position, data.size)
  }

  fun replaceAll(data: List<Wallpaper>) {
    items.clear()
    items.addAll(data)
    notifyDataSetChanged()
  }

  override fun getItemCount(): Int = items.size

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
    ViewHolder(
      ItemWallpaperNoMarginBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
      )
    )

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    (holder as ViewHolder).bind(items[position], onItemClick)
  }

  class ViewHolder(val views: ItemWallpaperNoMarginBinding) : RecyclerView.ViewHolder(views.root) {
    fun bind(item: Wallpaper, onItemClick: (wallpaper: Wallpaper) -> Unit) {
      Glide.with(views.imageView)
        .load(item.largeImageUrl)
        .centerCrop()
        .placeholder(R.color.grey)
        .into(views.imageView)

      // Set again on every bind so that a recycled cell reports its current item.
      views.root.setOnClickListener {
        onItemClick(item)
      }
    }
  }
}

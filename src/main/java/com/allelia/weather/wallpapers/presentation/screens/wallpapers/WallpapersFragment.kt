/*
 * Shows one wallpaper category as a three-column grid. The category is passed as an enum ordinal
 * in the arguments, and a factory-built WallpapersViewModel supplies pages that are each appended
 * to the adapter. Reaching the last row requests another page, and tapping a non-empty item hands
 * it to the hosting WallpaperActivity. The binding exists only between onCreateView and
 * onDestroyView.
 */
package com.allelia.weather.wallpapers.presentation.screens.wallpapers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.allelia.weather.radar.AppObject
import com.allelia.weather.radar.R
import com.allelia.weather.radar.activity.WallpaperActivity
import com.allelia.weather.radar.databinding.FragmentWallpapersBinding
import com.allelia.weather.wallpapers.domain.Category
import com.allelia.weather.wallpapers.presentation.screens.common.dpToPx
import com.allelia.weather.wallpapers.presentation.screens.common.getDisplayWidth

class WallpapersFragment : Fragment(R.layout.fragment_wallpapers) {
  private var views: FragmentWallpapersBinding? = null
  /**
   * Throws if read outside the view's lifetime, when views is null.
   */
  private val requireViews get() = views!!

  private lateinit var viewmodel: WallpapersViewModel
  private lateinit var viewModelFactory: WallpapersViewModelFactory

  /**
   * Reads the ordinal stored by newInstance; without arguments it falls back to 0, the first
   * Category entry.
   */
  private val category get(): Category {
    val categoryHolder = arguments?.getInt("javaClass") ?: 0
    return Category.entries[categoryHolder]
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Throws unless the application object is an AppObject with a non-null wallpapersRepository.
    val app = (activity?.applicationContext as AppObject)
    viewModelFactory = WallpapersViewModelFactory(app.wallpapersRepository!!, category)
    viewmodel = ViewModelProvider(this, viewModelFactory)[WallpapersViewModel::class.java]
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    views = FragmentWallpapersBinding.inflate(inflater, container, false)
    return views?.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    requireViews.apply {
      val context = requireContext()

      val spaceBetweenItems = 105.dpToPx(context)
      // For example, on a display 1080 px wide with a spacing of 300 px, singleItemSize is (1080 -
      // 900) / 3 = 60.
      val singleItemSize = (getDisplayWidth(requireActivity()) - 3 * spaceBetweenItems) / 3

      val wallpaperAdapter = WallpaperAdapter().apply {
        onItemClick = {
          if (it.isEmpty.not()) {
            (requireActivity() as WallpaperActivity).navigateToWallpaper(it)
          }
        }
      }

      backBtn.setOnClickListener {
        parentFragmentManager.popBackStack()
      }

      title.text = category.name

      list.addItemDecoration(GridSpacingItemDecoration(3, singleItemSize, includeEdge = true))
      list.layoutManager = GridLayoutManager(context, 3)
      list.adapter = wallpaperAdapter

      // The spinner shows until the first page arrives; each later emission also appends and
      // leaves it hidden.
      progressBar.visibility = View.VISIBLE
      viewmodel.wallpapers.observe(viewLifecycleOwner) {
        wallpaperAdapter.append(it)
        progressBar.visibility = View.GONE
      }
      viewmodel.fetchNextPage()

      list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
          super.onScrolled(recyclerView, dx, dy)
          // The cast holds because GridLayoutManager extends LinearLayoutManager; while the final
          // position is visible, every scroll event calls fetchNextPage again.
          val layoutManager = recyclerView.layoutManager as LinearLayoutManager
          if(layoutManager.findLastVisibleItemPosition() == layoutManager.itemCount - 1) {
            viewmodel.fetchNextPage()
          }
        }
      })
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Cleared so the binding does not outlive the view; requireViews throws after this.
    views = null
  }

  companion object {
    fun newInstance(category: Category): WallpapersFragment {
      val args = Bundle().apply {
        putInt("javaClass", category.ordinal)
      }
      val fragment = WallpapersFragment().apply {
        arguments = args
      }
      return fragment
    }
  }


}

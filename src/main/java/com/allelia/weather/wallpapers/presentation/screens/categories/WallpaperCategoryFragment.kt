/*
 * Hosts the wallpaper category list screen. onCreate builds the view model from the application's
 * wallpaper repository, seeds the adapter with the view model's current categories, and routes
 * clicks to the hosting WallpaperActivity. onViewCreated wires up the RecyclerView, requests the
 * first rows, and requests the visible range on each scroll. Each emission of the category
 * LiveData is fed category by category into the adapter, which fills only placeholder rows. The
 * binding exists only between onCreateView and onDestroyView.
 */
package com.allelia.weather.wallpapers.presentation.screens.categories

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.allelia.weather.radar.AppObject
import com.allelia.weather.radar.R
import com.allelia.weather.radar.activity.WallpaperActivity
import com.allelia.weather.radar.databinding.FragmentWallpaperCategoryBinding
import com.allelia.weather.wallpapers.presentation.screens.common.dpToPx

internal class WallpaperCategoryFragment :
    Fragment(R.layout.fragment_wallpaper_category) {


    /**
     * Non-null access to the binding; it throws if used before onCreateView or after
     * onDestroyView.
     */
    private val requireViews get() = views!!

    private var views: FragmentWallpaperCategoryBinding? = null

    private lateinit var viewModelFactory: WallpaperCategoryViewModelFactory

    internal lateinit var viewmodel: WallpaperCategoryViewModel

    private lateinit var adapter: WallpaperCategoryAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requires the application to be AppObject with a non-null repository, and throws
        // otherwise.
        val wallpapersRepository = (activity?.applicationContext as AppObject).wallpapersRepository!!
        viewModelFactory = WallpaperCategoryViewModelFactory(wallpapersRepository)
        viewmodel = ViewModelProvider(
            this,
            viewModelFactory
        )[WallpaperCategoryViewModel::class.java]
        // The LiveData must already hold a value when onCreate runs, since the adapter copies it
        // as its starting rows.
        adapter = WallpaperCategoryAdapter(viewmodel.allWallpaperCategory.value!!)
        adapter.onCategoryClick = { category ->
            (activity as WallpaperActivity).navigateToWallpapers(category)
        }
        // Empty wallpapers, such as placeholders that are still loading, are not opened.
        adapter.onItemClick = { wallpaper ->
            if (!wallpaper.isEmpty) {
                (activity as WallpaperActivity).navigateToWallpaper(wallpaper)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        views = FragmentWallpaperCategoryBinding.inflate(inflater, container, false)
        return views?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(requireViews) {
            val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            categoryListView.layoutManager = layoutManager
            categoryListView.adapter = adapter
            categoryListView.addItemDecoration(
                LastItemBottomSpaceDecoration(
                    40.dpToPx(requireContext())
                )
            )
            backBtn.setOnClickListener {
                requireActivity().finish()
            }

            // Each emission goes through categoryUpdated one category at a time, so only rows that
            // still hold placeholders are rebound.
            viewmodel.allWallpaperCategory.observe(viewLifecycleOwner) { category ->
                category.forEach { adapter.categoryUpdated(it) }
            }

            categoryListView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Both calls return NO_POSITION when nothing is laid out, which the check
                    // below skips.
                    val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                    val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                    if (firstVisibleItemPosition != RecyclerView.NO_POSITION &&
                        lastVisibleItemPosition != RecyclerView.NO_POSITION
                    ) {
                        // Asks for the rows currently on screen, for example positions 3 to 6
                        // after scrolling down.
                        viewmodel.fetchRange(firstVisibleItemPosition, lastVisibleItemPosition)
                    }
                }
            })
            // Starts loading positions 0 to 1 without waiting for a scroll event.
            viewmodel.fetchRange(0, 1)
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the fragment stops holding the destroyed views; requireViews
        // throws until the next onCreateView.
        views = null
    }
}

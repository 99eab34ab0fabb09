/*
 * Keeps the list of wallpaper categories shown on the screen. The list starts with every category
 * holding five empty placeholders, and each entry is swapped out once its wallpapers arrive.
 * fetchRange is given an index range, skips categories that are already loading or loaded, marks
 * the rest pending and starts one coroutine per category in viewModelScope. On success a category
 * moves from pending to fetched and a fresh copy of the list is published through the LiveData. On
 * failure the category only leaves pending, so a later call for that range requests it again.
 */
package com.allelia.weather.wallpapers.presentation.screens.categories

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.allelia.weather.wallpapers.domain.Category
import com.allelia.weather.wallpapers.domain.Wallpaper
import com.allelia.weather.wallpapers.domain.WallpaperCategory
import com.allelia.weather.wallpapers.presentation.WallpapersRepository
import kotlinx.coroutines.launch

class WallpaperCategoryViewModel(private val repository: WallpapersRepository) : ViewModel() {

    /**
     * Five entries, the same as wallpaperCountPerCategory, so every category holds five items both
     * before and after it loads.
     */
    private val wallpapersPlaceholder: List<Wallpaper> = List(5) { Wallpaper.empty }

    /**
     * The indices passed to fetchRange point into this list, so its order sets the published
     * order, and an index outside 0..10 throws.
     */
    private val allCategories = listOf(
        Category.Backgrounds,
        Category.Nature,
        Category.Feelings,
        Category.Religion,
        Category.Places,
        Category.Animals,
        Category.Food,
        Category.Travel,
        Category.Buildings,
        Category.Business,
        Category.Music
    )

    private val emptyWallpaperCategories = allCategories
        .map { WallpaperCategory(it, wallpapersPlaceholder) }

    private val _allWallpaperCategory: MutableLiveData<List<WallpaperCategory>> =
        MutableLiveData(
            emptyWallpaperCategories
        )

    val allWallpaperCategory: LiveData<List<WallpaperCategory>>
        get() = _allWallpaperCategory

    /**
     * Pending holds categories with a request in flight and fetched holds those already replaced;
     * together they stop duplicate requests when visible ranges overlap.
     */
    private val pendingCategories = HashSet<Category>()
    private val fetchedCategories = HashSet<Category>()

    /**
     * Example: fetchRange(0, 2) and then fetchRange(1, 3) while the first requests are still
     * running only adds a request for Places, at index 3.
     */
    fun fetchRange(firstIndex: Int, lastIndex: Int) {
        // Categories in range that are neither being loaded nor already loaded
        val categoriesToFetch = (firstIndex..lastIndex)
            .map { allCategories[it] }
            .toSet()
            .minus(pendingCategories)
            .minus(fetchedCategories)

        // All are marked before any coroutine is launched, so an overlapping call made in the
        // meantime skips them.
        categoriesToFetch.forEach {
            pendingCategories.add(it)
        }

        categoriesToFetch.forEach { category ->
            viewModelScope.launch {
                // A response with fewer than five wallpapers makes subList throw, and runCatching
                // treats that the same as a failed request.
                runCatching {
                    val wallpapers = repository.getWallpapers(category, 1)
                    val wallpaperCategory =
                        WallpaperCategory(category, wallpapers.subList(0, wallpaperCountPerCategory))
                    fetchedCategories.add(category)
                    pendingCategories.remove(category)
                    // A new list is built rather than changed in place, so LiveData observers get
                    // a different instance on every update.
                    _allWallpaperCategory.value =
                        copyDataWithNewCategory(wallpaperCategory, _allWallpaperCategory.value!!)
                }
                    .onFailure {
                        pendingCategories.remove(category)
                    }
            }
        }

    }

    /**
     * Returns a copy with the entry for the same category swapped in; the category has to be in
     * oldList, because an index of -1 would throw.
     */
    private fun copyDataWithNewCategory(
        newCategory: WallpaperCategory,
        oldList: List<WallpaperCategory>
    ): List<WallpaperCategory> {
        val copy = ArrayList(oldList)
        val indOfCategoryToReplace = copy.indexOfFirst { it.category == newCategory.category }
        copy[indOfCategoryToReplace] = newCategory
        return copy
    }


    companion object {
        private const val wallpaperCountPerCategory = 5
    }
}

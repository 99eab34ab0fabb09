/*
 * Reloads the desktop pages from the database. Items are read on the IO dispatcher. Then, on the
 * main thread, each page's container is cleared and refilled with the items that still fit the
 * configured column and row counts. Placement goes through the addItemToPage callback with the
 * page index, and its Boolean result is ignored.
 */
package com.allelia.weather.radar.widget

import android.widget.LinearLayout
import com.allelia.weather.radar.manager.Setup
import com.allelia.weather.radar.model.Item
import com.allelia.weather.radar.util.DatabaseHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DesktopKT(
    private val pages: List<LinearLayout>,
    private val getPages: () -> List<CellContainer>,
    private val addItemToPage: (Item, Int) -> Boolean
) {
    private val scope = CoroutineScope(Dispatchers.Main)

    fun addItemsToPageAsync(databaseHelper: DatabaseHelper): Job {
        return scope.launch {
            val items = getDesktopItems(databaseHelper)
            val gridCellWidth = Setup.appSettings().desktopColumnCount
            val gridCellHeight = Setup.appSettings().desktopRowCount

            // The outer list index is the page number. Only the size of pages limits which indices
            // are used, while the containers themselves come from getPages().
            items.forEachIndexed { position, page ->
                if (position < pages.size) {
                    getPages()[position]?.apply {
                        removeAllViews()

                        // Skip items that no longer fit in the current grid
                        page.forEach { item ->
                            if (item._x + item._spanX <= gridCellWidth &&
                                item._y + item._spanY <= gridCellHeight
                            ) {
                                addItemToPage(item, position)
                            }
                        }
                    }
                }
            }
        }
    }

    private suspend fun getDesktopItems(databaseHelper: DatabaseHelper): List<List<Item>> {
        return withContext(Dispatchers.IO) {
            databaseHelper.desktopItems
        }
    }
}

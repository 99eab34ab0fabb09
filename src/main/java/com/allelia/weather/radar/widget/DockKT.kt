/*
 * Rebuilds the dock's single cell container. The grid is resized from the settings on the main
 * thread and the dock items are read on the IO dispatcher. The container is then cleared and
 * refilled with the items that fit. Every item is passed to addItemToPage with page index 0.
 */
package com.allelia.weather.radar.widget

import com.allelia.weather.radar.model.Item
import com.allelia.weather.radar.util.AppSettings
import com.allelia.weather.radar.util.DatabaseHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DockKT(
    private val cellContainer: CellContainer,
    private val addItemToPage: (Item, Int) -> Boolean
) {
    private val scope = CoroutineScope(Dispatchers.Main)

    fun initDockAsync(databaseHelper: DatabaseHelper, appSettings: AppSettings): Job {
        return scope.launch {
            cellContainer.apply {
                val columns = appSettings.dockColumnCount
                val rows = appSettings.dockRowCount
                // The grid is resized before items load, so the fit check below uses these same
                // columns and rows.
                setGridSize(columns, rows)

                val cells = getDockItems(databaseHelper)
                removeAllViews()

                // Skip items that no longer fit in the dock grid
                cells.forEach { item ->
                    if (item._x + item._spanX <= columns && item._y + item._spanY <= rows) {
                        addItemToPage(item, 0)
                    }
                }

                // Re-measures the container using its own last measured width and height after
                // refilling.
                measure(measuredWidth, measuredHeight)
            }
        }
    }

    private suspend fun getDockItems(databaseHelper: DatabaseHelper): List<Item> {
        return withContext(Dispatchers.IO) {
            databaseHelper.dockItems
        }
    }
}

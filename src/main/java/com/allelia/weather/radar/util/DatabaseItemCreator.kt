/*
 * Turns one database cursor row into an Item. unmarshall reads the shared columns, then
 * createItemFromCursor decodes the data string by type. Apps and shortcuts get an intent, groups
 * get '#'-separated row ids resolved through the getItem callback, widgets get '#'-separated
 * numbers, and actions get a single number. App and shortcut icons come from the shared app
 * loader, which getAppIcon polls until it reports apps. The whole call blocks the calling thread
 * through runBlocking.
 */
package com.allelia.weather.radar.util

import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.drawable.Drawable
import com.allelia.ads.utils.NovoLogger
import com.allelia.weather.radar.manager.Setup
import com.allelia.weather.radar.model.Item
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout

class DatabaseItemCreator(
    private val context: Context,
    private val getItem: (ID: Int) -> Item?
) {
    companion object {
        private const val TAG = "DatabaseItemCreator"
    }

    /**
     * Blocks the caller for up to about one second on APP or SHORTCUT rows while getAppIcon waits
     * for the app list.
     */
    fun createItemFromCursor(cursor: Cursor): Item = runBlocking {
        val (item, type, data) = unmarshall(cursor)

        when (type) {
            Item.Type.APP -> {
                item.intent = Tool.getIntentFromString(data)
                // The !! throws if the parsed intent names no component; its package selects the
                // shortcut info.
                item.shortcutInfo = Tool.getShortcutInfo(context, item.intent.component!!.packageName)
                item.icon = getAppIcon(item.intent)
            }

            Item.Type.GROUP -> {
                item.items = mutableListOf()
                // Example: "3#7#" splits to "3", "7" and ""; the empty piece is dropped, rows 3
                // and 7 are looked up, and ids that getItem returns null for are skipped.
                data.split("#")
                    .filter { it.isNotEmpty() }
                    .forEach { rowId ->
                        val groupItem = getItem(rowId.toInt())
                        groupItem?.let { item.items.add(it) }
                    }
            }

            Item.Type.SHORTCUT -> {
                item.intent = Tool.getIntentFromString(data)
                item.icon = getAppIcon(item.intent)
            }

            Item.Type.WIDGET -> {
                // Expects "widget#spanX#spanY", e.g. "12#2#1" gives widgetValue 12, spanX 2, spanY
                // 1; fewer parts or non-numeric text throw.
                val parts = data.split("#")
                item.widgetValue = parts[0].toInt()
                item.spanX = parts[1].toInt()
                item.spanY = parts[2].toInt()
            }

            Item.Type.ACTION -> {
                item.actionValue = data.toInt()
            }

            else -> { /* Do nothing for unknown types */ }
        }

        return@runBlocking item
    }

    /**
     * Gets the icon for the intent, waiting up to one second for the application list to be populated.
     */
    private suspend fun getAppIcon(intent: Intent): Drawable? {
        try {
            // Wait for the app manager to populate the list which will be used for finding the icon.
            withTimeout(1000) { // 1 second timeout
                while (isActive) { // isActive handles if the coroutine is cancelled
                    if (Setup.get().getAppLoader().apps.isNotEmpty()) {
                        break // Exit the loop if the list is populated
                    }
                    delay(100) // Non-blocking delay
                }
            }
        } catch (e: TimeoutCancellationException) {
            NovoLogger.warn(
                TAG,
                "Timeout waiting for AppManager.getApps() to populate",
                e
            )
            // Returning null leaves the item without an icon instead of failing the whole row.
            return null
        }

        // The list may have filled just after the wait, or the app may be absent; either way a
        // missing icon is logged and null returned.
        val app = Setup.get().getAppLoader().findApp(intent)
        val icon = app?.icon
        if (icon == null) {
            NovoLogger.warn(TAG, "Cannot load icon for intent $intent")
        }
        return icon
    }

    private fun unmarshall(c: Cursor): Triple<Item, Item.Type, String> {
        val item = Item()
        // The id is taken from the "time" column and parsed as an Int; non-numeric text throws.
        val id = c.getString(c.getColumnIndex("time")).toInt()
        val typeStr = c.getString(c.getColumnIndex("type"))
        // valueOf throws IllegalArgumentException for any name that is not an Item.Type constant.
        val type = Item.Type.valueOf(typeStr)
        val label = c.getString(c.getColumnIndex("label"))
        val x = c.getString(c.getColumnIndex("x")).toInt()
        val y = c.getString(c.getColumnIndex("y")).toInt()
        val data = c.getString(c.getColumnIndex("data"))

        item.id = id
        item.label = label
        item.x = x
        item.y = y
        item.type = type

        // The type is returned beside the item so the caller can branch on it without reading it
        // back from the item.
        return Triple(item, type, data)
    }
}

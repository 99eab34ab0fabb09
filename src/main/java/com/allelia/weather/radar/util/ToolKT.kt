/*
 * Deletes the icons directory under the app's private files directory, with all its contents, and
 * ignores any exception.
 */
package com.allelia.weather.radar.util

import android.content.Context
import java.io.File
import java.nio.file.Paths
import kotlin.io.path.ExperimentalPathApi
import kotlin.io.path.deleteRecursively

object ToolKT {
    private const val ICONS_DIR_PATH = "/icons/"

    @OptIn(ExperimentalPathApi::class)
    @JvmStatic
    fun deleteIconsFolder(context: Context) =
        try {
            // File places the leading-slash child under filesDir, not at the filesystem root.
            File(context.filesDir, "/icons/").toString().let { Paths.get(it).deleteRecursively() }
        } catch (ignored: Exception) {
        }
}

/*
 * Converts an Int of density-independent pixels to physical pixels by scaling with the display
 * density, e.g. 10 at density 2.5 gives 25.
 */
package com.allelia.ads.utils

import android.content.Context

internal object DP {
    fun Int.toDP(context: Context): Int {
        val density = context.resources.displayMetrics.density
        return Math.round(this * density)
    }
}

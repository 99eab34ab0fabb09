package com.allelia.weather.radar.util

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/** The texts a view shows: its own, or its children's in order; empty texts are left out. */
fun texts(view: View): List<String> = when (view) {
    is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() }
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

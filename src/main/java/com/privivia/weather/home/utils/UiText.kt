/*
 * Holds text as either a literal string or a string resource id, and resolves it only when a
 * Context is supplied.
 */
package com.privivia.weather.home.utils

import android.content.Context
import androidx.annotation.StringRes

sealed class UiText {
    data class DynamicString(val text: String) : UiText()
    data class StringResource(@StringRes val resId: Int) : UiText()

    fun asString(context: Context): String {
        /**
         * Because the class is sealed, this when covers every subtype without an else branch.
         */
        return when (this) {
            is DynamicString -> text
            is StringResource -> context.getString(resId)
        }
    }
}

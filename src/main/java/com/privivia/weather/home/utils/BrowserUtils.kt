/*
 * Opens a web address in a Custom Tab whose toolbar uses the app's blue background colour. If no
 * Custom Tabs provider is installed, it falls back to a plain ACTION_VIEW intent. The public
 * String overload parses the address and hands the Uri to the private overload. Failures it
 * catches go to Crashlytics instead of reaching the caller.
 */
package com.privivia.weather.home.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.allelia.weather.radar.R

object BrowserUtils {

    private fun launchUrlCustomTabs(context: Context, uri: Uri) {
        val builder = CustomTabsIntent.Builder()
        val params = CustomTabColorSchemeParams.Builder()
            .setToolbarColor(ContextCompat.getColor(context, R.color.blue_background_color))
            .build()
        // COLOR_SCHEME_SYSTEM follows the device's light or dark setting. The default params apply
        // the same toolbar colour in either scheme.
        builder.setColorScheme(CustomTabsIntent.COLOR_SCHEME_SYSTEM).setDefaultColorSchemeParams(params)

        val customTabsIntent = builder.build()

        try {
            customTabsIntent.launchUrl(context, uri)
        } catch (exception: ActivityNotFoundException) {
            // No Custom Tabs provider; fall back to a plain browser intent
            try {
                context.startActivity(Intent(Intent.ACTION_VIEW, uri))
            } catch (exception: Exception) {
                FirebaseCrashlytics.getInstance().recordException(exception)
            }
        }
    }

    /**
     * Returns nothing, so callers cannot tell whether a page actually opened.
     */
    fun launchUrlCustomTabs(context: Context, url: String) {
        try {
            val uri = Uri.parse(url)
            launchUrlCustomTabs(context, uri)
        } catch (exception: IllegalArgumentException) {
            FirebaseCrashlytics.getInstance().recordException(exception)
        }
    }

}

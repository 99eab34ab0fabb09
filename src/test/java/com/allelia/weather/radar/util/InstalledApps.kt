package com.allelia.weather.radar.util

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import org.robolectric.Shadows.shadowOf

/** A launchable app in Robolectric's package manager: its package, its MAIN/LAUNCHER activity and label. */
fun installLaunchableApp(context: Context, pkg: String, activity: String, label: String) {
    // The package and its activity share one ApplicationInfo, so both name the same package.
    val application = ApplicationInfo().apply { packageName = pkg }
    val packageManager = shadowOf(context.packageManager)
    packageManager.installPackage(PackageInfo().apply {
        packageName = pkg
        applicationInfo = application
    })
    packageManager.addOrUpdateActivity(ActivityInfo().apply {
        packageName = pkg
        name = activity
        nonLocalizedLabel = label
        // Exported, and given the MAIN/LAUNCHER filter below, so a query for launcher activities
        // returns it.
        exported = true
        applicationInfo = application
    })
    packageManager.addIntentFilterForActivity(
        ComponentName(pkg, activity),
        IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) }
    )
}

/** Drops the app list an earlier application loaded, so that AppManager reads the package manager of now. */
fun dropAppList() = AppManager::class.java.getDeclaredField("_ref").apply { isAccessible = true }.set(null, null)

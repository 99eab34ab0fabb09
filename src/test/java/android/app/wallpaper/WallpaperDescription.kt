package android.app.wallpaper

/**
 * Stands in for the Android 16 (SDK 36) class of this name, which the SDK 35 jar the tests run on
 * lacks: Robolectric 4.18.1's ShadowWallpaperManager declares fields and methods of this type, so
 * without it WallpaperManager cannot be loaded under Robolectric at all (NoClassDefFoundError).
 * The tests never create one.
 */
class WallpaperDescription

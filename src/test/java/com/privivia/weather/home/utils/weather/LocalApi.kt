package com.privivia.weather.home.utils.weather

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.allelia.weather.radar.AppObject
import androidx.preference.PreferenceManager
import com.allelia.weather.radar.util.AppSettings
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import localapi.LocalApiServer
import org.robolectric.shadows.ShadowLooper
import java.lang.reflect.Modifier

/**
 * The local API server (stubs/localapi) with the test data folder, started once for the test JVM's
 * sandbox before ApiClient is first used, so ApiClient's base URL points at it.
 */
object LocalApi {
    private const val DATA_DIR = "src/test/resources/localapi"
    private var server: LocalApiServer = LocalApiServer.start(0, DATA_DIR)
    val port = server.port()

    init {
        System.setProperty("api.base.url", server.baseUrl())
    }

    /** What the test data folder's keys.json accepts. */
    const val CLIENT_ID = "local-client-id"
    const val CLIENT_SECRET = "local-client-secret"
    const val NEWS_KEY = "local-news-key"

    fun stop() = server.stop()

    fun restart() {
        server = LocalApiServer.start(port, DATA_DIR)
    }

    /**
     * The keys FirebaseConfigManager hands the app: Remote Config's values once it is initialized,
     * its cache in "firebase_remote_config" before. Null keys are missing.
     */
    fun setKeys(clientId: String?, clientSecret: String?, newsKey: String? = NEWS_KEY) {
        val values = mapOf<String, Any>(
            "aeris_api_client_id" to (clientId ?: ""),
            "aeris_api_client_secret" to (clientSecret ?: ""),
            "news_api" to (newsKey ?: "")
        )
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(values)
        val cache = AppObject.get().getSharedPreferences("firebase_remote_config", Context.MODE_PRIVATE).edit()
        values.forEach { (key, value) -> cache.putString(key, value as String) }
        cache.commit()
    }

    /**
     * The location as AppSettings keeps it (default preferences, "lat"/"long" as double bits);
     * the code that sets it (the location screen) is not in the tree.
     */
    fun setLocation(lat: Double, lon: Double) {
        PreferenceManager.getDefaultSharedPreferences(AppObject.get()).edit()
            .putLong("lat", java.lang.Double.doubleToLongBits(lat))
            .putLong("long", java.lang.Double.doubleToLongBits(lon))
            .commit()
    }

    /**
     * Drops what an earlier test left in process-wide singletons (each test has a fresh app and
     * files): the weather database and a cached AppSettings.
     */
    fun resetState() {
        AppSettings::class.java.declaredFields
            .filter { Modifier.isStatic(it.modifiers) && it.type == AppSettings::class.java }
            .forEach { it.isAccessible = true; it.set(null, null) }
        WeatherDatabaseInstance::class.java.declaredFields
            .first { it.type == WeatherCacheDatabase::class.java }
            .apply {
                isAccessible = true
                (get(null) as WeatherCacheDatabase?)?.close()
                set(null, null)
            }
    }
}

const val MINNEAPOLIS_LAT = 44.97
const val MINNEAPOLIS_LON = -93.26
const val MIAMI_LAT = 25.79
const val MIAMI_LON = -80.13

/**
 * Runs the main looper until the value satisfies the check (background queries post to it).
 */
fun <T> LiveData<T>.await(timeoutMs: Long = 10_000, check: (T) -> Boolean = { true }): T {
    val observer = Observer<T> { }
    observeForever(observer)
    try {
        // counted, not timed: under Robolectric the app's clock stands still
        repeat((timeoutMs / 20).toInt()) {
            ShadowLooper.idleMainLooper()
            val v = value
            if (v != null && check(v)) return v
            Thread.sleep(20)
        }
        throw AssertionError("LiveData value not reached: $value")
    } finally {
        removeObserver(observer)
    }
}

/** Runs the main looper until the condition holds. */
fun awaitTrue(timeoutMs: Long = 10_000, condition: () -> Boolean) {
    repeat((timeoutMs / 20).toInt()) {
        ShadowLooper.idleMainLooper()
        if (condition()) return
        Thread.sleep(20)
    }
    throw AssertionError("condition not reached")
}

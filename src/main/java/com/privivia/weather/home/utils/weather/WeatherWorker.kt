/*
 * Runs the weather refresh for the requests built in WeatherWorkManager and turns its outcome into
 * a WorkManager result. The repository call runs on the IO dispatcher. A thrown exception or a
 * batch reporting success false both give retry, so WorkManager reschedules using the request's
 * backoff criteria, and only a successful batch gives success. For expedited requests that must
 * run as foreground work, it also supplies a low-importance ongoing notification.
 */
package com.privivia.weather.home.utils.weather

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import com.privivia.weather.home.models.aeris.WeatherDataBatchType
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.allelia.weather.radar.AppObject
import com.allelia.weather.radar.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WeatherWorker(context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {

    /**
     * Each worker instance builds its own repository, so every run gets a fresh one.
     */
    private val repository: WeatherRepository =
        WeatherRepository()

    override suspend fun doWork(): Result {
        return withContext(Dispatchers.IO) {
            val dataBatchType: WeatherDataBatchType
            // Covers only the analytics call and the refresh; any exception is sent to analytics
            // and Crashlytics, and the run asks to be retried.
            try {
                AppObject.get().firebaseAnalyticsManager.onBatchApiCall()
                dataBatchType = repository.refreshData()
            } catch (ex: Exception) {
                AppObject.get().firebaseAnalyticsManager.workerFailedToUpdateWeatherData(ex.message)
                FirebaseCrashlytics.getInstance().recordException(ex)
                return@withContext Result.retry()
            }
            try {
                // A batch that arrives without an exception can still report failure; that case is
                // logged separately and also retried.
                if (!dataBatchType.success) {
                    AppObject.get().firebaseAnalyticsManager.onBatchApiCallSuccessFalse()
                    return@withContext Result.retry()
                } else {
                    Result.success()
                }
            } catch (ex: Exception) {
                AppObject.get().firebaseAnalyticsManager.workerFailedToUpdateWeatherData(ex.message)
                FirebaseCrashlytics.getInstance().recordException(ex)
                Result.retry()
            }
        }
    }

    /**
     * WorkManager asks for this when it runs the expedited work as a foreground service; the id
     * comes from the shared constants.
     */
    override suspend fun getForegroundInfo(): ForegroundInfo {
        return ForegroundInfo(
            WEATHER_UPDATE_NOTIFICATION_ID,
            createNotification()
        )
    }

    private fun createNotification(): Notification {
        // The channel is created on each call; creating a channel whose id already exists only
        // updates its name and description.
        val channel = NotificationChannel(
            WEATHER_UPDATE_CHANNEL_ID,
            applicationContext.getString(R.string.channel_title),
            NotificationManager.IMPORTANCE_LOW
        ).apply {
            description =
                applicationContext.getString(R.string.weather_channel_description)
        }
        val notificationManager =
            applicationContext.getSystemService(NotificationManager::class.java)
        // If the service lookup returns null, the channel is not created and the notification is
        // still built.
        notificationManager?.createNotificationChannel(channel)
        return NotificationCompat.Builder(applicationContext, WEATHER_UPDATE_CHANNEL_ID)
            .setContentTitle(applicationContext.getString(R.string.weather))
            .setContentText(applicationContext.getString(R.string.refreshing_weather_data))
            .setSmallIcon(R.drawable.ic_notification)
            .setOngoing(true)
            .build()
    }
}

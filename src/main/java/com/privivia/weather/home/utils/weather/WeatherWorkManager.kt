/*
 * Schedules WeatherWorker runs through WorkManager in three ways: a daily periodic refresh, a
 * one-off first-run fetch and an on-demand immediate refresh. The two one-off paths share the
 * unique name WEATHER_UPDATE_JOB with REPLACE, so a new one-off request cancels a pending or
 * running one-off request. The periodic job has its own name, and KEEP leaves an existing schedule
 * in place. The first-run path is guarded by a flag in AppSettings.
 */
package com.privivia.weather.home.utils.weather

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.OutOfQuotaPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.allelia.weather.radar.AppObject
import com.allelia.weather.radar.util.AppSettings
import java.util.concurrent.TimeUnit

object WeatherWorkManager {

    private const val WEATHER_PERIODIC_FETCH_JOB = "WeatherDataRefresh"
    private const val WEATHER_UPDATE_JOB = "WeatherDataUpdate"

    fun scheduleWeatherDataRefresh(context: Context) {
        // Runs every 24 hours, only while a network connection is available; the 24-hour initial
        // delay means the first periodic run comes no earlier than a day after the first enqueue.
        val request =
            PeriodicWorkRequestBuilder<WeatherWorker>(24 , TimeUnit.HOURS)
                .setConstraints(
                    Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
                )
                .setInitialDelay(24 , TimeUnit.HOURS)
                .build()

        // With KEEP, calling this on every launch leaves the existing schedule and its 24-hour
        // timing unchanged instead of restarting it.
        WorkManager.getInstance(context)
            .enqueueUniquePeriodicWork(
                WEATHER_PERIODIC_FETCH_JOB,
                ExistingPeriodicWorkPolicy.KEEP,
                request
            )
    }

    fun scheduleWeatherDataRefreshFirstRun(context: Context) {
        if (AppSettings.get().appFirstWeatherDataFetched) {
            return
        }
        // The flag is written before the request is enqueued, so every later call returns early
        // whatever happens to this run.
        AppSettings.get().setAppFirstWeatherDataFetched()

        // Has no network constraint, unlike the immediate path; linear backoff retries after 10,
        // 20, 30 seconds and so on.
        val request =
            OneTimeWorkRequestBuilder<WeatherWorker>()
                .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                .setBackoffCriteria(BackoffPolicy.LINEAR, 10, TimeUnit.SECONDS)
                .build()
        WorkManager.getInstance(context)
            .enqueueUniqueWork(WEATHER_UPDATE_JOB, ExistingWorkPolicy.REPLACE, request)
    }

    fun scheduleWeatherDataRefreshImmediate(context: Context) {
        // Records the analytics event before the request is built, so it is logged even when an
        // equal request is already pending and gets replaced.
        AppObject.get().firebaseAnalyticsManager.onWeatherDataImmediateRefresh()
        val request =
            OneTimeWorkRequestBuilder<WeatherWorker>()
                .setBackoffCriteria(BackoffPolicy.LINEAR, 10 , TimeUnit.SECONDS)
                .setConstraints(
                    Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
                )
                .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                .build()
        WorkManager.getInstance(context)
            .enqueueUniqueWork(WEATHER_UPDATE_JOB, ExistingWorkPolicy.REPLACE, request)
    }



}

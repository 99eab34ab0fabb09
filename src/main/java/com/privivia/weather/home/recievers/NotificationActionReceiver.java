/*
 * Handles taps on notification buttons, choosing the work by the intent action. "dismiss" cancels
 * the notification whose id arrives in the "notification_id" extra;
 * AppUtils.createDismissPendingIntent builds that broadcast. "read_article" opens SearchActivity
 * with the article title and url, then cancels the notification the same way. Any other action
 * does nothing.
 */
package com.privivia.weather.home.recievers;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.privivia.weather.home.activities.SearchActivity;
import com.privivia.weather.home.utils.LauncherConstants;

public class NotificationActionReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if ("dismiss".equals(intent.getAction())) {
            // Handle Dismiss action
            int notificationId = intent.getIntExtra("notification_id", 0);
            // A missing "notification_id" falls back to 0, so cancel then targets notification id
            // 0.
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancel(notificationId);
        } else if ("read_article".equals(intent.getAction())) {
            // Handle Read Article action
            Bundle extras = intent.getExtras();
            if (extras != null) {
                String url = extras.getString("url");
                String title = extras.getString("title");
                // With no usable url the activity is not started, but the notification is still
                // cancelled below.
                if (url != null && !url.isEmpty()) {
                    Intent readIntent = new Intent(context, SearchActivity.class)
                            .putExtra(LauncherConstants.SPONSER_SEARCHES, title)
                            .putExtra(LauncherConstants.SPONSER_LINK, url);
                    // A receiver's context is not an activity, so starting an activity from it
                    // needs FLAG_ACTIVITY_NEW_TASK.
                    readIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(readIntent);
                }
            }

            // Dismiss the notification after the action
            int notificationId = intent.getIntExtra("notification_id", 0);
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancel(notificationId);
        }
    }
}

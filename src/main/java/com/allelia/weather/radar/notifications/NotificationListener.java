/*
 * Counts the active notifications of each package into a static map that the service fills and any
 * caller reads through getNotificationCount. The service registers its broadcast receiver in
 * onCreate and removes it in onDestroy. The counts are read again only when that receiver gets the
 * update broadcast, and each read replaces all earlier counts. Both the writer and the readers
 * lock on the map itself.
 */
package com.allelia.weather.radar.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import java.util.HashMap;
import java.util.Map;

/**
 * Reads the notifications on the device, for the badges on app icons. HomeFragment asks it to read
 * them again with the UPDATE_NOTIFICATIONS_ACTION broadcast (command extra
 * UPDATE_NOTIFICATIONS_UPDATE); it needs the notification access the user grants in settings.
 */
public class NotificationListener extends NotificationListenerService {
    public static final String UPDATE_NOTIFICATIONS_ACTION = "com.allelia.weather.radar.UPDATE_NOTIFICATIONS";
    public static final String UPDATE_NOTIFICATIONS_COMMAND = "command";
    public static final String UPDATE_NOTIFICATIONS_UPDATE = "update";

    // Count of active notifications per package, as last read
    private static final Map<String, Integer> _notificationCounts = new HashMap<>();

    /**
     * Lives only as long as the service, since onCreate registers it and onDestroy unregisters it.
     */
    private final BroadcastReceiver _updateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Calling equals on the constant also covers a broadcast that has no command extra:
            // the result is false and nothing is read.
            if (UPDATE_NOTIFICATIONS_UPDATE.equals(intent.getStringExtra(UPDATE_NOTIFICATIONS_COMMAND))) {
                updateNotifications();
            }
        }
    };

    /**
     * Returns 0 for a package with no notifications and before the first read. For example, two
     * notifications from one package give 2.
     */
    public static int getNotificationCount(String packageName) {
        synchronized (_notificationCounts) {
            Integer count = _notificationCounts.get(packageName);
            return count == null ? 0 : count;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        IntentFilter filter = new IntentFilter(UPDATE_NOTIFICATIONS_ACTION);
        // From API 33 registerReceiver takes an export flag; RECEIVER_NOT_EXPORTED lets only this
        // app's own broadcasts of the action reach the receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(_updateReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(_updateReceiver, filter);
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy matches the registration in onCreate, so the
        // receiver does not outlive the service.
        unregisterReceiver(_updateReceiver);
        super.onDestroy();
    }

    /**
     * The notifications are fetched before the lock is taken, so readers are not held up by that
     * call.
     */
    private void updateNotifications() {
        StatusBarNotification[] notifications = getActiveNotifications();
        synchronized (_notificationCounts) {
            _notificationCounts.clear();
            // The map is cleared before this check, so a null result leaves every count at 0
            // instead of keeping the old counts.
            if (notifications == null) return;
            // Three notifications from one package and one from another give counts of 3 and 1.
            for (StatusBarNotification notification : notifications) {
                Integer count = _notificationCounts.get(notification.getPackageName());
                _notificationCounts.put(notification.getPackageName(), count == null ? 1 : count + 1);
            }
        }
    }
}

/*
 * Turns each incoming push message into a system notification on a high-importance channel, with
 * the builder supplied by AppUtils. When the message's notification payload has an image URL, the
 * image is downloaded synchronously and set as both the large icon and the expanded big picture.
 * The notification is then posted and set to dismiss on tap.
 */
package com.privivia.weather.home.firebase_managers;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.core.app.NotificationCompat;

import com.privivia.weather.home.utils.AppUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.google.firebase.messaging.RemoteMessage;
import com.allelia.weather.radar.R;

import java.util.concurrent.ExecutionException;

public class FirebaseMessagingService extends com.google.firebase.messaging.FirebaseMessagingService {


        @Override
        public void onMessageReceived(RemoteMessage remoteMessage) {
            super.onMessageReceived(remoteMessage);
            sendNotification(remoteMessage);
        }

        private void sendNotification(RemoteMessage remoteMessage) {
            // The millisecond time, truncated to int, gives each message its own id, so new
            // notifications do not replace earlier ones.
            int notificationId = (int) System.currentTimeMillis();
            String CHANNEL_ID = getString(R.string.default_notification_channel_id);
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // Creating a channel whose id already exists leaves that channel in place, so this
            // runs on every message without making duplicates.
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, getString(R.string.channel_title), NotificationManager.IMPORTANCE_HIGH));
            NotificationCompat.Builder notificationBuilder = new AppUtils().getNotificationBuilder(this, remoteMessage, CHANNEL_ID, notificationId);
            // A data-only message has no notification payload, so it carries no image.
            Uri imageUrl = remoteMessage.getNotification() != null ? remoteMessage.getNotification().getImageUrl() : null;
            if (imageUrl != null) {

                // Blocking image download for the large icon and big picture style
                FutureTarget<Bitmap> futureTarget = Glide.with(this)
                        .asBitmap()
                        .load(imageUrl)
                        .timeout(10000)
                        .submit();

                // Blocks until the image loads or the ten-second timeout fails the request.
                try {
                    Bitmap largeIconBitmap = futureTarget.get();
                    if (largeIconBitmap != null) {
                        notificationBuilder.setLargeIcon(largeIconBitmap);
                    }

                    notificationBuilder.setStyle(
                            new NotificationCompat.BigPictureStyle(notificationBuilder)
                                    .bigPicture(futureTarget.get())
                    );

                    Glide.with(this).clear(futureTarget);

                } catch (ExecutionException e) {
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            Notification notification = notificationBuilder.build();
            notification.flags = Notification.FLAG_AUTO_CANCEL;
            notificationManager.notify(notificationId, notification);

        }
}

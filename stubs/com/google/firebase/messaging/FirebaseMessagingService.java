// Stand-in for Firebase Cloud Messaging (firebase-messaging), which no registry here serves (plain, no network):
// the service base the app extends; a caller hands it RemoteMessages it builds itself.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

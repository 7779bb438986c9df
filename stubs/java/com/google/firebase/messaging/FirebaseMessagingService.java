// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (push is not available here):
// a plain Service whose callbacks the app overrides; a test delivers a message by calling
// onMessageReceived itself.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {
    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

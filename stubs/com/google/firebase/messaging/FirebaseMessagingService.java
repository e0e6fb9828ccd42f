// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (no Firebase SDK in any
// registry): a Service the app extends; a test delivers a push by calling onMessageReceived().
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }
}

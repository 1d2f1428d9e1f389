// Stand-in for com.google.firebase.messaging.FirebaseMessagingService (Firebase is not served
// here; no push server exists). A started Service: each Intent handed to it is one event.
//   - action "com.google.firebase.messaging.NEW_TOKEN", extra "token": onNewToken(token);
//   - any other intent: a data message whose string extras are the data map:
//     onMessageReceived(message). FCM's own keys (google.*, gcm.*, from, ...) are not part of the data.
// The event is handled on the calling thread, then the service stops itself. A test can also call
// handleIntent(intent) on a created service.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import c5.q_2;

public class FirebaseMessagingService extends Service {

    public static final String ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";

    /** onMessageReceived(RemoteMessage). */
    public void onMessageReceived(q_2 message) {
    }

    /** onNewToken(String). */
    public void onNewToken(String token) {
    }

    public void handleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        if (ACTION_NEW_TOKEN.equals(intent.getAction())) {
            onNewToken(intent.getStringExtra("token"));
            return;
        }
        Bundle extras = intent.getExtras();
        onMessageReceived(new q_2(extras != null ? extras : new Bundle()));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            handleIntent(intent);
        } finally {
            stopSelfResult(startId);
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

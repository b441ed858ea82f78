// Stand-in for com.google.firebase.messaging.FirebaseMessagingService of Firebase Cloud Messaging (see
// FirebaseMessaging). On a phone, Google Play services starts the app's service with a MESSAGING_EVENT intent
// for each push; this one turns such an intent (the push's data as string extras, its sender as "from") into
// the RemoteMessage handed to onMessageReceived.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import java.util.HashMap;
import java.util.Map;

public class FirebaseMessagingService extends Service {
    static final String ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_MESSAGING_EVENT.equals(intent.getAction())) {
            Map<String, String> data = new HashMap<>();
            Bundle extras = intent.getExtras();
            if (extras != null) {
                for (String key : extras.keySet()) {
                    if (!key.equals("from") && extras.get(key) instanceof String) {
                        data.put(key, extras.getString(key));
                    }
                }
            }
            // onMessageReceived runs here on the main thread, inside onStartCommand, unlike
            // Firebase, which calls it on a background thread.
            onMessageReceived(new RemoteMessage(intent.getStringExtra("from"), data));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

// Stand-in for com.google.firebase.messaging.FirebaseMessaging of Firebase Cloud Messaging (firebase-messaging),
// whose push token and delivery come from Google Play services on a phone, a device service this host lacks.
// Written from the app's callers: getInstance().getToken() hands this device's token back as a Task, as
// Firebase does. The token is made once on the device and kept in the app's own SharedPreferences; no Google
// server is called. It reaches the app through the process's application, which Firebase gets from its start-up provider.
package com.google.firebase.messaging;

import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseMessaging {
    private static final String PREFERENCES = "com.google.firebase.messaging";
    private static final String KEY_TOKEN = "fcm_token";

    private static FirebaseMessaging instance;

    private final Context context;

    private FirebaseMessaging(Context context) {
        this.context = context;
    }

    /** The instance of the app running in this process; before the app has started, it fails as Firebase does. */
    public static synchronized FirebaseMessaging getInstance() {
        Application application = ActivityThread.currentApplication();
        if (application == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process");
        }
        if (instance == null || instance.context != application) {
            instance = new FirebaseMessaging(application);
        }
        return instance;
    }

    /** This device's registration token, made on the first call and kept until the app's data is cleared. */
    public Task<String> getToken() {
        // The Task comes back already complete, unlike Firebase, whose getToken Task completes
        // later, once the token is fetched.
        return Tasks.forResult(deviceToken());
    }

    private synchronized String deviceToken() {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        String token = preferences.getString(KEY_TOKEN, null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString(KEY_TOKEN, token).commit();
        }
        return token;
    }
}

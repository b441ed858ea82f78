/*
 * Foreground service that rings for an incoming voice call, shows a call-style notification and
 * reacts to accept and reject commands. ACTION_INCOMING_CALL reads the invite and notification id
 * from CallRegistry, starts the ringtone, goes to the foreground and opens IncomingCallActivity.
 * ACTION_ACCEPT and ACTION_REJECT stop the ringtone, broadcast ACTION_ACCEPT_OR_REJECT_CALL so
 * that screen closes, and leave the foreground. After that, accept starts CallActivity with
 * ACCEPTED_INCOMING_CALL, while reject first asks CallRegistry to reject the invite. The ringtone
 * manager is created in onCreate, and every command that carries an action uses it.
 */
package com.selderia.mobile.twiliovoice;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.util.Log;

import com.twilio.voice.Call;
import com.twilio.voice.CallInvite;

import java.util.ArrayList;

import android.content.pm.ServiceInfo;

import androidx.core.app.NavUtils;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.selderia.mobile.R;
import com.selderia.mobile.utils.sounds.AppRingtoneManager;
import repositories.RepositoryProvider;

public class IncomingCallNotificationService extends IncomingCallNotificationServiceBase {
    private static final String TAG = "INCOMING_CALL_SERVICE";
    private Call call;
    private CallInvite callInvite;
    /**
     * Copied from CallRegistry.callInviteNotificationId when a call arrives, and used as the
     * foreground notification id.
     */
    private int mNotificationId = 0;
    /**
     * Handed to AppRingtoneManager in onCreate; this class never assigns it.
     */
    public RepositoryProvider deviceSettingsRepository;
    private AppRingtoneManager yobiRingtoneManager;

    public IncomingCallNotificationService() {
    }

    /**
     * Builds the ringing notification: tapping it or its full-screen intent opens
     * IncomingCallActivity, the reject button sends ACTION_REJECT to this service, and the accept
     * button depends on the platform check below.
     */
    public final Notification buildIncomingNotification() {
        Intent intent = new Intent(this, IncomingCallActivity.class);
        intent.addFlags(67108864);
        intent.addFlags(268435456);

        PendingIntent acceptPendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);

        Intent intent2 = new Intent(this, IncomingCallNotificationService.class);
        intent2.setAction("ACTION_REJECT");

        // This and the activity intent above both use request code 0, but one targets a service
        // and the other an activity, so they stay distinct PendingIntents.
        PendingIntent rejectRedingIntent = PendingIntent.getService(this, 0, intent2, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);

        Intent intent3;
        PendingIntent acceptPendingIntent2;

        // On Android 10 and later without overlay permission, accept opens CallActivity directly,
        // with its declared parent activities behind it; otherwise accept goes through this
        // service's ACTION_ACCEPT, which starts CallActivity itself.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !Settings.canDrawOverlays(this)) {
            intent3 = new Intent(this, CallActivity.class);
            intent3.setAction("ACCEPTED_INCOMING_CALL");
            intent3.addFlags(268435456);
            intent3.putExtra("FROM_NOTIFICATION_ACTION", true);

            // Put the declared parent activities in front of the accept intent, then wrap the stack
            ArrayList<Intent> taskStack = new ArrayList<>();
            ComponentName component = intent3.getComponent();
            if (component == null) {
                component = intent3.resolveActivity(getPackageManager());
            }
            if (component != null) {
                // Each parent is inserted at the same index, so the list runs root-first: if
                // CallActivity's parent is A and A's parent is B, A goes in at 0, then B at 0,
                // giving [B, A], and the accept intent is appended to make [B, A, accept].
                int insertAt = taskStack.size();
                try {
                    for (Intent parent = NavUtils.getParentActivityIntent(this, component); parent != null; parent = NavUtils.getParentActivityIntent(this,
                            parent.getComponent())) {
                        taskStack.add(insertAt, parent);
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    Log.e("TaskStackBuilder", "Bad ComponentName while traversing activity parent metadata");
                    throw new IllegalArgumentException(e);
                }
            }
            taskStack.add(intent3);
            if (taskStack.isEmpty()) {
                throw new IllegalStateException("No intents added to TaskStackBuilder; cannot getPendingIntent");
            }
            Intent[] intents = taskStack.toArray(new Intent[0]);
            // Only the root intent gets the extra flags, and they go on a copy, so the original
            // intent object is not changed.
            intents[0] = new Intent(intents[0]).addFlags(268484608);
            acceptPendingIntent2 = PendingIntent.getActivities(this, 0, intents, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE, null);
        } else {
            Intent intent4 = new Intent(this, IncomingCallNotificationService.class);
            intent4.setAction("ACTION_ACCEPT");
            acceptPendingIntent2 = PendingIntent.getService(this, 0, intent4, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        }

        Notification.Builder notificationBuilder = new Notification.Builder(this);
        // The full-screen intent lets the system open IncomingCallActivity directly instead of
        // only showing a heads-up notification.
        notificationBuilder.setFullScreenIntent(acceptPendingIntent, true);

        // The text shows the caller's name, falling back to the number when the name is null;
        // setOngoing keeps the notification from being swiped away while it rings.
        notificationBuilder.setContentIntent(acceptPendingIntent)
                .setSmallIcon(R.drawable.notif_call_monochrome)
                .setContentTitle("Ringly Incoming call")
                .setContentText(CallRegistry.participantName == null ? CallRegistry.participantPhone : CallRegistry.participantName)
                .addAction(2131231108, getString(R.string.reject_call), rejectRedingIntent)
                .addAction(R.drawable.ic_phone_call_accept, getString(R.string.accept_call), acceptPendingIntent2)
                .setCategory(Notification.CATEGORY_CALL)
                .setOngoing(true)
                .setPriority(Notification.PRIORITY_HIGH)
                .setAutoCancel(true);

        // Same channel id, name and importance as CallService, so both call notifications share
        // one channel.
        if(Build.VERSION.SDK_INT >= 26) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String channelName = getString(R.string.advanced_call_channel_name);
                String channelDescription = getString(R.string.advanced_call_channel_group_description);
                int mChannelImportance = NotificationManager.IMPORTANCE_HIGH;
                NotificationChannel notificationChannel = new NotificationChannel("VOICE_CHANNEL_HIGH_IMPORTANCE", channelName, mChannelImportance);
                notificationChannel.setDescription(channelDescription);
                NotificationManager notificationManager = getSystemService(NotificationManager.class);
                notificationManager.createNotificationChannel(notificationChannel);
            }
            notificationBuilder.setChannelId("VOICE_CHANNEL_HIGH_IMPORTANCE");
        }
        notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.notification_icon));
        return notificationBuilder.build();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            // Creation failures are only logged, so the service still starts even if the ringtone
            // manager was not built.
            yobiRingtoneManager = new AppRingtoneManager(deviceSettingsRepository, this);

            yobiRingtoneManager.initiateSoundPoolWithSavedRingtoneUri();
            
        } catch (Exception e) {
            Log.e(TAG, "onCreate: ", e);
        }
    }

    @Override
    public void onDestroy() {
        // Releases the ringtone manager and the shared RingtonePlayer.
        yobiRingtoneManager.onDestroy();
        RingtonePlayer.release();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent.getAction();
        Log.d(TAG, "ACTION " + action);
        if (action == null) {
            return Service.START_NOT_STICKY;
        }
        switch (action) {
            case "ACTION_ACCEPT":
                Log.d(TAG, "Accepted Call Invite");
                // Errors anywhere in the accept path are logged and swallowed, so the command
                // still returns START_NOT_STICKY.
                try {
                    yobiRingtoneManager.stopRingtone();
                    // IncomingCallActivity listens for this broadcast and finishes itself without
                    // rejecting.
                    LocalBroadcastManager.getInstance(getApplicationContext())
                            .sendBroadcast(new Intent("ACTION_ACCEPT_OR_REJECT_CALL"));
                    // Leaving the foreground removes the ringing notification before CallActivity
                    // is started with ACCEPTED_INCOMING_CALL.
                    this.stopForeground(true);
                    Intent intent2 = new Intent(this, CallActivity.class);
                    intent2.setAction("ACCEPTED_INCOMING_CALL");
                    intent2.addFlags(268435456);
                    Log.d(TAG, "onStartCommand: Accept call before start activity");
                    startActivity(intent2);
                } catch (Exception e2) {
                    Log.d(TAG, "Accepted Call Invite ERROR " + e2.getMessage());
                }
                break;
            case "ACTION_REJECT":
                Log.d(TAG, "Rejected Call Invite");
                // IncomingCallActivity.rejectAndFinish reaches this case through startService; the
                // invite is rejected before the ringtone is silenced and the screen is told to
                // close.
                CallRegistry.rejectInvite(this);
                yobiRingtoneManager.stopRingtone();
                LocalBroadcastManager.getInstance(getApplicationContext())
                        .sendBroadcast(new Intent("ACTION_ACCEPT_OR_REJECT_CALL"));

                this.stopForeground(true);
                break;
            case "ACTION_INCOMING_CALL":
                mNotificationId = CallRegistry.callInviteNotificationId;
                callInvite = CallRegistry.getCallInvite();
                Log.d(TAG, "Incomming Call Invite");
                int notificationId = mNotificationId;
                yobiRingtoneManager.startRingtone();

                Log.i(TAG, "setCallInProgressNotification ");
                // From Android 10 the phone-call service type is passed to startForeground;
                // earlier versions use the two-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    this.startForeground(notificationId, buildIncomingNotification(), ServiceInfo.FOREGROUND_SERVICE_TYPE_PHONE_CALL);
                } else {
                    this.startForeground(notificationId, buildIncomingNotification());
                }

                // The activity is also started here, not only through the notification's
                // full-screen intent; both target IncomingCallActivity.
                Intent intent2 = new Intent(this, IncomingCallActivity.class);
                intent2.addFlags(67108864);
                intent2.addFlags(268435456);
                intent2.putExtra("IS_DIALER_RINGIN_ENABLED", true);
                startActivity(intent2);
                break;
            // Stops ringing and drops the foreground without the broadcast, so unlike accept and
            // reject it does not close IncomingCallActivity.
            case "ACTION_CLOSE_ICOMING_CALL_FOURGROUND_SERVICE":
                Log.d(TAG, "ACTION_CLOSE_ICOMING_CALL_FOURGROUND_SERVICE");
                try {
                    yobiRingtoneManager.stopRingtone();
                    this.stopForeground(true);
                } catch (Exception e) {
                    Log.d(TAG, "ACTION_CLOSE_ICOMING_CALL_FOURGROUND_SERVICE ERROR " + e.getMessage());
                }
                break;
            // Any other action silences the ringtone and leaves the foreground, without
            // broadcasting; the service itself is not stopped.
            default:
                yobiRingtoneManager.stopRingtone();
                this.stopForeground(true);
                break;
        }
        return Service.START_NOT_STICKY;
    }
}

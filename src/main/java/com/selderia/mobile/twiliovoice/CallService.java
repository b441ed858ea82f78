/*
 * Foreground service that places and accepts voice calls through the Twilio Voice SDK and keeps a
 * call notification on screen. Commands arrive as intent actions in onStartCommand. An
 * outgoing-call request connects using the intent extras as call parameters, and an accepted
 * incoming call accepts the invite held in CallRegistry. Both of these store a fresh notification
 * id in CallRegistry.callNotificationId, and the show-notification request reads it back, so its
 * notification uses the id of the most recent call. Any other action stops audio switching and
 * leaves the foreground.
 */
package com.selderia.mobile.twiliovoice;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import android.content.pm.ServiceInfo;

import com.selderia.mobile.R;

import com.twilio.audioswitch.AudioDevice;
import com.twilio.audioswitch.AudioSwitch;
import com.twilio.voice.Call;
import com.twilio.voice.CallInvite;
import com.twilio.voice.ConnectOptions;
import com.twilio.voice.Voice;

import java.util.HashMap;

public class CallService extends CallServiceBase {
    /**
     * stopForegroundCall calls stop() on this, so it has to be assigned before that path runs.
     */
    public AudioSwitch audioSwitch;
    private AudioDevice defaultAudioDevice;
    /**
     * Id of the call notification, written to CallRegistry.callNotificationId by the call paths
     * and read back from it for the foreground notification.
     */
    private int notificationId;
    private final String TAG = "callService";
    /**
     * A single listener instance serves both outgoing connects and accepted invites, so call
     * events from either path go to the same CallEventListener.
     */
    private final Call.Listener callListener = new CallEventListener(this);

    /**
     * Static accessor that takes the service explicitly; the setter below works the same way.
     */
    public static AudioDevice getDefaultAudioDevice(CallService callService) {
        return callService.defaultAudioDevice;
    }

    public static void setDefaultAudioDevice(CallService callService, AudioDevice audioDevice) {
        callService.defaultAudioDevice = audioDevice;
    }

    /**
     * Builds the ongoing-call notification: tapping it relaunches CallActivity with
     * ACTION_RELAUNCH_CALL_ACTIVITY, and three buttons send HUNG_UP, MUTE and SPEAKER to
     * CallActionsService.
     */
    public final Notification buildNotification() {
        Intent notificationIntent = new Intent(this, CallActivity.class);
        notificationIntent.setAction("ACTION_RELAUNCH_CALL_ACTIVITY");
        notificationIntent.addFlags(67108864);
        notificationIntent.addFlags(268435456);

        PendingIntent pendingIntent = PendingIntent.getActivity(
                this,
                0,
                notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE
        );

        Notification.Builder notificationBuilder = new Notification.Builder(this);
        notificationBuilder.setContentIntent(pendingIntent);
        notificationBuilder.setSmallIcon(R.drawable.notif_call_monochrome);
        notificationBuilder.setContentTitle(getString(R.string.app_name));
        notificationBuilder.setContentText(getString(R.string.notification_call_text));
        notificationBuilder.setCategory(Notification.CATEGORY_CALL);
        notificationBuilder.setPriority(Notification.PRIORITY_HIGH);

        String notifBack = getString(R.string.call_end);
        Intent intent2 = new Intent(this, CallActionsService.class);
        intent2.setAction("HUNG_UP");
        // The three service PendingIntents share request code 2 but have different actions, so the
        // system keeps them distinct and FLAG_UPDATE_CURRENT does not merge them into one.
        PendingIntent pendingIntent2 = PendingIntent.getService(
                this,
                2,
                intent2,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE
        );

        notificationBuilder.addAction(R.drawable.ico_call_decline, notifBack, pendingIntent2);

        String mute = getString(R.string.mute);
        Intent intent3 = new Intent(this, CallActionsService.class);
        intent3.setAction("MUTE");
        PendingIntent pendingIntent3 = PendingIntent.getService(
                this,
                2,
                intent3,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE
        );
        notificationBuilder.addAction(R.drawable.ic_volume_mute, mute, pendingIntent3);

        String speaker = getString(R.string.speaker);
        Intent intent4 = new Intent(this, CallActionsService.class);
        intent4.setAction("SPEAKER");
        PendingIntent pendingIntent4 = PendingIntent.getService(
                this,
                2,
                intent4,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE
        );
        notificationBuilder.addAction(R.drawable.ic_speaker, speaker, pendingIntent4);

        notificationBuilder.setAutoCancel(true);

        // From Android 8.0 a notification needs a channel; creating a channel whose id already
        // exists does not add a second one, so building the notification again reuses the same
        // channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String channelName = getString(R.string.advanced_call_channel_name);
                String channelDescription = getString(R.string.advanced_call_channel_group_description);
                NotificationChannel notificationChannel = new NotificationChannel("VOICE_CHANNEL_HIGH_IMPORTANCE", channelName, NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.setDescription(channelDescription);
                NotificationManager notificationManager = getSystemService(NotificationManager.class);
                notificationManager.createNotificationChannel(notificationChannel);
            }
            notificationBuilder.setChannelId("VOICE_CHANNEL_HIGH_IMPORTANCE");
        }
        notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.notification_icon));
        return notificationBuilder.build();
    }

    /**
     * Stops audio routing before dropping foreground status; stopForeground(true) also removes the
     * notification, but the service itself keeps running.
     */
    public void stopForegroundCall() {
        Log.d(TAG, "endForeground");
        audioSwitch.stop();
        stopForeground(true);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is refused; the service is driven only through onStartCommand intents.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(TAG, "onCreate: ");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent.getAction();
        Log.d(TAG, "ACTION " + action);
        // An intent without an action does nothing, and START_NOT_STICKY asks the system not to
        // recreate the service after it is killed.
        if (action == null) {
            return Service.START_NOT_STICKY;
        }
        switch (action) {
            case "ACTION_MAKE_OUTGOING_CALL": {
                // The cast keeps only the low 32 bits of the millisecond clock, so the id can be
                // negative; publishing it to CallRegistry lets a later
                // ACTION_SHOW_CALL_NOTIFICATION reuse it.
                notificationId = (int) (System.currentTimeMillis());
                CallRegistry.callNotificationId = notificationId;
                Bundle bundle = intent.getExtras();
                HashMap<String, String> params = new HashMap<>();
                String token = bundle.getString("token");
                String to = bundle.getString("to");
                // This reads the same "to" extra again, and it is sent under the capitalised key
                // "To" as well as "to", so the destination appears twice in the parameters.
                String toRecipient = bundle.getString("to");
                String participantName = bundle.getString("name");
                String callerId = bundle.getString("callerId");
                String intentVal = bundle.getString("intent");

                params.put("to", to);
                params.put("callerId", callerId);
                params.put("To", toRecipient);
                params.put("intent", intentVal);
                // device and appVersion are constant strings added to every outgoing call next to
                // the values taken from the extras.
                params.put("device", "android");
                params.put("appVersion", "167");

                // connect returns the Call at once; progress and failure are reported later
                // through callListener, while CallRegistry records the call with the participant's
                // name and number.
                Call call = Voice.connect(this, new ConnectOptions.Builder(token).params(params).build(), callListener);
                CallRegistry.setCall(call, participantName, to);
                break;
            }
            case "ACTION_SHOW_CALL_NOTIFICATION":
                // Reuses the id stored by the latest outgoing or accepted call, so the foreground
                // notification carries that call's id.
                notificationId = CallRegistry.callNotificationId;
                // The three-argument startForeground exists from Android 10, where the microphone
                // service type is passed; older versions use the two-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    startForeground(notificationId, buildNotification(), ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE);
                } else {
                    startForeground(notificationId, buildNotification());
                }
                break;
            case "ACCEPTED_INCOMING_CALL":
                // Same id scheme as outgoing calls: low 32 bits of the current time, shared
                // through CallRegistry.
                notificationId = (int) (System.currentTimeMillis());
                CallRegistry.callNotificationId = notificationId;
                CallInvite callInvite = CallRegistry.getCallInvite();
                // If CallRegistry no longer holds an invite, nothing is accepted, but the new
                // notification id has still been stored.
                if (callInvite != null) {
                    callInvite.accept(this, callListener);
                }
                break;
            default:
                // Every unrecognised action stops audio switching and removes the foreground
                // notification.
                stopForegroundCall();
                break;
        }
        return Service.START_NOT_STICKY;
    }
}

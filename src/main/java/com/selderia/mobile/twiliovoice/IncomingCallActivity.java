/*
 * Full-screen incoming-call screen that shows over the lock screen and offers answer and hang-up
 * buttons for the invite held in CallRegistry. Rejecting sends ACTION_REJECT to
 * IncomingCallNotificationService and removes the task. The local broadcast
 * ACTION_INCOMING_CALL_CANCELED closes the screen by rejecting, while ACTION_ACCEPT_OR_REJECT_CALL
 * only closes it. Missing call permissions are requested on creation. A denial leads to a settings
 * dialog, and onRestart re-checks the permissions when the user comes back.
 */
package com.selderia.mobile.twiliovoice;

import android.app.KeyguardManager;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.Log;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.selderia.mobile.R;

public class IncomingCallActivity extends AppCompatActivity {
    private ImageButton answerBtn;
    private BroadcastReceiver finishReceiver;
    private ImageButton hangupBtn;
    private BroadcastReceiver incomingCallAcceptOrReject;
    private boolean isRingingEnabled;
    /**
     * Set only after a denial in onRequestPermissionsResult, so onRestart re-checks permissions
     * only in that case.
     */
    private boolean isWaitingForPermissions = false;
    private int notificationId;
    /**
     * Changes to "Ringing" only in onCreate, and only when isRingingEnabled is true.
     */
    private String phoneState = "Idle";
    private final String TAG = "INCOMING_CALL_ACTIVITY";
    private PowerManager.WakeLock wakeLock;

    /**
     * Shared exit path for the hang-up button, the cancel broadcast and all three permission
     * callbacks: the service rejects the invite, then this screen and its task are removed.
     */
    public void rejectAndFinish() {
        Intent rejectInviteIntent = new Intent(IncomingCallActivity.this, IncomingCallNotificationService.class);
        rejectInviteIntent.setAction("ACTION_REJECT");
        startService(rejectInviteIntent);
        finishAndRemoveTask();
    }

    /**
     * Back is swallowed; the screen closes only through its buttons, the two broadcasts or the
     * permission callbacks.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.d(TAG, "Started");
        super.onCreate(savedInstanceState);
        // From API 27 the activity methods replace the window flags used below;
        // requestDismissKeyguard asks the system to lift the keyguard, with no callback.
        if (Build.VERSION.SDK_INT >= 27) {
            setShowWhenLocked(true);
            setTurnScreenOn(true);
            KeyguardManager keyguardManager = (KeyguardManager) getSystemService("keyguard");
            keyguardManager.requestDismissKeyguard(this, null);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        setContentView(R.layout.activity_incoming_call);

        TextView nameTextView = findViewById(R.id.tvNameTextView);
        TextView phoneTextView = findViewById(R.id.tvPhoneTextView);

        hangupBtn = findViewById(R.id.btnHangup);
        answerBtn = findViewById(R.id.btnAnswer);

        finishReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                rejectAndFinish();
            }
        };

        // Unregistered in onDestroy; a cancel broadcast rejects the invite as well as closing the
        // screen.
        LocalBroadcastManager.getInstance(this).registerReceiver(finishReceiver, new IntentFilter("ACTION_INCOMING_CALL_CANCELED"));

        // Id of the incoming-call notification, which is cancelled below once this screen is up.
        notificationId = CallRegistry.callInviteNotificationId;

        Log.d("TAG", notificationId + "");

        if (isRingingEnabled) {
            phoneState = "Ringing";
            setVolumeControlStream(AudioManager.STREAM_VOICE_CALL);
        }

        // Without an invite there is nothing to answer, so the activity finishes; onCreate still
        // runs to the end, and onDestroy releases what it sets up.
        if (CallRegistry.getCallInvite() != null) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancel(notificationId);

            String an = CallRegistry.participantName;
            String ap = CallRegistry.participantPhone;
            // A missing name promotes the number into the name field: name N with number P shows N
            // and P; no name with number P shows P and clears the phone field; if both are null,
            // the name field is set to null.
            String name = an == null ? ap : an;
            String phone = an == null ? null : ap;

            if (name == null) {
                nameTextView.setText(phone);
            } else {
                nameTextView.setText(name);
                phoneTextView.setText(phone);
            }

            // Hang-up uses action 0 of CallButtonClickListener, which calls rejectAndFinish; the
            // answer button goes to ActionClickListener with action 1.
            hangupBtn.setOnClickListener(new CallButtonClickListener(0, this));
            answerBtn.setOnClickListener(new ActionClickListener(1, this));
        } else {
            Log.d(TAG, "Call Invite Null");
            finishAndRemoveTask();
        }

        PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        // The proximity lock turns the screen off while the sensor is covered; it is not reference
        // counted, so the single release in onDestroy frees it.
        if (powerManager.isWakeLockLevelSupported(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK)) {
            wakeLock = powerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, getLocalClassName());
            wakeLock.setReferenceCounted(false);
            wakeLock.acquire();
        }

        // Closes without rejecting, because IncomingCallNotificationService sends this broadcast
        // after it has already handled the accept or reject.
        incomingCallAcceptOrReject = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                finishAndRemoveTask();
            }
        };

        LocalBroadcastManager.getInstance(this).registerReceiver(incomingCallAcceptOrReject, new IntentFilter("ACTION_ACCEPT_OR_REJECT_CALL"));

        // The callback, PermissionCheckFinishAction, rejects the invite and closes the screen.
        if (!CallPermissions.hasCallPermissions(this)) {
            CallPermissions.askPermissionsForCalls(new PermissionCheckFinishAction(this), this);
        }
    }

    @Override
    public void onDestroy() {
        // Both receivers are registered on every path through onCreate; the wake lock stays null
        // on devices without proximity support, hence the check.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(finishReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(incomingCallAcceptOrReject);
        PowerManager.WakeLock wakeLock = this.wakeLock;
        if(wakeLock != null) {
            wakeLock.release();
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissionArray, int[] grantResult) {
        // Only request code 356 is handled here; every other code goes to the superclass.
        if (requestCode != 356) {
            super.onRequestPermissionsResult(requestCode, permissionArray, grantResult);
            return;
        }

        int listId = 1;
        // A result array shorter than two, or with neither of the first two slots equal to -1,
        // ends here: [0, 0] returns, [0, -1] or [-1, 0] goes on to the dialog, and a
        // single-element array always returns.
        if (grantResult.length <= listId || (grantResult[0] != -1 && grantResult[listId] != -1)) {
            return;
        }

        // Recording the denial lets onRestart re-check once the user returns from the dialog's
        // destination.
        isWaitingForPermissions = true;

        CallPermissions.showPermissionSettingsDialog(new PermissionDenialFinishAction(this), this);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Does nothing unless a denial was recorded; if permissions are now granted the flag is
        // cleared, otherwise they are asked for again with RestartPermissionCheckAction as the
        // callback.
        if (!isWaitingForPermissions) {
            return;
        }

        if (!CallPermissions.hasCallPermissions(this)) {
            CallPermissions.askPermissionsForCalls(new RestartPermissionCheckAction(this), this);
        } else {
            isWaitingForPermissions = false;
        }
    }
}

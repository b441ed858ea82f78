/*
 * The only dependency is the CallService it was built with, which supplies the context for
 * broadcasts, the audio switch that is activated on connect, and the foreground and stop calls.
 * endCall is the single exit shared by a failed connect and a disconnect, so both leave the
 * registry, the notification and the service in the same state. Only the first connect sets the
 * chronometer base; reconnects change the state string alone.
 */
package com.selderia.mobile.twiliovoice;

import android.content.Intent;
import android.os.SystemClock;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.twilio.voice.Call;
import com.twilio.voice.CallException;

/**
 * Call events of CallService's calls, outgoing or accepted. Each event updates the shared
 * CallRegistry state and then tells the call screen through ACTION_CALL_STATUS_CHANGED, whose
 * receiver reads CallRegistry.phoneState: "Idle" closes the screen, "Ringing" shows ringing, any
 * other state is shown as is and starts the chronometer once timing has begun.
 */
public final class CallEventListener implements Call.Listener {
    private static final String TAG = "callService";
    private final CallService service;

    public CallEventListener(CallService callService) {
        this.service = callService;
    }

    private void notifyStatusChanged() {
        // The broadcast is local, so only receivers registered with LocalBroadcastManager in this
        // process get it. The intent carries no extras, so receivers must read the state from
        // CallRegistry.
        LocalBroadcastManager.getInstance(service.getApplicationContext())
                .sendBroadcast(new Intent("ACTION_CALL_STATUS_CHANGED"));
    }

    /**
     * A failed or ended call clears the shared state, releases audio routing and the ongoing call
     * notification, and closes the call screen.
     */
    private void endCall() {
        // The reset runs before the broadcast, so the receiver reads the cleared state rather than
        // the finished call's.
        CallRegistry.reset();
        service.stopForegroundCall();
        notifyStatusChanged();
        // The service is stopped last, after its context has been used to send the broadcast.
        service.stopSelf();
    }

    @Override
    public void onRinging(Call call) {
        Log.d(TAG, "onRinging");
        CallRegistry.setCallState(call, "Ringing");
        notifyStatusChanged();
    }

    @Override
    public void onConnected(Call call) {
        Log.d(TAG, "onConnected");
        CallRegistry.setCallState(call, "Connected");
        // Timing starts once, at the first connect, so a reopened screen resumes from this base.
        if (!CallRegistry.isChronometerRunning) {
            CallRegistry.chronometerBase = SystemClock.elapsedRealtime();
            CallRegistry.isChronometerRunning = true;
        }
        // Hands the currently selected audio device to CallService.setDefaultAudioDevice before
        // activate starts routing call audio.
        CallService.setDefaultAudioDevice(service, service.audioSwitch.getSelectedAudioDevice());
        service.audioSwitch.activate();
        notifyStatusChanged();
    }

    @Override
    public void onConnectFailure(Call call, CallException callException) {
        Log.e(TAG, "onConnectFailure: " + callException.getMessage());
        endCall();
    }

    @Override
    public void onReconnecting(Call call, CallException callException) {
        Log.d(TAG, "onReconnecting");
        CallRegistry.setCallState(call, "Reconnecting");
        notifyStatusChanged();
    }

    @Override
    public void onReconnected(Call call) {
        Log.d(TAG, "onReconnected");
        // A reconnect leaves the chronometer untouched, so the shown duration continues from the
        // first connect's base.
        CallRegistry.setCallState(call, "Connected");
        notifyStatusChanged();
    }

    @Override
    public void onDisconnected(Call call, CallException callException) {
        // callException may be null here, so the message part is added only when an exception is
        // given.
        Log.d(TAG, "onDisconnected" + (callException == null ? "" : ": " + callException.getMessage()));
        endCall();
    }
}

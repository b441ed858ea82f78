/*
 * Observer that closes the call after a transfer. It shows a toast, clears the transfer-requested
 * flag, disconnects the current call if there is one, marks the call disconnected and finishes the
 * call screen's task.
 */
package com.selderia.mobile.twiliovoice;

import android.widget.Toast;
import com.selderia.mobile.twiliovoice.CallActivity.ConferenceUpdateTask;

import androidx.lifecycle.Observer;

import com.twilio.voice.Call;

public final class TransferSuccessObserver implements Observer {
    public final ConferenceUpdateTask listener;

    public TransferSuccessObserver(ConferenceUpdateTask performTransferClickListener) {
        this.listener = performTransferClickListener;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Boolean isSuccess = (Boolean) obj;
        ConferenceUpdateTask transferListener = this.listener;
        Toast.makeText(transferListener.activity.getApplicationContext(), "Call transfered succesfully !!!", 0).show();
        Call call = CallRegistry.getCall();
        CallActivity.isTranserRequested = false;
        // With no active call the disconnect is skipped, but the activity is still marked
        // disconnected and finished.
        if (call != null) {
            call.disconnect();
        }
        transferListener.activity.setCallDisconnected(true);
        transferListener.activity.finishAndRemoveTask();
    }
}

/*
 * Handles a pick in the audio-device dialog: it closes the dialog, shows the chosen device's icon
 * and routes call audio to it through the activity's AudioSwitch.
 */
package com.selderia.mobile.twiliovoice;

import android.content.DialogInterface;
import android.widget.TextView;

import com.twilio.audioswitch.AudioDevice;

import java.util.List;

public final class AudioDeviceDialogListener implements DialogInterface.OnClickListener {
    public final CallActivity activity;
    public final List devices;

    public AudioDeviceDialogListener(CallActivity callActivity, List list) {
        this.activity = callActivity;
        this.devices = list;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        TextView textView = CallActivity.userName;
        CallActivity callActivity = this.activity;
        callActivity.getClass();
        dialogInterface.dismiss();
        // The row index lines up with this list because AudioRouteListener built the dialog rows
        // from the same list, in the same order.
        AudioDevice audioDevice = (AudioDevice) this.devices.get(i);
        callActivity.updateAudioDeviceIcon(audioDevice);
        callActivity.audioSwitch.selectDevice(audioDevice);
        callActivity.audioSwitch.activate();
    }
}

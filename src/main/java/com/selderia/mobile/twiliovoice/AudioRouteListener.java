/*
 * Click handler with two roles picked by the action code. Code 0 opens a single-choice dialog of
 * the call screen's available audio devices, and any other code types "6" on the keypad sheet.
 */
package com.selderia.mobile.twiliovoice;

import android.app.AlertDialog;
import android.view.View;

import com.twilio.audioswitch.AudioDevice;

import java.util.ArrayList;
import java.util.List;

public final class AudioRouteListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public AudioRouteListener(int i, Object obj) {
        this.action = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                CallActivity callActivity = (CallActivity) this.target;
                AudioDevice selectedAudioDevice = callActivity.audioSwitch.getSelectedAudioDevice();
                List<AudioDevice> availableAudioDevices = callActivity.audioSwitch.getAvailableAudioDevices();
                // With no selected device the click does nothing and no dialog appears.
                if (selectedAudioDevice != null) {
                    // indexOf returns -1 when the selected device is not in the list, and the
                    // dialog then opens with no row checked.
                    int indexOf = availableAudioDevices.indexOf(selectedAudioDevice);
                    ArrayList arrayList = new ArrayList();
                    for (AudioDevice audioDevice : availableAudioDevices) {
                        // Names are added in list order, so each dialog row position matches its
                        // index in the list handed to AudioDeviceDialogListener.
                        arrayList.add(audioDevice.getName());
                    }
                    new AlertDialog.Builder(callActivity).setTitle(2131886772).setSingleChoiceItems((CharSequence[]) arrayList.toArray(new CharSequence[0]), indexOf, new AudioDeviceDialogListener(callActivity, availableAudioDevices)).create().show();
                    return;
                }
                return;
            default:
                ((KeypadBottomSheet) this.target).pressKey("6");
                return;
        }
    }
}

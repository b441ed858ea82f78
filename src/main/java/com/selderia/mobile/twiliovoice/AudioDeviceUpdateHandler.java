/*
 * Two-argument callback that takes the available audio devices and the selected one, logs the
 * selected name and refreshes the call screen's audio icon; it ignores the list.
 */
package com.selderia.mobile.twiliovoice;

import android.util.Log;
import android.widget.TextView;

import com.twilio.audioswitch.AudioDevice;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AudioDeviceUpdateHandler implements Function2<List<? extends AudioDevice>, AudioDevice, Unit> {
    public final CallActivity activity;

    public AudioDeviceUpdateHandler(CallActivity callActivity) {
        this.activity = callActivity;
    }

    @Override
    public final Unit invoke(List<? extends AudioDevice> obj, AudioDevice obj2) {
        List list = obj;
        AudioDevice audioDevice = obj2;
        TextView textView = CallActivity.userName;
        CallActivity callActivity = this.activity;
        callActivity.getClass();
        // A null selected device throws NullPointerException here, before the icon is touched.
        Log.d("VoiceActivity", "Updating AudioDeviceIcon" + audioDevice.getName());
        callActivity.updateAudioDeviceIcon(audioDevice);
        return Unit.INSTANCE;
    }
}

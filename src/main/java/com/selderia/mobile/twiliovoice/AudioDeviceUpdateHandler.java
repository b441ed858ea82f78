package com.selderia.mobile.twiliovoice;

import android.util.Log;
import android.widget.TextView;

import com.twilio.audioswitch.AudioDevice;

import java.util.List;

/**
 * Receives audio device list changes and updates the call screen icon.
 */
public final class AudioDeviceUpdateHandler implements J9.p {
    public final CallActivity activity;

    public AudioDeviceUpdateHandler(CallActivity callActivity) {
        this.activity = callActivity;
    }

    @Override
    public final Object w0(Object obj, Object obj2) {
        List list = (List) obj;
        AudioDevice audioDevice = (AudioDevice) obj2;
        TextView textView = CallActivity.userName;
        CallActivity callActivity = this.activity;
        callActivity.getClass();
        // Throws if the selected device is null.
        Log.d("VoiceActivity", "Updating AudioDeviceIcon" + audioDevice.getName());
        callActivity.updateAudioDeviceIcon(audioDevice);
        return x9.m_2.a;
    }
}

package com.selderia.mobile.twiliovoice;

import android.util.Log;

import com.twilio.audioswitch.AudioDevice;

import java.util.List;

/**
 * Receives audio device changes for the service; it only logs them.
 */
public final class CallServiceAudioHandler implements J9.p {
    public final CallService service;

    public CallServiceAudioHandler(CallService callService) {
        this.service = callService;
    }

    @Override
    public final Object w0(Object obj, Object obj2) {
        List audioDevices = (List) obj;
        AudioDevice selectedDevice = (AudioDevice) obj2;
        int i = CallService.defaultValue;
        this.service.getClass();
        Log.d("callService", "Updating AudioDevice");
        return x9.m_2.a;
    }
}

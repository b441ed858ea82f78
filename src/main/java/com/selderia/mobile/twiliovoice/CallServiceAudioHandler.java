/*
 * Two-argument callback for CallService that takes the available audio devices and the selected
 * one. It only writes a debug log line and returns Unit, so neither argument is used and nulls
 * pass without error.
 */
package com.selderia.mobile.twiliovoice;

import android.util.Log;

import com.twilio.audioswitch.AudioDevice;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CallServiceAudioHandler implements Function2<List<? extends AudioDevice>, AudioDevice, Unit> {
    public final CallService service;

    public CallServiceAudioHandler(CallService callService) {
        this.service = callService;
    }

    @Override
    public final Unit invoke(List<? extends AudioDevice> obj, AudioDevice obj2) {
        List audioDevices = obj;
        AudioDevice selectedDevice = obj2;
        this.service.getClass();
        Log.d("callService", "Updating AudioDevice");
        return Unit.INSTANCE;
    }
}

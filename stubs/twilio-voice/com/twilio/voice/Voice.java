// Stand-in for com.twilio.voice.Voice of the Twilio Voice Android SDK (voice-android 6.6.0), whose
// calls need a native library that loads only on Android devices. Written from the app's callers:
// it places calls, turns push payloads into invites and registers for pushes, all in-process, so
// the app's call flow runs on a plain JVM / Robolectric.
package com.twilio.voice;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public abstract class Voice {
    /**
     * Push payload keys this stand-in understands. A payload is a call push when KEY_MESSAGE_TYPE
     * is TYPE_CALL (an invite) or TYPE_CANCEL (the caller hung up before an answer); every key not
     * starting with "twi_" is a custom parameter of the invite (the app reads "Number",
     * "contactName" and "parentCallSid").
     */
    static final String KEY_MESSAGE_TYPE = "twi_message_type";
    static final String KEY_CALL_SID = "twi_call_sid";
    static final String KEY_FROM = "twi_from";
    static final String KEY_TO = "twi_to";
    static final String TYPE_CALL = "twilio.voice.call";
    static final String TYPE_CANCEL = "twilio.voice.cancel";

    Voice() {
    }

    /** Channels a device can be registered on for incoming call pushes. */
    public enum RegistrationChannel {
        FCM
    }

    /**
     * Places an outgoing call. The call starts connecting at once; its events reach the listener on
     * the main thread: ringing, then connected. A blank access token or a missing "to" parameter
     * makes the connect fail instead.
     */
    public static Call connect(Context context, ConnectOptions connectOptions, Call.Listener listener) {
        if (context == null) {
            throw new NullPointerException("context must not be null");
        }
        if (connectOptions == null) {
            throw new NullPointerException("connectOptions must not be null");
        }
        if (listener == null) {
            throw new NullPointerException("listener must not be null");
        }
        Map<String, String> params = connectOptions.getParams();
        String to = params.get("to");
        Call call = new Call(listener, to, connectOptions.getAccessToken());
        // Only a null or blank token fails here, so any other string connects, unlike Twilio,
        // whose service checks the token itself.
        if (connectOptions.getAccessToken() == null || connectOptions.getAccessToken().trim().isEmpty()) {
            call.fail(new CallException(20101, "Invalid access token"));
        } else if (to == null || to.trim().isEmpty()) {
            call.fail(new CallException(31000, "No recipient given"));
        } else {
            call.ringThenConnect();
        }
        return call;
    }

    /**
     * Turns a push payload into an invite or a cancelled invite, handed to the listener before this
     * returns. Returns false, without calling the listener, when the payload is not a call push.
     */
    public static synchronized boolean handleMessage(Context context, Map<String, String> data, MessageListener listener) {
        if (context == null) {
            throw new NullPointerException("context must not be null");
        }
        if (data == null) {
            throw new NullPointerException("data must not be null");
        }
        if (listener == null) {
            throw new NullPointerException("messageListener must not be null");
        }
        String type = data.get(KEY_MESSAGE_TYPE);
        if (TYPE_CALL.equals(type)) {
            listener.onCallInvite(new CallInvite(data.get(KEY_CALL_SID), data.get(KEY_FROM), data.get(KEY_TO), customParameters(data)));
            return true;
        }
        if (TYPE_CANCEL.equals(type)) {
            listener.onCancelledCallInvite(new CancelledCallInvite(data.get(KEY_CALL_SID), data.get(KEY_FROM)), null);
            return true;
        }
        return false;
    }

    /**
     * Registers this device's push token for incoming calls; the result reaches the listener before
     * this returns.
     */
    public static void register(String accessToken, RegistrationChannel registrationChannel, String registrationToken, RegistrationListener listener) {
        // Only the arguments are checked and no request is sent, unlike Twilio, which registers
        // the token with its service and reports to the listener later.
        RegistrationException error = checkRegistration(accessToken, registrationChannel, registrationToken);
        if (error != null) {
            listener.onError(error, accessToken, registrationToken);
        } else {
            listener.onRegistered(accessToken, registrationToken);
        }
    }

    /** Removes this device's registration; the result reaches the listener before this returns. */
    public static void unregister(String accessToken, RegistrationChannel registrationChannel, String registrationToken, UnregistrationListener listener) {
        RegistrationException error = checkRegistration(accessToken, registrationChannel, registrationToken);
        if (error != null) {
            listener.onError(error, accessToken, registrationToken);
        } else {
            listener.onUnregistered(accessToken, registrationToken);
        }
    }

    private static RegistrationException checkRegistration(String accessToken, RegistrationChannel channel, String registrationToken) {
        if (accessToken == null || accessToken.trim().isEmpty()) {
            return new RegistrationException(20101, "Invalid access token");
        }
        if (channel == null || registrationToken == null || registrationToken.trim().isEmpty()) {
            return new RegistrationException(31301, "Registration token missing");
        }
        return null;
    }

    private static Map<String, String> customParameters(Map<String, String> data) {
        Map<String, String> custom = new HashMap<>();
        for (Map.Entry<String, String> entry : data.entrySet()) {
            if (!entry.getKey().startsWith("twi_")) {
                custom.put(entry.getKey(), entry.getValue());
            }
        }
        return custom;
    }
}

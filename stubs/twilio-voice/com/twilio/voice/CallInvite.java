// Stand-in for com.twilio.voice.CallInvite of the Twilio Voice Android SDK (see Voice.java): an
// incoming call from a push, which can be accepted once or rejected.
package com.twilio.voice;

import android.content.Context;

import java.util.Collections;
import java.util.Map;

public class CallInvite {
    private final String callSid;
    private final String from;
    private final String to;
    private final Map<String, String> customParameters;
    private boolean answered = false;

    CallInvite(String callSid, String from, String to, Map<String, String> customParameters) {
        this.callSid = callSid;
        this.from = from;
        this.to = to;
        this.customParameters = Collections.unmodifiableMap(customParameters);
    }

    public String getFrom() {
        return from;
    }

    public Map<String, String> getCustomParameters() {
        return customParameters;
    }

    /** Answers the invite; the returned call reports onConnected to the listener on the main thread. */
    public synchronized Call accept(Context context, Call.Listener listener) {
        if (context == null) {
            throw new NullPointerException("context must not be null");
        }
        if (listener == null) {
            throw new NullPointerException("listener must not be null");
        }
        Call call = new Call(listener, to, null);
        if (answered) {
            call.fail(new CallException(31603, "Call invite already answered"));
        } else {
            answered = true;
            call.connect();
        }
        return call;
    }

    /** Declines the invite; an invite already answered stays as it is. */
    public synchronized void reject(Context context) {
        if (context == null) {
            throw new NullPointerException("context must not be null");
        }
        // Only the flag is set, unlike Twilio, which sends the rejection to its service so that
        // the caller's call ends.
        answered = true;
    }

    @Override
    public String toString() {
        return "CallInvite{callSid=" + callSid + ", from=" + from + ", to=" + to + "}";
    }
}
